/*
 * Runnable examples of lib.beebird under Robolectric with native graphics. Each test builds a host
 * activity, drives the library's public calls, and prints what appeared (dialog texts, started
 * intents, row counts, result codes) instead of asserting. The steps go through the main looper
 * and, for the upgrade, the shared helpers in SysUpgradeHelperTest. The nested activities and
 * adapter are the host, list and row classes these examples need.
 */
package lib.beebird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telribex.android.AppTestSupport;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.beebird.base.common.EditActivity;
import lib.beebird.base.common.ListActivity;
import lib.beebird.base.common.ListConfig;
import lib.beebird.base.dialog.CommonDialog;
import lib.beebird.base.dialog.DialogHelper;
import lib.beebird.base.upgrade.SysUpgradeHelper;
import lib.beebird.base.upgrade.SysUpgradeHelperTest;
import lib.beebird.base.upgrade.UpgradeInfo;
import lib.beebird.image.ImagePicker;
import lib.beebird.ui.adapter.EasyAdapter;

/**
 * Examples of the lib.beebird library (the app itself does not use these parts): each runs the
 * library's public calls under Robolectric and prints what it did. See the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibBeebirdExamples {
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.install();
        AppTestSupport.settle();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    /**
     * Flattens all texts in the dialog's window onto one line, separated by '|', for printing.
     */
    private static String shown(Dialog dialog) {
        return AppTestSupport.texts(dialog.getWindow().getDecorView()).replace('\n', '|');
    }

    /** SysUpgradeHelper: the server's newest version is downloaded, checked and offered, optional then forced. */
    @Test
    public void upgrade() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpgradeInfo info = SysUpgradeHelperTest.newestVersion(app);
        SysUpgradeHelper optional = new SysUpgradeHelper(host);
        optional.target(info);
        optional.start();
        // Finishing the downloads lets the helper check the package and then show its dialog on
        // the main thread, which is what the wait below polls for.
        SysUpgradeHelperTest.completeDownloads(app);
        SysUpgradeHelperTest.awaitOnMain(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("upgrade, optional: " + shown(ShadowDialog.getLatestDialog()));
        // Accepting the optional upgrade starts the install activity, read back from the shadow
        // application.
        ShadowDialog.getLatestDialog().findViewById(lib.beebird.base.R.id.positive).performClick();
        System.out.println("install: " + shadowOf(app).getNextStartedActivity());

        // Clearing the shadow's dialogs makes getLatestDialog return the forced dialog rather than
        // the optional one.
        ShadowDialog.reset();
        SysUpgradeHelper forced = new SysUpgradeHelper(host);
        forced.target(info.force(true));
        forced.start();
        SysUpgradeHelperTest.awaitOnMain(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("upgrade, forced (package already there): " + shown(ShadowDialog.getLatestDialog()));
    }

    /** CommonDialog through DialogHelper: a choice with a "don't ask again" box. */
    @Test
    public void commonDialog() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonDialog dialog = DialogHelper.showChoose(host, "清理缓存", "删除已下载的讲义？", "删除", "取消", "不再提示", true,
                new CommonDialog.CheckDialogInterface() {
                    @Override
                    public void onClickWithCheck(DialogInterface d, int which, boolean isCheck) {
                        System.out.println("clicked " + (which == DialogInterface.BUTTON_POSITIVE ? "删除" : "取消") + ", 不再提示=" + isCheck);
                    }
                });
        // The dialog is shown on the main looper, so the looper is idled before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("dialog: " + shown(dialog));
        // The positive click reaches onClickWithCheck, which prints the chosen button and the
        // state of the check box.
        dialog.findViewById(lib.beebird.base.R.id.positive).performClick();
    }

    /** A ListActivity that pages 3 pages of 20 rows, then EditActivity returning its content. */
    @Test
    public void listAndEdit() {
        ActivityController<Lessons> list = Robolectric.buildActivity(Lessons.class).setup();
        Lessons lessons = list.get();
        System.out.println("list: " + lessons.rows() + " rows");
        // The first page is already loaded in initView. Three scrolls to the end show 40 and 60
        // rows and then what happens at the 60-row limit that hasNext sets.
        for (int i = 0; i < 3; i++) {
            lessons.scrollToEnd();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("scrolled to the end: " + lessons.rows() + " rows");
        }

        // The "text" extra is EditActivity's starting content. The right button ends it with a
        // result whose "content" extra holds the edited text.
        Intent edit = new Intent(app, EditActivity.class).putExtra("text", "第一章笔记");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(lib.beebird.base.R.id.input)).append("：资产的定义");
        editor.findViewById(lib.beebird.base.R.id.right).performClick();
        System.out.println("edit: result " + shadowOf(editor).getResultCode() + ", content=" + shadowOf(editor).getResultIntent().getStringExtra("content"));
    }

    /** ImagePicker: a picture from the test host's gallery, cropped on uCrop's screen (its stand-in, see the README). */
    @Test
    public void imagePicker() throws Exception {
        PickerHost host = Robolectric.buildActivity(PickerHost.class).setup().get();
        host.picker.showPicker(host, true, (code, uri) -> System.out.println("picked: code " + code + ", " + uri
                + (uri == null ? "" : ", " + size(uri))));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker appears as a popup window, not a dialog, so the newest window root is taken
        // as its view.
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        View popup = WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]);
        System.out.println("picker: " + AppTestSupport.texts(popup).replace('\n', '|'));
        popup.findViewById(lib.beebird.image.R.id.tv_photo).performClick();

        // the test host's gallery answers the pick with a 800x600 photo
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = new File(app.getExternalFilesDir(null), "photo.png");
        // A real 800x600 PNG is written so the crop screen has an image file to open.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(46, 107, 230));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("gallery: " + pick.getAction() + " " + pick.getType() + " -> " + photo.getName());
        // Feeding the gallery result back runs the picker's resolveActivityResult, which starts
        // the crop activity read on the next line.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        System.out.println("crop: " + AppTestSupport.texts(cropper.getWindow().getDecorView()).replace('\n', '|'));
        // The 完成 button is looked up by its text among the children of the crop screen's root
        // view.
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof TextView && "完成".contentEquals(((TextView) screen.getChildAt(i)).getText())) {
                screen.getChildAt(i).performClick();
            }
        }
        // The crop result is passed back to the host, which hands it to the picker and leads to
        // the printed callback.
        shadowOf(host).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static String size(Uri uri) {
        return new File(uri.getPath()).length() + " bytes";
    }

    /**
     * The picker learns about gallery and crop results only through this forwarding of
     * onActivityResult.
     */
    public static class PickerHost extends AppCompatActivity {
        final ImagePicker picker = new ImagePicker();

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            picker.resolveActivityResult(requestCode, resultCode, data);
        }
    }

    /** A list of lessons, 20 a page, 3 pages. */
    public static class Lessons extends ListActivity<String> {
        @Override
        protected ListConfig getConfig() {
            ListConfig config = new ListConfig();
            config.adapterCls = Rows.class;
            return config;
        }

        @Override
        protected void initView() {
            // Loading the first page here fills the list as soon as the activity is set up.
            super.initView();
            loadNext();
        }

        @Override
        protected boolean hasNext() {
            return mData.size() < 60;
        }

        @Override
        protected void loadNext() {
            // Each call copies the current rows and appends 20 numbered from the current size plus
            // one, so with 20 rows it adds 第21课 to 第40课. mData is only replaced by setData, so the
            // loop bound stays fixed.
            setLoading(true);
            List<String> page = new ArrayList<>(mData);
            for (int i = mData.size(); i < mData.size() + 20; i++) {
                page.add("第" + (i + 1) + "课");
            }
            setData(page);
            loadFinish();
        }

        String rows() {
            // Reads the first and last rows, so it assumes at least one page is loaded.
            return mData.size() + " (" + mData.get(0) + " .. " + mData.get(mData.size() - 1) + ")";
        }

        /** A user's fling to the last row: the list lays out there and tells its scroll listener it stopped. */
        void scrollToEnd() {
            // Selecting the last row and laying out at 720x1280 puts the list at its end.
            // reportScrollStateChange is not public, so it is called by reflection with FLING and
            // then IDLE, as after a real fling.
            mList.setSelection(mData.size() - 1);
            mList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            mList.layout(0, 0, 720, 1280);
            for (int state : new int[]{AbsListView.OnScrollListener.SCROLL_STATE_FLING, AbsListView.OnScrollListener.SCROLL_STATE_IDLE}) {
                ReflectionHelpers.callInstanceMethod(AbsListView.class, mList, "reportScrollStateChange",
                        ReflectionHelpers.ClassParameter.from(int.class, state));
            }
        }
    }

    public static class Rows extends EasyAdapter<String> {
        public Rows(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; otherwise a plain TextView is created for it.
            TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            row.setText(getItem(position));
            return row;
        }
    }
}
