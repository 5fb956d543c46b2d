/*
 * Static online-service screen: it gives the white status bar light-mode icons, titles the top
 * bar, hides the right icon and closes when the back arrow is tapped. The view model it creates
 * through getViewModel is never called here, so no data is loaded.
 */
package com.telribex.android.activity.my.connectservice;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.databinding.ActivityServiceOnLineBinding;

public class ServiceOnLineActivity extends BaseActivity<ActivityServiceOnLineBinding, ServiceOnLineViewModel> implements View.OnClickListener {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_service_on_line;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0); // 用颜色值设置状态栏颜色
        StatusBarUtil.setLightMode(this); //灰色的状态栏

    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("在线客服");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
    }


    @Override
    protected void initListener() {
        // The back arrow is the only listener, so it is the only id onClick handles.
        binding.topBar.ivLeftIcon.setOnClickListener(this);
    }

    @Override
    protected ServiceOnLineViewModel getViewModel() {
        return new ServiceOnLineViewModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
        }
    }
}
