/*
 * Drives the password-recovery screen: the user types a phone number, requests an SMS code, enters
 * the code and a new password twice, then saves. Clicks are routed by onClick to sendSmsCode or
 * forget. Each of these checks the input locally, shows a progress dialog and hands the request to
 * ForgetViewModel with a RequestImpl callback. A successful code request starts a 60-second
 * countdown on the get-code button. A successful reset posts FindSuccessEvent on RxBus and closes
 * the screen. The fields areaCode, TYPE_AREA and smsCode hold state shared by these handlers.
 */
package com.telribex.android.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.databinding.ActivityForgetBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.FindSuccessEvent;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.RegularUtils;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

import lib.beebird.report.ReportUtil;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding, ForgetViewModel> implements View.OnClickListener{

    /**
     * Sent with every request. It is also put in front of the phone number, but only when
     * TYPE_AREA is 2.
     */
    private String areaCode = "86";
    /**
     * Last code text of at most six characters; the code watcher writes it back into the field
     * when input grows longer.
     */
    private String smsCode = "";
    /**
     * 1 sends the phone as typed; 2 makes both requests use areaCode + phone, e.g. "86" +
     * "13800000000" gives "8613800000000".
     */
    private int TYPE_AREA = 1;//默认国内
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("密码找回");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        //过滤空格输入
        binding.etPassword1.setFilters(InputFilterUtil.noSpaceFilter());
        binding.etPassword2.setFilters(InputFilterUtil.noSpaceFilter());
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.llAreaCode.setOnClickListener(this);
        // Caps the SMS code field at six characters by rolling back any longer edit.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Example: the field holds "123456" and a seventh digit makes "1234567". The
                // length is 7, so the field is reset to "123456". That setText fires
                // afterTextChanged again with length 6, which stores the same value and ends the
                // cycle.
                if (content.length() <= 6) {
                    smsCode = content;
                } else {
                    binding.etCode.setText(smsCode);
                    // setText moves the cursor to the start, so it is put back at the end for
                    // further typing.
                    binding.etCode.setSelection(smsCode.length());
                }
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected ForgetViewModel getViewModel() {
        return new ForgetViewModel();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            //选择区号
            case R.id.ll_area_code:
                ToastHelper.showToast(mContext, "区号！");
                break;
            //获取验证码
            case R.id.tv_get:
                sendSmsCode();
                break;
            //保存
            case R.id.tv_save:
                forget();
                break;
        }
    }

    /**
     * A phone is accepted if either RegularUtils check passes. On success the SEND_MESSAGE event
     * is reported and the countdown starts, so a failed request leaves the button usable. On
     * failure the button is reset and the error is passed to FailException.
     */
    private void sendSmsCode() {
        String phone = binding.etPhone.getText().toString();
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "电话号码格式错误");
            return;
        }

        showNoTipProgressDialog();
        if(TYPE_AREA == 2){
            phone = areaCode+phone;
        }
        // phone may be reassigned above, so it is not effectively final; the anonymous callback
        // needs this final copy to capture.
        String finalPhone = phone;
        viewModel.sendSmsCode(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {

                closeProgressDialog();
                Properties properties = new Properties();
                properties.put("userPhone", finalPhone);
                properties.put("event", "forgetPassword");
                // The stored user id is read with a default of 0, cast to int and made a string,
                // because Properties values here are strings.
                properties.put("userId", ""+(int)SPUtils.getParam("login", mContext, "user_id", 0));
                ReportUtil.report("SEND_MESSAGE", properties);
                updateSmsCodeState();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                // Restores the button to its enabled, initial-label state so the user can retry.
                binding.tvGet.setEnabled(true);
                binding.tvGet.setText("获取验证码");
                FailException.setThrowable(mContext, throwable);
            }
        }, phone, areaCode);
    }


    /**
     * interval(0, 1s) emits 0, 1, 2 … at once and then every second. take(61) stops after 61
     * values, and 60 - n maps them to 60 down to 0. The label therefore reads "60秒" immediately
     * and "0秒" after 60 seconds, then onComplete restores it. doOnSubscribe disables the button
     * before the first tick so no second request can start mid-countdown. observeOn moves the
     * ticks off the timer thread so the views are updated on the main thread.
     */
    private void updateSmsCodeState() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        binding.tvGet.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is handed to the base activity's addSubscrebe rather than
                        // kept here.
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        binding.tvGet.setText(aLong + "秒");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.tvGet.setEnabled(true);
                        binding.tvGet.setText("获取验证码");
                    }
                });
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns. The order is:
     * phone, code format, password present, password length, confirmation present, confirmation
     * length, then equality. Example: password "abc12" passes the empty check but fails the length
     * check (5 < 6). Passwords are not trimmed, but the input filters keep spaces out.
     */
    private void forget() {

        String phone = binding.etPhone.getText().toString();
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "手机号码格式错误");
            return;
        }

        String code = binding.etCode.getText().toString();
        if (!RegularUtils.checkSmsCodeRegular(code)) {
            ToastHelper.showToast(mContext, "验证码格式错误");
            return;
        }

        String password = binding.etPassword1.getText().toString();
        String rePassword = binding.etPassword2.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast(mContext, "密码不能为空");
            return;
        }

        if(password.length() < 6){
            ToastHelper.showToast(mContext, "密码位数不能少于6位");
            return;
        }
        if(TextUtils.isEmpty(rePassword)){
            ToastHelper.showToast(mContext, "确认密码不能为空");
            return;
        }
        if(rePassword.length() < 6){
            ToastHelper.showToast(mContext, "确认密码位数不能少于6位");
            return;
        }
        if (!password.equals(rePassword)) {
            ToastHelper.showToast(mContext, "两次密码不一致");
            return;
        }
        showNoTipProgressDialog();
        if(TYPE_AREA == 2){
            phone = areaCode+phone;
        }
        String finalPhone = phone;
        // The plain password is passed; ForgetViewModel runs it through MD5Util before the API
        // call.
        viewModel.forget(new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                Properties properties = new Properties();
                properties.put("userPhone", finalPhone);
                ReportUtil.report("USER_FORGET_PASSWORD", properties);
                // Reporting happens before forgetSuccess, because forgetSuccess finishes the
                // activity.
                forgetSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        }, finalPhone, code, password, areaCode);
    }

    private void forgetSuccess() {

        ToastHelper.showToast(mContext, "找回密码成功");

        // LoginActivity listens for this event and clears its phone and password fields.
        RxBus.getInstance().post(new FindSuccessEvent());
        mContext.finish();
    }
}
