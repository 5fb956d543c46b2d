package com.telribex.android.activity.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.AppTestSupport;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.push.PushManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Logs in and drives the my-pages screens as a user does, against the server stand-in. */
final class MyPages {
    private MyPages() {
    }

    /** Logs in through LoginActivity, with the SMS step when the server asks for it. */
    static void logIn(String phone, String password) {
        // A fresh start of the app has no alias set; the push singleton outlives one test.
        PushManager.getInstance().deleteAlias(0);
        AppTestSupport.logIn(phone, password);
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent());
    }

    /** The activity that from started last, created from its intent. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && expected.getName().equals(intent.getComponent().getClassName()));
        return open(expected, intent);
    }

    /** The newest window: a shown popup or dialog, else the top activity's. */
    static View topWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }

    static String shown(Activity activity) {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    /** Clicks the view showing text (or its nearest clickable parent) under root, then lets the requests finish. */
    static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        assertTrue("no \"" + text + "\" in\n" + AppTestSupport.texts(root), !found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppTestSupport.settle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The items of the activity's list with that id. */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(Activity activity, int listId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData();
    }
}
