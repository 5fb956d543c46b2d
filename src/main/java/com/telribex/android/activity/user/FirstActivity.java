/*
 * Launcher page: on start it either shows the privacy dialog or goes straight to the main tab
 * host, and on both paths it ends by opening MainActivity and finishing itself.
 */
package com.telribex.android.activity.user;

import android.content.Intent;

import com.telribex.android.R;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.databinding.ActivityFirstBinding;
import com.telribex.android.util.SPUtils;
import com.telribex.android.view.UserPrivacyDialog;

/**
 * The launcher: on the first run the user must agree to the privacy terms (disagreeing closes the
 * app); then the tab host opens.
 */
public class FirstActivity extends BaseActivity<ActivityFirstBinding, RxViewModel> {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_first;
    }

    @Override
    protected RxViewModel getViewModel() {
        return new RxViewModel();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Shows the privacy dialog while the stored isFirst value reads true, and gives the dialog
        // openMain as the callback to continue with.
        if ((boolean) SPUtils.getParam("isLogin", mContext, "isFirst", true)) {
            new UserPrivacyDialog(this, this::openMain).show();
        } else {
            openMain();
        }
    }

    @Override
    protected void initListener() {
    }

    private void openMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing takes the launcher off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
