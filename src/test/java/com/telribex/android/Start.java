package com.telribex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.databinding.ActivityLoginBinding;
import com.telribex.android.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import androidx.databinding.DataBindingUtil;

/**
 * The start: the school's server, then the launcher activity through MyApplication and
 * FirstActivity (agreeing to the first-run privacy dialog) to MainActivity; prints what each tab
 * shows and writes target/screens/tab-N.png; with -Dlogin=PHONE:PASSWORD it then logs in from the My tab.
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
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("== FirstActivity: privacy dialog\n" + AppTestSupport.texts(privacy.getWindow().getDecorView()));
        privacy.findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.settle();
        ActivityMainBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int tab = 0; tab < 4; tab++) {
            ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(tab).performClick();
            AppTestSupport.settle();
            // pictures come through Glide's own threads: give them a moment before drawing
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            View root = main.getWindow().getDecorView();
            System.out.println("== MainActivity, tab " + tab + "\n" + AppTestSupport.texts(binding.flContent));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "tab-" + tab + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        String login = System.getProperty("login");
        if (login != null && login.contains(":")) {
            logIn(main, binding, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        AppTestSupport.uninstall();
    }

    /** Taps the My tab's header, logs in on LoginActivity and prints the My tab again. */
    private static void logIn(Activity main, ActivityMainBinding binding, String phone, String password) {
        ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        AppTestSupport.settle();
        binding.flContent.findViewById(R.id.ll_header).performClick();
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ActivityLoginBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        form.etPhone.setText(phone);
        form.etPassword.setText(password);
        form.ivAgreement.performClick();
        form.tvLogin.performClick();
        AppTestSupport.settle();
        System.out.println("== LoginActivity as " + phone + ": " + (login.isFinishing() ? "logged in"
                : "not logged in: " + ShadowToast.getTextOfLatestToast()));
        System.out.println("== MainActivity, tab 3\n" + AppTestSupport.texts(binding.flContent));
    }
}
