/*
 * Robolectric tests that drive the settings-area screens through their bound views and check the
 * results both in the app and on the test server. Each test is wrapped by AppTestSupport.install
 * and uninstall. Most tests first log in through LoginActivity, then launch screens with start or
 * startedBy, click views and call AppTestSupport.settle before asserting. The assertions cover
 * finishing state, toasts, MyApplication's user info, and what TestServer serves over HTTP or
 * keeps. Uploads and log zipping finish on the app's own threads, so those tests poll with
 * settleUntil and hear of completion through UploadEvent on RxBus.
 */
package com.telribex.android.activity.my.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.AppTestSupport;
import com.telribex.android.Constants;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.TestServer;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.my.setting.device.MyDeviceActivity;
import com.telribex.android.activity.my.setting.device.MyDeviceLoginHistoryActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.databinding.ActivityAboutUsBinding;
import com.telribex.android.databinding.ActivityChangeNameBinding;
import com.telribex.android.databinding.ActivityChangePasswordBinding;
import com.telribex.android.databinding.ActivityChangePhoneBinding;
import com.telribex.android.databinding.ActivityIssueBinding;
import com.telribex.android.databinding.ActivityLoginBinding;
import com.telribex.android.databinding.ActivityMainBinding;
import com.telribex.android.databinding.ActivityMyDeviceBinding;
import com.telribex.android.databinding.ActivityMyDeviceLoginHistoryBinding;
import com.telribex.android.databinding.ActivitySettingBinding;
import com.telribex.android.httplib.TokenHelper;
import com.telribex.android.httplib.bean.UploadEvent;
import com.telribex.android.httplib.upload.UploadCloudService;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.push.PushManager;
import com.telribex.android.util.SPUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Settings, profile and avatar, password, phone, feedback, about, devices, and the upload service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs before every test, so each test starts after install and after the push manager call
     * below.
     */
    @Before
    public void setUp() {
        AppTestSupport.install();
        PushManager.getInstance().deleteAlias(0);
    }

    @After
    public void tearDown() {
        // JUnit runs this after failing tests too, so install and uninstall stay paired.
        AppTestSupport.uninstall();
    }

    /**
     * The first child of android.R.id.content is the layout root the activity set, and getBinding
     * returns the binding attached to it. B is inferred from the caller's variable, so a wrong
     * binding type fails with ClassCastException at that assignment rather than here.
     */
    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <A extends Activity> A start(Class<A> type) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // views and their click handlers are ready when this returns.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static <A extends Activity> A startedBy(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each launch is
        // checked once. If nothing was started it returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The launch reuses the captured intent, so any extras the app put in reach the new
        // activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Logs in through LoginActivity, with the SMS step when the server asks for it on a new device. */
    private static LoginActivity logIn(String phone, String password) {
        // LoginActivity is started with a MainActivity already running.
        start(MainActivity.class);
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = bindingOf(login);
        b.etPhone.setText(phone);
        b.etPassword.setText(password);
        // The click is skipped when the agreement is already selected, so it is only used to turn
        // the selection on.
        if (!b.ivAgreement.isSelected()) {
            b.ivAgreement.performClick();
        }
        b.tvLogin.performClick();
        AppTestSupport.settle();
        // The SMS round only runs when the first submit neither finished the activity nor left the
        // code row hidden. It requests a code, reads it from TestServer and submits again. Callers
        // treat isFinishing on the returned activity as success; it stays false when the server
        // refuses, as the password and phone tests check.
        if (!login.isFinishing() && b.llCode.getVisibility() == View.VISIBLE) {
            b.tvGet.performClick();
            AppTestSupport.settle();
            b.etCode.setText(TestServer.get().smsCode(phone));
            b.tvLogin.performClick();
            AppTestSupport.settle();
        }
        return login;
    }

    /**
     * Settles until done: the app's own threads (upload cutting, log zipping, the uploader) are not
     * the tests' to wait on, so their hand-over is polled for, up to 30 s.
     */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // With at most 300 rounds of settling plus a 100 ms sleep, the wait lasts about 30 s at
        // most, and it stops as soon as done holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            AppTestSupport.settle();
            Thread.sleep(100);
        }
        // The check runs once more after the loop, so a success that comes in on the last round
        // still passes.
        assertTrue("did not finish", done.getAsBoolean());
    }

    private static Response get(String url, String token) throws IOException {
        // A new OkHttpClient makes each call synchronously. The caller owns the Response and
        // closes it in try-with-resources.
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            // When given, the token is sent as the raw Authorization value with no scheme prefix.
            // A null token means an anonymous request.
            request.header("Authorization", token);
        }
        return new OkHttpClient().newCall(request.build()).execute();
    }

    private static void confirm() {
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
    }

    private static View button(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be an AndroidX or a framework AlertDialog. Any other Dialog type
        // throws ClassCastException here.
        return d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogoutForgetsTheToken() throws Exception {
        assertTrue(logIn("13800000004", "123456").isFinishing());
        SettingActivity setting = start(SettingActivity.class);
        AppTestSupport.settle();
        ActivitySettingBinding b = bindingOf(setting);
        // The export-address row is visible for this account, while the password test expects GONE
        // for account 13800000005.
        assertEquals(View.VISIBLE, b.llExportAddress.getVisibility());
        b.llDevice.performClick();
        assertEquals(MyDeviceActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        b.llUserRefund.performClick();
        // This screen is checked by its class name string, not by a class literal.
        assertEquals("com.telribex.android.activity.user.UserRefundActivity",
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        b.llAccountLogout.performClick();
        // Cancelling the account-logout dialog with its negative button must leave the settings
        // screen open.
        button(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(setting.isFinishing());

        // The token is read before exit so that the server can be asked with it afterwards.
        String token = TokenHelper.getInstance(setting).getTokenBean().getToken();
        b.tvExitLogin.performClick();
        confirm();
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApplication.getInstance().getmUserInfo());
        assertTrue(android.text.TextUtils.isEmpty(TokenHelper.getInstance(setting).getTokenBean().getToken()));
        // A 401 for the old token shows that exit invalidated it on the server, not just in local
        // storage.
        try (Response r = get(Constants.HOST + "api/users", token)) {
            assertEquals(401, r.code());
        }
    }

    @Test
    public void nicknameSexAndAvatarAreChangedOnTheServer() throws Exception {
        assertTrue(logIn("13800000004", "123456").isFinishing());
        MainActivity main = start(MainActivity.class);
        AppTestSupport.settle();
        ((ViewGroup) ((ActivityMainBinding) bindingOf(main)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // Clicking child 3 of the tab strip, the fourth tab, shows the fragment in flContent where
        // the new nickname is expected below.
        AppTestSupport.settle();
        UserInfoActivity info = start(UserInfoActivity.class);
        info.findViewById(R.id.ll_name).performClick();
        ChangeNameActivity name = startedBy(info, ChangeNameActivity.class);
        ActivityChangeNameBinding n = bindingOf(name);
        n.etContent.setText("李老师");
        n.tvCommit.performClick();
        AppTestSupport.settle();
        assertTrue(name.isFinishing());
        // The new name must appear in both the open UserInfoActivity and MainActivity's content.
        assertTrue(AppTestSupport.texts(info.getWindow().getDecorView()).contains("李老师"));
        assertTrue(AppTestSupport.texts(((ActivityMainBinding) bindingOf(main)).flContent).contains("李老师"));

        info.findViewById(R.id.ll_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = findPicker(picker.getWindow().getDecorView());
        // In this case wheel value 1 becomes sex 1 in the stored user info.
        wheel.setValue(1);
        clickText(picker.getWindow(), "确定");
        AppTestSupport.settle();
        assertEquals(1, MyApplication.getInstance().getmUserInfo().getSex());

        // the avatar: a picture from the host's gallery, cropped, uploaded by UploadCloudService
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The image row opens a dialog first; confirming it shows the popup whose tv_photo item
        // sends an ACTION_PICK request.
        info.findViewById(R.id.ll_image).performClick();
        confirm();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.tv_photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 1600x1200 PNG in the files dir stands as the gallery pick and is returned as a file
        // Uri.
        File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
        // Receiving the pick result makes the activity start a UCrop request for result, which the
        // test runs itself.
        Intent cropRequest = shadowOf(info).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        clickText(crop.getWindow(), "完成");
        assertTrue(crop.isFinishing());
        // The cropped file is read before the result goes back, and these are the bytes the server
        // must later serve.
        byte[] picture = Files.readAllBytes(new File(UCrop.getOutput(cropRequest).getPath()).toPath());
        shadowOf(info).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent upload = shadowOf(info).getNextStartedService();
        assertEquals(UploadCloudService.class.getName(), upload.getComponent().getClassName());
        // Robolectric records started services without running them, so the test creates the
        // service from the recorded intent and calls startCommand with flags 0 and startId 1.
        Robolectric.buildService(UploadCloudService.class, upload).create().startCommand(0, 1);
        // The upload finishes on the app's own thread. Completion is detected once the stored head
        // image URL contains "upload-".
        settleUntil(() -> MyApplication.getInstance().getmUserInfo().getHeadimg().contains("upload-"));

        String url = MyApplication.getInstance().getmUserInfo().getHeadimg();
        try (Response served = get(url, null)) {
            assertArrayEquals(picture, served.body().bytes());
        }
        // the server now gives that picture as the user's head image
        LoginActivity again = logIn("13800000004", "123456");
        assertTrue(again.isFinishing());
        assertEquals(url, MyApplication.getInstance().getmUserInfo().getHeadimg());
        assertEquals("李老师", MyApplication.getInstance().getmUserInfo().getUsername());
    }

    @Test
    public void uploadServiceJoinsThePartsIntoTheSameBytes() throws Exception {
        // 500,000 bytes from Random seeded with 7 give the same content on every run, and the
        // served file must match them byte for byte.
        byte[] bytes = new byte[500000];
        new Random(7).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.bin");
        Files.write(file.toPath(), bytes);
        List<UploadEvent> events = new ArrayList<>();
        // The subscription is made before the service starts so the first UploadEvent cannot be
        // missed. It is disposed once the event arrives.
        Disposable subscription = RxBus.getInstance().toFlowable(UploadEvent.class).subscribe(events::add);
        Robolectric.buildService(UploadCloudService.class, new Intent().putExtra("path", file.getPath())
                .putExtra("uploadType", "file")).create().startCommand(0, 1);
        settleUntil(() -> !events.isEmpty());
        subscription.dispose();
        // An empty error string in the event marks success, and path is the served URL.
        assertEquals("", events.get(0).error);
        try (Response served = get(events.get(0).path, null)) {
            assertArrayEquals(bytes, served.body().bytes());
        }
    }

    @Test
    public void boundServiceUploadsASecondFileAfterTheFirst() throws Exception {
        List<String> paths = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toFlowable(UploadEvent.class).subscribe(e -> paths.add(e.path));
        // The binder comes from onBind and is reused for both uploads in the loop below.
        UploadCloudService.UploadFileBinder binder = (UploadCloudService.UploadFileBinder)
                Robolectric.buildService(UploadCloudService.class).create().get().onBind(new Intent());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String name : new String[] {"first.txt", "second.txt"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            // before is the event count prior to this upload, so paths.get(before) is the URL
            // produced for the file just sent.
            int before = paths.size();
            // A plain activity is passed as the context argument.
            binder.startUpload(activity, java.util.Collections.singletonList(file.getPath()), "file");
            settleUntil(() -> paths.size() > before);
            try (Response served = get(paths.get(before), null)) {
                assertArrayEquals(name.getBytes(), served.body().bytes());
            }
        }
        subscription.dispose();
    }

    @Test
    public void boundServiceUploadsEveryFileOfTheList() throws Exception {
        List<String> paths = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toFlowable(UploadEvent.class).subscribe(e -> paths.add(e.path));
        UploadCloudService.UploadFileBinder binder = (UploadCloudService.UploadFileBinder)
                Robolectric.buildService(UploadCloudService.class).create().get().onBind(new Intent());
        List<String> files = new ArrayList<>();
        for (String name : new String[] {"one.txt", "two.txt"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            files.add(file.getPath());
        }
        // Both files go in one call. The wait requires exactly two events.
        binder.startUpload(Robolectric.buildActivity(Activity.class).setup().get(), files, "file");
        settleUntil(() -> paths.size() == 2);
        subscription.dispose();
        // Event 1 must serve two.txt, so the list is uploaded in order.
        try (Response served = get(paths.get(1), null)) {
            assertArrayEquals("two.txt".getBytes(), served.body().bytes());
        }
    }

    /**
     * Depth-first search in child order that returns the first NumberPicker, or null when the tree
     * has none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Clicks the view of a window that shows text. */
    private static void clickText(android.view.Window window, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the string, ignoring case. Only
        // the first match is clicked, and no match throws IndexOutOfBoundsException.
        window.getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordThenLogsOut() {
        assertTrue(logIn("13800000005", "123456").isFinishing());
        SettingActivity setting = start(SettingActivity.class);
        AppTestSupport.settle();
        ActivitySettingBinding s = bindingOf(setting);
        // For this account the export-address row is hidden, unlike for 13800000004.
        assertEquals(View.GONE, s.llExportAddress.getVisibility());
        s.llChangePassword.performClick();
        ChangePasswordActivity change = startedBy(setting, ChangePasswordActivity.class);
        ActivityChangePasswordBinding b = bindingOf(change);
        b.etOldPassword.setText("654321");
        b.etNewPassword1.setText("abc1234");
        b.etNewPassword2.setText("abc1234");
        b.tvCommit.performClick();
        AppTestSupport.settle();
        // A wrong old password is rejected with a toast and the screen stays open.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        b.etOldPassword.setText("123456");
        b.tvCommit.performClick();
        AppTestSupport.settle();
        assertTrue(change.isFinishing());
        // A successful change clears the user info and sends the user to LoginActivity.
        assertNull(MyApplication.getInstance().getmUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // Afterwards the old password fails with the server's toast and only the new one logs in.
        assertFalse(logIn("13800000005", "123456").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn("13800000005", "abc1234").isFinishing());
    }

    @Test
    public void phoneChangeNeedsTheSmsCodeThenLogsInWithTheNewPhone() {
        assertTrue(logIn("13800000006", "123456").isFinishing());
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        ActivityChangePhoneBinding b = bindingOf(change);
        b.etPhone.setText("13900000066");
        b.tvGet.performClick();
        AppTestSupport.settle();
        String code = TestServer.get().smsCode("13900000066");
        // A code that is surely wrong is picked: "111111" when the real code is "000000",
        // otherwise "000000".
        b.etCode.setText(code.equals("000000") ? "111111" : "000000");
        b.tvChange.performClick();
        AppTestSupport.settle();
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        b.etCode.setText(code);
        b.tvChange.performClick();
        AppTestSupport.settle();
        assertTrue(change.isFinishing());
        // The new number is saved under the "login" preferences key USER_PHONE.
        assertEquals("13900000066", SPUtils.getParam("login", change, "USER_PHONE", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The old number no longer logs in while the new one does, with the same password.
        assertFalse(logIn("13800000006", "123456").isFinishing());
        assertTrue(logIn("13900000066", "123456").isFinishing());
    }

    @Test
    public void feedbackIsKeptWithTheZippedLogs() throws Exception {
        assertTrue(logIn("13800000004", "123456").isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        IssueActivity issue = start(IssueActivity.class);
        ActivityIssueBinding b = bindingOf(issue);
        // Whitespace-only text is rejected with a toast at once; no settling happens before the
        // check.
        b.etContent.setText("  \n ");
        b.tvCommit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        b.etContent.setText("视频偶尔卡顿");
        b.tvCommit.performClick();
        // The logs are zipped and uploaded on the app's threads, so the wait is for the screen to
        // finish.
        settleUntil(issue::isFinishing);
        assertTrue(TestServer.get().kept("feedbacks").contains("视频偶尔卡顿"));
        String reports = TestServer.get().kept("log_reports");
        // The URL runs from the last "http" to the last double quote in the kept log reports, so
        // it is taken from the most recent report.
        String url = reports.substring(reports.lastIndexOf("http"), reports.lastIndexOf("\""));
        try (Response zip = get(url, null);
             ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip.body().bytes()))) {
            boolean found = false;
            for (java.util.zip.ZipEntry e = entries.getNextEntry(); e != null; e = entries.getNextEntry()) {
                // The zip must hold an entry named with today's date as yyyy-MM-dd plus ".log".
                // Locale.US keeps the digits ASCII.
                found |= e.getName().equals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log");
            }
            assertTrue(reports, found);
        }
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        ActivityAboutUsBinding b = bindingOf(start(AboutUsActivity.class));
        // The two version texts come from the about screen's bound views.
        assertEquals("版本号：V4.5.2", b.tvVersionName2.getText().toString());
        assertEquals("内部版本号：452", b.tvVersionName1.getText().toString());
    }

    @Test
    public void devicesAreListedAndUntrustingIsKept() {
        assertTrue(logIn("13800000004", "123456").isFinishing());
        MyDeviceActivity devices = start(MyDeviceActivity.class);
        AppTestSupport.settle();
        ActivityMyDeviceBinding b = bindingOf(devices);
        // The first line of the current-device list names this device.
        assertEquals("Android未知", AppTestSupport.texts(b.rvUseDevice).split("\n")[0]);
        String others = AppTestSupport.texts(b.rvOtherDevice);
        assertTrue(others, others.startsWith("iPad Air") && others.contains("已信任"));

        // The trust control on the first other device is clicked and confirmed.
        b.rvOtherDevice.getChildAt(0).findViewById(R.id.tvTrust).performClick();
        confirm();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        MyDeviceActivity reopened = start(MyDeviceActivity.class);
        AppTestSupport.settle();
        String shown = AppTestSupport.texts(((ActivityMyDeviceBinding) bindingOf(reopened)).rvOtherDevice);
        // A freshly started screen reloads the list, and the trusted mark must be gone, so the
        // change was kept.
        assertTrue(shown, shown.startsWith("iPad Air") && !shown.contains("已信任"));

        // The row itself opens the login history through the original screen's binding.
        b.rvOtherDevice.getChildAt(0).performClick();
        MyDeviceLoginHistoryActivity history = startedBy(devices, MyDeviceLoginHistoryActivity.class);
        AppTestSupport.settle();
        ActivityMyDeviceLoginHistoryBinding h = bindingOf(history);
        // The history shows 5 entries at first and 7 after one load-more. A second load-more
        // brings the no-more-data toast.
        assertEquals(5, h.rvHistory.getAdapter().getItemCount());
        h.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(7, h.rvHistory.getAdapter().getItemCount());
        h.refreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }
}
