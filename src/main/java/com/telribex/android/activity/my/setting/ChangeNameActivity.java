/*
 * Lets the user edit their username. The current name from the "user_name" extra pre-fills the
 * field. Commit trims the input, rejects an empty result, then sends it through
 * ChangeNameViewModel while a progress dialog is up. On success the new name is posted on RxBus as
 * UserNameChangeSuccessEvent and the screen closes. On failure the dialog closes and FailException
 * reports the error.
 */
package com.telribex.android.activity.my.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.RequestChangeUserInfoBody;
import com.telribex.android.databinding.ActivityChangeNameBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.UserNameChangeSuccessEvent;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.ToastHelper;

public class ChangeNameActivity extends BaseActivity<ActivityChangeNameBinding, ChangeNameViewModel> implements View.OnClickListener {
    /**
     * Holds the incoming name until commit overwrites it with the trimmed input, which the success
     * callback then posts.
     */
    private String mUserName;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_change_name;
    }

    @Override
    protected ChangeNameViewModel getViewModel() {
        return new ChangeNameViewModel();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        mUserName = getIntent().getStringExtra("user_name");
    }

    @Override
    protected void initViews() {
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        binding.topBar.tvTitle.setText("修改用户名");

        //禁用输入法换行
        binding.etContent.setFilters(InputFilterUtil.noSpaceAndLineFeedFilter());
        if (!TextUtils.isEmpty(mUserName)) {
            binding.etContent.setText(mUserName);
            // Places the cursor after the last character so typing continues the existing name.
            binding.etContent.setSelection(mUserName.length());
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the back icon and Commit route here and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }

    }

    private void commit() {
        // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and triggers
        // the toast.
        mUserName = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            ToastHelper.showToast(mContext, "用户名不能为空");
            return;
        }
        RequestChangeUserInfoBody requestBody = new RequestChangeUserInfoBody();
        requestBody.username = mUserName;
        showNoTipProgressDialog();
        viewModel.changeUserInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                // Posted before finish so subscribers get the name that was actually saved.
                RxBus.getInstance().post(new UserNameChangeSuccessEvent(mUserName));
                ToastHelper.showToast(mContext, "修改成功");
                mContext.finish();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                // On failure the screen stays open with the entered text, so the user can submit
                // again.
                FailException.setThrowable(mContext, throwable);
            }
        }, requestBody);

    }
}
