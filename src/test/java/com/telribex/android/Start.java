package com.telribex.android;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.databinding.ActivityLoginBinding;
import com.telribex.android.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import androidx.databinding.DataBindingUtil;

/**
 * The start: the school's server, then the launcher activity through MyApplication and
 * FirstActivity (agreeing to the first-run privacy dialog) to MainActivity; prints what each tab
 * shows and writes target/screens/tab-N.png; with -Dlogin=PHONE:PASSWORD it then logs in from the My tab,
 * and with -Dsteps="STEP;STEP;..." it goes on through the Walker as a user would.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class Start {

    @Test
    public void start() throws Exception {
        AppTestSupport.install();
        System.out.println("server: " + Constants.HOST);
        ActivityController<FirstActivity> launched = Robolectric.buildActivity(FirstActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("== FirstActivity: privacy dialog\n" + AppTestSupport.texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.tv_agree).performClick();
        Walker walker = new Walker(launched);
        Activity main = walker.foreground();
        ActivityMainBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        for (int tab = 0; tab < 4; tab++) {
            ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(tab).performClick();
            walker.settle();
            System.out.println("== MainActivity, tab " + tab + "\n" + AppTestSupport.texts(binding.flContent));
            walker.writePng("tab-" + tab + ".png");
        }
        String login = System.getProperty("login");
        if (login != null && login.contains(":")) {
            logIn(walker, binding, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        String steps = System.getProperty("steps");
        if (steps != null) {
            walker.run(steps);
        }
        AppTestSupport.uninstall();
    }

    /** Taps the My tab's header, logs in on LoginActivity and prints the My tab again. */
    private static void logIn(Walker walker, ActivityMainBinding binding, String phone, String password) {
        ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        walker.settle();
        binding.flContent.findViewById(R.id.ll_header).performClick();
        walker.settle();
        Activity login = walker.foreground();
        ActivityLoginBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        form.etPhone.setText(phone);
        form.etPassword.setText(password);
        form.ivAgreement.performClick();
        form.tvLogin.performClick();
        walker.settle();
        System.out.println("== LoginActivity as " + phone + ": " + (login.isFinishing() ? "logged in"
                : "not logged in: " + ShadowToast.getTextOfLatestToast()));
        System.out.println("== MainActivity, tab 3\n" + AppTestSupport.texts(binding.flContent));
    }
}
