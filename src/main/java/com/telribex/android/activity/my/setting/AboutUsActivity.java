/*
 * Static about screen. initData tints the status bar white with dark icons, initViews writes the
 * app's version code and name into two text views, and initListener wires back navigation and the
 * record link to UserPrivacyActivity.
 */
package com.telribex.android.activity.my.setting;

import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.activity.user.UserPrivacyActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.databinding.ActivityAboutUsBinding;
import com.telribex.android.util.ApkManageUtil;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initViews() {
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("关于我们");
        String versionName = ApkManageUtil.getAppVersionName(mContext);
        int versionCode = ApkManageUtil.getAppVersionCode(mContext);
        // append keeps the label text already in the view and adds the number after it; the empty
        // string turns the int code into text.
        binding.tvVersionName1.append("" + versionCode);
        binding.tvVersionName2.append(versionName);
        binding.tvBeiAn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The underlined link is hidden, so its click listener below cannot fire unless the view
        // is shown again.
        binding.tvBeiAn.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        binding.tvBeiAn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy screen with argument 2.
                UserPrivacyActivity.launch(mContext, 2);
            }
        });
    }

    @Override
    protected AboutUsViewModel getViewModel() {
        return new AboutUsViewModel();
    }
}
