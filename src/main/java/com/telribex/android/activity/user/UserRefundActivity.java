/*
 * Displays the refund rules page in a WebView. It reuses the privacy screen's layout and binding,
 * and RegisterViewModel, with the right toolbar text hidden and the back icon finishing the
 * screen.
 */
package com.telribex.android.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.databinding.ActivityUserPrivacyBinding;

public class UserRefundActivity extends BaseActivity<ActivityUserPrivacyBinding, RegisterViewModel> {

    /**
     * No extras are set, because unlike UserPrivacyActivity this screen has only one page to show.
     */
    public static void launch(Activity activity) {
        final Intent intent = new Intent(activity, UserRefundActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding.toolbar.tvRightText.setVisibility(View.GONE);
        binding.toolbar.tvTitle.setText("退费规则");
        // The rules text comes from a remote page, not from the layout.
        binding.webView.loadUrl("https://portal.example/protocol/refund_protocol.html");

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
