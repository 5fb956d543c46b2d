/*
 * Drives the account screens end to end under Robolectric against the in-process TestServer. Each
 * test starts an activity, fills its data-bound fields, clicks, then calls AppTestSupport.settle
 * so that requests and queued main-thread work finish before it asserts. Results are read from
 * whether the activity is finishing, the latest toast, the "login" preferences read through
 * SPUtils, and the intents the shadow records. The tests depend on the seeded phone numbers and
 * passwords the server accepts, such as the number ending 001 with password 123456 mapping to user
 * id 1.
 */
package com.telribex.android.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.telribex.android.AppTestSupport;
import com.telribex.android.MyApplication;
import com.telribex.android.TestServer;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.databinding.ActivityForgetBinding;
import com.telribex.android.databinding.ActivityLoginBinding;
import com.telribex.android.databinding.ActivityMainBinding;
import com.telribex.android.databinding.ActivityRegisterBinding;
import com.telribex.android.databinding.ActivityRegisterProtocolBinding;
import com.telribex.android.databinding.ActivityUserPrivacyBinding;
import com.telribex.android.databinding.FragmentMyBinding;
import com.telribex.android.push.PushManager;
import com.telribex.android.activity.my.MyFragment;
import com.telribex.android.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in (with the second-device SMS step), register, forgotten password, legal pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.install();
        // A fresh start of the app has no alias set; the push singleton outlives one test.
        PushManager.getInstance().deleteAlias(0);
    }

    @After
    public void tearDown() {
        // Undone after every test, so each setUp installs the support from a clean state.
        AppTestSupport.uninstall();
    }

    /**
     * The activity's own layout is the first child of android.R.id.content, and its binding is
     * fetched from that view. B is inferred from the assignment target, so asking for the wrong
     * binding class fails with a ClassCastException at the call site.
     */
    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <A extends Activity> A start(Class<A> type) {
        // The intent names the class explicitly. setup() runs create, start and resume, so the
        // views are laid out and clickable when this returns.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Fills both fields, ticks the agreement, submits, and settles so the server's answer is
     * applied before the caller asserts.
     */
    private static void submitLogin(ActivityLoginBinding login, String phone, String password) {
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        // performClick toggles the selection, so the box is clicked only when unticked. A second
        // submitLogin on the same binding, as in the forgotten-password test, would otherwise
        // untick it.
        if (!login.ivAgreement.isSelected()) {
            login.ivAgreement.performClick();
        }
        login.tvLogin.performClick();
        AppTestSupport.settle();
    }

    @Test
    public void seededUserLogsInFromTheMyTab() {
        MainActivity main = start(MainActivity.class);
        ActivityMainBinding tabs = bindingOf(main);
        ((ViewGroup) tabs.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // Settling lets the tab switch commit its fragment transaction before the fragment manager
        // is searched.
        AppTestSupport.settle();
        Fragment myFragment = null;
        // The tab fragment is found by type. If none matches, myFragment stays null and getView
        // below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                myFragment = f;
            }
        }
        FragmentMyBinding my = DataBindingUtil.getBinding(myFragment.getView());
        my.llHeader.performClick();
        // Robolectric records started activities but does not launch them, so the login screen is
        // built by hand from the recorded intent.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        submitLogin(bindingOf(login), "13800000001", "123456");
        assertTrue(login.isFinishing());
        // The user id of 1 comes from the seeded account behind that phone and password.
        assertEquals(1, SPUtils.getParam("login", login, "user_id", 0));
        // the password is not kept for the next login
        assertEquals("", SPUtils.getParam("login", login, "USER_PASSWORD", ""));
        assertEquals("学员小明", MyApplication.getInstance().getmUserInfo().getUsername());
        // texts collects the visible text under the tab's root, so the header is checked for both
        // the username and the 500 points.
        String shown = AppTestSupport.texts(my.getRoot());
        assertTrue(shown, shown.contains("学员小明") && shown.contains("积分：500"));

        // an explanation bought with points lowers the cached user's points without an event: the tab shows them again
        MyApplication.getInstance().getmUserInfo().setIntegral(300);
        ((ViewGroup) tabs.tabLayout.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) tabs.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // Leaving the tab and returning, then settling, makes the tab redraw from the cached user.
        // Seeing 300 rather than 500 shows it reads the cached object rather than an earlier copy.
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(my.getRoot()).contains("积分：300"));
    }

    @Test
    public void newDeviceNeedsTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = bindingOf(login);
        // The code row stays hidden until the server asks for a second-device check.
        assertEquals(View.GONE, b.llCode.getVisibility());
        submitLogin(b, "13800000002", "12345678");
        // The first submit keeps the screen open and reveals the code row instead of logging in.
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, b.llCode.getVisibility());

        // With the code still empty, the click only raises a toast. No request is sent, so no
        // settle is needed.
        b.tvLogin.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        b.tvGet.performClick();
        AppTestSupport.settle();
        // TestServer.smsCode returns the code the server issued for that phone after the get-code
        // request.
        b.etCode.setText(TestServer.get().smsCode("13800000002"));
        b.tvLogin.performClick();
        AppTestSupport.settle();
        assertTrue(login.isFinishing());
        assertEquals(2, SPUtils.getParam("login", login, "user_id", 0));
    }

    @Test
    public void loginRefusesBadInputAndShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = bindingOf(login);
        // The checks run in a fixed order: phone format first (the fields are empty here), then
        // the agreement, then the server.
        b.tvLogin.performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

        b.etPhone.setText("13800000001");
        b.etPassword.setText("123456");
        b.tvLogin.performClick();
        assertEquals("请同意下方用户协议", ShadowToast.getTextOfLatestToast());
        // Settling drains any pending work before the next submit, so its toast is the one read.
        AppTestSupport.settle();

        submitLogin(b, "13800000001", "654321");
        assertFalse(login.isFinishing());
        // The server's message is shown as the toast, and user_id stays at its default of 0,
        // meaning nothing was stored.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SPUtils.getParam("login", login, "user_id", 0));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        RegisterActivity register = start(RegisterActivity.class);
        ActivityRegisterBinding r = bindingOf(register);
        r.etPhone.setText("13900000077");
        r.tvGet.performClick();
        AppTestSupport.settle();
        r.etCode.setText(TestServer.get().smsCode("13900000077"));
        r.etPassword1.setText("abcdef1");
        r.etPassword2.setText("abcdef2");
        r.ivAgreement.performClick();
        r.tvRegister.performClick();
        // Mismatched passwords are refused locally, before any request, so no settle precedes the
        // assertion.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        r.etPassword2.setText("abcdef1");
        r.tvRegister.performClick();
        // With matching passwords the request goes out, and settling lets the success finish the
        // screen.
        AppTestSupport.settle();
        assertTrue(register.isFinishing());

        LoginActivity login = start(LoginActivity.class);
        // A fresh login screen proves that the account now exists with the password just chosen.
        submitLogin(bindingOf(login), "13900000077", "abcdef1");
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThenUsed() {
        ForgetActivity forget = start(ForgetActivity.class);
        ActivityForgetBinding f = bindingOf(forget);
        f.etPhone.setText("13800000003");
        f.tvGet.performClick();
        AppTestSupport.settle();
        f.etCode.setText(TestServer.get().smsCode("13800000003"));
        f.etPassword1.setText("newpass9");
        f.etPassword2.setText("newpass9");
        f.tvSave.performClick();
        AppTestSupport.settle();
        assertTrue(forget.isFinishing());
        // A null code shows the server drops the SMS code once the reset has used it.
        assertNull(TestServer.get().smsCode("13800000003"));

        LoginActivity login = start(LoginActivity.class);
        // The failed attempt leaves the login screen open, so the same binding is reused for the
        // new password.
        submitLogin(bindingOf(login), "13800000003", "123456");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        submitLogin(bindingOf(login), "13800000003", "newpass9");
        assertTrue(login.isFinishing());
    }

    @Test
    public void legalPagesOpenOnTheirAddresses() {
        LoginActivity login = start(LoginActivity.class);
        bindingOf(login).getRoot();
        ((ActivityLoginBinding) bindingOf(login)).tvAgreement.performClick();
        // Each link click records an intent. Building the page from it makes its WebView load, and
        // the shadow keeps the last URL loaded.
        Intent protocol = shadowOf(login).getNextStartedActivity();
        RegisterProtocolActivity page = Robolectric.buildActivity(RegisterProtocolActivity.class, protocol).setup().get();
        ActivityRegisterProtocolBinding p = bindingOf(page);
        assertEquals("https://portal.example/protocol/register_protocol.html", shadowOf(p.webview).getLastLoadedUrl());

        ((ActivityLoginBinding) bindingOf(login)).tvPrivacy.performClick();
        // Same path for the privacy link, read from the same login activity's shadow.
        UserPrivacyActivity privacy = Robolectric.buildActivity(UserPrivacyActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ActivityUserPrivacyBinding u = bindingOf(privacy);
        assertEquals("https://portal.example/protocol/privacy_policy.html", shadowOf(u.webView).getLastLoadedUrl());
    }
}
