/*
 * Changes the account password and then signs the user out. changePassword checks the three fields
 * locally, calls the view model, and on success reports the event and chains into exitLogin.
 * exitLoginSuccess clears the stored token, the MySelfInfo singleton and the app's user info,
 * posts two RxBus events and opens LoginActivity. The progress dialog shown before the first
 * request stays up across both requests. It closes in the logout callbacks, or in the
 * change-password failure callback.
 */
package com.telribex.android.activity.my.setting;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.databinding.ActivityChangePasswordBinding;
import com.telribex.android.httplib.TokenHelper;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.live.model.MySelfInfo;
import com.telribex.android.rxbus.ChangePasswordSuccessEvent;
import com.telribex.android.rxbus.ExitLoginSuccessEvent;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.ToastHelper;

import lib.beebird.report.ReportUtil;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding, ChangePasswordViewModel> implements View.OnClickListener {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected ChangePasswordViewModel getViewModel() {
        return new ChangePasswordViewModel();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("修改密码");
        // Click listeners are set here, not in initListener, which stays empty; onClick tells the
        // two views apart by id.
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.tvCommit.setOnClickListener(this);
        binding.etOldPassword.setFilters(InputFilterUtil.noSpaceFilter());
        binding.etNewPassword2.setFilters(InputFilterUtil.noSpaceFilter());
        binding.etNewPassword1.setFilters(InputFilterUtil.noSpaceFilter());
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tv_commit:  //提交
                changePassword();
                break;
        }
    }

    private void changePassword() {
        // Checks run in order, and the first one that fails shows its toast and stops. For
        // example, old "123456", new "abcdef" and confirm "abcdeg" pass the length checks but stop
        // at the mismatch.
        String oldPassword = binding.etOldPassword.getText().toString();
        if (oldPassword.length() < 6) {
            ToastHelper.showToast(mContext, "原密码长度小于6位字符");
            return;
        }
        String newPassword1 = binding.etNewPassword1.getText().toString();
        if (newPassword1.length() < 6) {
            ToastHelper.showToast(mContext, "密码位数不能少于6位");
            return;
        }
        String newPassword2 = binding.etNewPassword2.getText().toString();
        if (newPassword2.length() < 6) {
            ToastHelper.showToast(mContext, "确认密码位数不能少于6位");
            return;
        }
        // The comparison is exact and case-sensitive, so "Abcdef" and "abcdef" count as different.
        if (!newPassword1.equals(newPassword2)) {
            ToastHelper.showToast(mContext, "两次输入的新密码不一致");
            return;
        }
        if (newPassword1.equals(oldPassword)) {
            ToastHelper.showToast(mContext, "新密码与原密码一样");
            return;
        }
        showNoTipProgressDialog();
        // Passwords are passed as typed and the view model hashes them. The phone comes from the
        // app's current user info, which must be set while this screen runs.
        viewModel.changePassword(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                // The dialog is left open here; exitLogin closes it once the logout request
                // returns.
                ReportUtil.report("USER_CHANGE_PASSWORD", null);
                ToastHelper.showToast(mContext, "重置成功");
                exitLogin();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, oldPassword, newPassword1, MyApplication.getInstance().getmUserInfo().getPhoneStr());
    }

    private void exitLogin() {
        viewModel.exitLogin(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                exitLoginSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
                // Local sign-out runs even when the server logout fails, because the password has
                // already changed.
                exitLoginSuccess();
            }
        });
    }

    private void exitLoginSuccess() {
        // The change event goes out first, while the user info is still present. The token and
        // user state are cleared before ExitLoginSuccessEvent, so its subscribers see a signed-out
        // app.
        RxBus.getInstance().post(new ChangePasswordSuccessEvent());
        TokenHelper.getInstance(this).clearTokenBean();
        MySelfInfo.getInstance().init();
        MyApplication.getInstance().setmUserInfo(null);
        RxBus.getInstance().post(new ExitLoginSuccessEvent());

        // finish removes this screen, so going back from the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        mContext.finish();
    }
}
