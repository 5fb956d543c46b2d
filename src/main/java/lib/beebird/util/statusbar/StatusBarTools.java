/*
 * Makes the status bar transparent or tinted, and switches its icons and text between dark and
 * light across Android versions and vendor systems. setStatusBarMode is the entry point: below API
 * 19 it does nothing, on API 23+ without MIUI it uses the platform light-status-bar flag, and
 * otherwise it picks a MIUI, Flyme or OPPO path or falls back to a fixed tint color. Every path
 * calls transparencyBar before changing flags, so content lays out under the bar. Vendor detection
 * and vendor flags go through reflection, and reflective failures are caught and give false.
 * statusBarHeight stands apart and only reads a framework dimension.
 */
package lib.beebird.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import lib.beebird.util.R;
import lib.beebird.util.log.LogSvr;

/**
 * 状态栏操作类
 */
public class StatusBarTools {
    private final static String TAG = "StatusBarTools";
    /**
     * Visibility bit that setOppoStatusBarMode sets when dark is requested and clears otherwise.
     */
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 16;

    // 透明化状态栏
    public static void transparencyBar(Activity activity) {
        // On API 21+ the translucent flag is cleared, the window draws the bar itself in a
        // transparent color, and the layout flags let content extend beneath it. On API 19-20 only
        // the translucent-status flag is available, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏颜色。
     * 支持 android4.4 以上的版本。
     * android5.0以上系统状态栏透明，并使内容界面延伸到状态栏以下，可通过 (android:fitsSystemWindows="true") 使内容避免显示在状态栏以下。
     */
    private static void setStatusBarColor(Activity activity, int statusColor) {
        // statusColor is a color resource ID. It is resolved directly on API 21+, and on API 19-20
        // it is handed to SystemBarTintManager because setStatusBarColor only exists from API 21.
        transparencyBar(activity);
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(statusColor));
        } else if (Build.VERSION.SDK_INT >= 19) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(statusColor);
        }
    }

    /**
     * @param dark 状态栏字体、图标是否设置为 dark
     */
    public static void setStatusBarMode(Activity activity,
            boolean dark) {
        // Nothing can be changed before KitKat, so the call is only logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LogSvr.d(TAG, "setStatusBarMode, dark=" + dark + ", sdk version < kitkat, return");
            return;
        }
        // 系统原生修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isMIUI()) {
            // On API 23+ the platform flag is used on every system except MIUI, so Flyme and OPPO
            // devices on API 23+ also take this branch.
            transparencyBar(activity);
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int oldVis = decorView.getSystemUiVisibility();
            if (!dark) {
                // Setting SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons.
                // Other visibility bits are kept.
                oldVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(oldVis);
            } else {
                oldVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(oldVis);
            }
            // The light flag only takes effect when the window draws its own bar background, so
            // that flag is added again through the window attributes.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.setAttributes(layoutParams);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Reached on API 19-22, and on API 23+ for MIUI; the boolean results of the vendor
            // helpers are not used here.
            if (isMIUI()) {
                setMIUIStatusBarMode(activity, dark);
            }
            else if(isFlyme()) {
                setFlymeStatusBarMode(activity, dark);
            }
            else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                setOppoStatusBarMode(activity, dark);
            }
            else {
                // Other systems before API 23 cannot switch icon color, so dark is ignored and the
                // bar gets the library's status_bar_color instead.
                setStatusBarColor(activity, R.color.status_bar_color);
            }
        }
    }

    /**
     * 设置魅族状态栏字体图标的颜色。
     */
    private static boolean setFlymeStatusBarMode(Activity activity, boolean dark) {
        boolean res = false;
        if (activity == null) {
            return res;
        }
        Window window = activity.getWindow();
        if (window != null) {
            try {
                transparencyBar(activity);
                WindowManager.LayoutParams params = window.getAttributes();
                // MEIZU_FLAG_DARK_STATUS_BAR_ICON is a static bit, read with a null instance,
                // while meizuFlags belongs to this attributes object. The bit is set or cleared
                // there, and setAttributes makes the window apply the change.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(params, value);
                window.setAttributes(params);
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 状态栏 ios 风格
     * 实现字体、图标颜色反转。
     */
    private static boolean setOppoStatusBarMode(Activity activity,
            boolean dark) {
        // No reflection is involved, so this returns true whenever activity is non-null. The
        // current visibility is read first so that only the vendor bit changes: on API 21-22, the
        // 1280 left by transparencyBar's two layout flags becomes 1296 for dark.
        boolean isRet = false;
        if (activity == null) {
            return isRet;
        }
        transparencyBar(activity);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int ui = decorView.getSystemUiVisibility();
        if (dark) {
            ui |= SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
        } else {
            ui &= ~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
        }
        decorView.setSystemUiVisibility(ui);
        isRet = true;
        return isRet;
    }

    /**
     * setExtraFlags takes a value and a mask, so passing the flag as both sets it, and passing 0
     * with the flag as mask clears only that bit. On API 23+ the platform light-status flag is
     * applied as well, so both mechanisms agree. Returns false if the MIUI class, field or method
     * cannot be found.
     */
    private static boolean setMIUIStatusBarMode(Activity activity,
            boolean dark) {
        boolean res = false;
        if (activity == null) {
            return res;
        }
        Window window = activity.getWindow();
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                transparencyBar(activity);
                Class<?> layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                res = true;
                // android 6.0 后状态栏图标修改请使用原生接口
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = window.getDecorView();
                    int oldVis = decorView.getSystemUiVisibility();
                    if (!dark) {
                        oldVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        decorView.setSystemUiVisibility(oldVis);
                    } else {
                        oldVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        decorView.setSystemUiVisibility(oldVis);
                    }
                    WindowManager.LayoutParams windowParams = window.getAttributes();
                    windowParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
                    window.setAttributes(windowParams);
                }
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 判断小米系统的方法。
     */
    private static boolean isMIUI() {
        // Detection rests only on whether the MIUI layout-params class and its public dark-mode
        // field resolve. Any Throwable, such as ClassNotFoundException, yields false.
        boolean res = false;
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            if (field != null) {
                res = true;
            }
        } catch (Throwable e) {
        }
        return res;
    }

    /**
     * 判断魅族系统的方法，通过反射魅族特有的字段
     */
    private static boolean isFlyme() {
        // True only when both Meizu fields exist on the platform WindowManager.LayoutParams; any
        // failure to find them yields false.
        boolean res = false;
        try {
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            if (darkFlag != null && meizuFlags != null) {
                res = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Looks up the framework's status_bar_height dimension by name in the android package and
     * converts it to whole pixels. Returns 0 when the resource is not found.
     */
    public static int statusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId != 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
