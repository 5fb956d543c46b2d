/*
 * Shows one of two web pages, chosen by an int extra under the key "type". A value of 1 shows the
 * privacy policy, and any other value shows a public filing-lookup site. launch is the entry point
 * that sets this extra. initData copies it into mType, which initViews reads to pick the title and
 * the page.
 */
package com.telribex.android.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.databinding.ActivityUserPrivacyBinding;

public class UserPrivacyActivity extends BaseActivity<ActivityUserPrivacyBinding, RegisterViewModel> {
    private int mType;

    public static void launch(Activity activity, int infoType) {
        Intent intent = new Intent(activity, UserPrivacyActivity.class);
        intent.putExtra("type", infoType);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the activity is started without the extra, which selects the
        // filing-lookup branch.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initViews() {
        binding.toolbar.tvRightText.setVisibility(View.GONE);
        if (mType == 1) {
            binding.toolbar.tvTitle.setText("隐私政策");
            binding.webView.loadUrl("https://portal.example/protocol/privacy_policy.html");
        } else {
            // This branch enables JavaScript for the external site. It also turns on pinch zoom
            // while hiding the on-screen zoom buttons.
            binding.toolbar.tvTitle.setText("备案查询");
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            binding.webView.loadUrl("https://beian.miit.gov.cn");
        }

    }

    @Override
    protected void initListener() {
        binding.toolbar.ivLeftIcon.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_privacy;
    }

    @Override
    protected RegisterViewModel getViewModel() {
        return new RegisterViewModel();
    }


}
