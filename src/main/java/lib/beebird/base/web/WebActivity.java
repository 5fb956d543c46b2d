/*
 * Hosts a web page in its own screen. launch packs a caller's bundle into an intent, and initView
 * reads the WebBuilder from that bundle. It then lets the usingActivityTitleView hook decide
 * whether the fragment's own title bar is hidden, and places a WebFragment, given the same bundle
 * as arguments, into web_container.
 */
package lib.beebird.base.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import lib.beebird.base.BaseActivity;
import lib.beebird.base.R;

public class WebActivity extends BaseActivity {
    public static final String WEB_URL = "WEB_URL";
    public static final String WEB_TITLE = "WEB_TITLE";

    public static void launch(Context c, Bundle data) {
        if (c == null || data == null) {
            return;
        }
        Intent intent = new Intent(c, WebActivity.class);
        intent.putExtra("data", data);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // a new task. An Activity context keeps the page in the caller's task.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    private WebFragment mWebFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_web;
    }

    @Override
    protected void initView() {
        super.initView();
        boolean usingActivityTitleView = usingActivityTitleView();
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle!=null){
            WebBuilder builder = (WebBuilder) bundle.getSerializable("builder");
            if (builder!=null){
                // This overrides any hideTitle the caller chose: with the default hook returning
                // false, a builder built with hideTitle(true) still shows the fragment's title
                // bar.
                builder.hideTitle(usingActivityTitleView);
            }
        }
        displayTitleBar(usingActivityTitleView);
        FragmentManager fm = getSupportFragmentManager();
        mWebFragment = new WebFragment();
        mWebFragment.setArguments(bundle);
        try {
            fm.beginTransaction().replace(R.id.web_container, mWebFragment).commitAllowingStateLoss();

        } catch (Throwable t) {
            Log.e("WebActivity", "Failed to attach WebFragment", t);
        }
    }

    /**
     * Subclasses return true to use the activity's title bar instead of the fragment's.
     */
    protected boolean usingActivityTitleView() {
        return false;
    }
}
