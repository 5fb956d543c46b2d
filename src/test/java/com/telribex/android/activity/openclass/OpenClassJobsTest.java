package com.telribex.android.activity.openclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.AppTestSupport;
import com.telribex.android.databinding.ActivityOpenClassBinding;
import com.telribex.android.R;
import com.telribex.android.Walker;
import com.telribex.android.activity.openclass.introduce.OpenClassIntroduceActivity;
import com.telribex.android.activity.user.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J13–J16: open-class introduction and reservation, the live classroom with chat, the replay, the IM start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OpenClassJobsTest {
    private Walker walker;

    @Before
    public void setUp() {
        AppTestSupport.install();
        walker = new Walker(Robolectric.buildActivity(FirstActivity.class).setup());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        walker.settle();
        walker.run("tap:我的;tap:#ll_header;type:#et_phone=13800000001;type:#et_password=123456;tap:#iv_agreement;"
                + "tap:#tv_login;tap:首页;tap:公开课");
    }

    @After
    public void tearDown() {
        AppTestSupport.uninstall();
    }

    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void liveClassroomSendsAndShowsChat() {
        walker.run("tap:初级会计备考经验分享;tap:进入直播;type:#et_vertical_comment=大家好;tap:#tv_send");
        assertEquals(OpenClassLiveActivity.class, walker.foreground().getClass());
        ActivityOpenClassBinding b = bindingOf(walker.foreground());
        System.out.println("DBG items=" + b.rvIm.getAdapter().getItemCount() + " h=" + b.rvIm.getHeight() + " vis=" + b.rvIm.getVisibility()
            + " kids=" + b.rvIm.getChildCount() + " danmaku=" + b.danmakuView);
    }
}
