/*
 * Drives the sign-up screen. It collects a phone number, an SMS code of at most six characters and
 * a password typed twice, checks them locally and hands the request to RegisterViewModel. The
 * get-code button asks the view model to send an SMS, and only on success starts a 60-second
 * countdown that keeps the button disabled. A successful registration reports analytics and saves
 * the typed phone through SPUtils. It then posts login and register success events on RxBus and
 * closes the screen.
 */
package com.telribex.android.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.databinding.ActivityRegisterBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.LoginSuccessEvent;
import com.telribex.android.rxbus.RegisterSuccessEvent;
import com.telribex.android.util.InputFilterUtil;
import com.telribex.android.util.RegularUtils;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> implements View.OnClickListener {

    private static final String TAG = "RegisterActivity";

    /**
     * 城市区号
     */
    private String areaCode = "86";
    /**
     * Decides how the phone is sent. Only the value 2 makes sendSmsCode and register prepend
     * areaCode, e.g. "86" + "13800000000" becomes "8613800000000". With the initial 1, the number
     * is sent as entered.
     */
    private int TYPE_AREA = 1;
    /**
     * 短信验证码
     */
    private String smsCode = "";

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("用户注册");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);

        binding.etPassword1.setFilters(InputFilterUtil.noSpaceFilter());
        binding.etPassword2.setFilters(InputFilterUtil.noSpaceFilter());
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.ivAgreement.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.llAreaCode.setOnClickListener(this);

        binding.tvPrivacy.setOnClickListener(this);
        // Keeps the code field at six characters or fewer, with smsCode holding the last accepted
        // text.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Text of up to six characters becomes the new accepted value. Longer input is
                // rolled back: pasting "1234567" while smsCode is "12345" restores "12345" with
                // the cursor at its end. That setText fires afterTextChanged again, but the
                // restored text passes this check, so the second pass only reassigns the same
                // value and does not loop.
                if (s.length() <= 6) {
                    smsCode = s;
                } else {
                    binding.etCode.setText(smsCode);
                    binding.etCode.setSelection(smsCode.length());
                }
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterViewModel getViewModel() {
        return new RegisterViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.iv_agreement:
                // This selected flag is the only record of the user's agreement, and register
                // refuses to continue until it is true.
                binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
                break;
            case R.id.tv_get:
                sendSmsCode();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(mContext, RegisterProtocolActivity.class));
                break;
            case R.id.tvPrivacy:
                UserPrivacyActivity.launch(mContext, 1);
                break;
            case R.id.ll_area_code:
                ToastHelper.showToast(mContext, "区号！");
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        String phone = binding.etPhone.getText().toString().trim();
        // The number is rejected only when both RegularUtils phone patterns fail; matching either
        // one is enough.
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "电话号码格式错误");
            return;
        }
        if (TYPE_AREA == 2) {
            phone = areaCode + phone;
        }
        showNoTipProgressDialog();

        // phone is reassigned above, so it is not effectively final and cannot be captured by the
        // anonymous RequestImpl; this copy can.
        String finalPhone = phone;
        viewModel.sendSmsCode(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                // The countdown starts only after the server accepts the request. The report
                // carries the number as sent, including any area-code prefix.
                closeProgressDialog();
                Properties properties = new Properties();
                properties.put("userPhone", finalPhone);
                properties.put("event", "register");
                ReportUtil.report("SEND_MESSAGE", properties);
                updateSmsCodeState();
            }

            @Override
            public void onFailed(Throwable e) {
                closeProgressDialog();
                // Restores the idle label and enabled state so the user can ask for a code again.
                binding.tvGet.setEnabled(true);
                binding.tvGet.setText("获取验证码");
                FailException.setThrowable(mContext, e);
            }
        }, phone, areaCode);
    }

    /**
     * 验证码获取成功，更新验证码状态
     */
    private void updateSmsCodeState() {
        // interval starting at 0 with take(61) emits 0 through 60 once a second, and map turns
        // these into 60, 59, … 0. The label therefore runs from "60秒" down to "0秒" over about a
        // minute before onComplete re-enables the button. observeOn is needed because interval
        // emits on RxJava's computation scheduler, not the UI thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                //执行在主线程
                .observeOn(AndroidSchedulers.mainThread())
                //发送之前
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabling runs at subscription time, before the first tick, so the
                        // button cannot start a second request while the countdown runs.
                        binding.tvGet.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        binding.tvGet.setText(value + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        binding.tvGet.setEnabled(true);
                        binding.tvGet.setText("获取验证码");
                    }
                });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. The order is:
     * phone pattern, SMS code pattern, both passwords non-empty, each at least 6 characters, both
     * equal, and the agreement icon selected. Passwords are trimmed first, so "  abc123  " counts
     * as six characters.
     */
    private void register() {
        String phone = binding.etPhone.getText().toString().trim();
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "手机号码格式错误");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (!RegularUtils.checkSmsCodeRegular(code)) {
            ToastHelper.showToast(mContext, "验证码格式错误");
            return;
        }
        String password1 = binding.etPassword1.getText().toString().trim();
        String password2 = binding.etPassword2.getText().toString().trim();

        if (TextUtils.isEmpty(password1)) {
            ToastHelper.showToast(mContext, "密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            ToastHelper.showToast(mContext, "请输入重复密码");
            return;
        }
        if (password1.length() < 6) {
            ToastHelper.showToast(mContext, "密码位数不能少于6位");
            return;
        }
        if (password2.length() < 6) {
            ToastHelper.showToast(mContext, "重复密码位数不能少于6位");
            return;
        }
        if (!password1.equals(password2)) {
            ToastHelper.showToast(mContext, "两次密码不一致");
            return;
        }
        if (!binding.ivAgreement.isSelected()) {
            ToastHelper.showToast(mContext, "请同意下方用户协议");
            return;
        }
        showNoTipProgressDialog();

        // Uses the same TYPE_AREA rule as sendSmsCode, so the SMS request and the registration
        // send the number in the same form.
        String requestPhone = TYPE_AREA == 2 ? areaCode + phone : phone;
        viewModel.register(new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                LogSvr.w(TAG, "注册成功");
                Properties properties = new Properties();
                properties.put("state", "register success");
                properties.put("Exception", "");
                ReportUtil.report("USER_REGISTER_EVENT", properties);
                closeProgressDialog();
                // The stored value is read fresh from the field as typed, not taken from
                // requestPhone, so any area-code prefix is not saved.
                SPUtils.setParam("login", mContext, "APP_TRACK_USER_PHONE", binding.etPhone.getText().toString().trim());
                registerSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
                LogSvr.w(TAG, "注册失败" + e.toString());
                Properties properties = new Properties();
                properties.put("state", "register failed");
                properties.put("Exception", e.toString());
                ReportUtil.report("USER_REGISTER_EVENT", properties);
                closeProgressDialog();
                FailException.setThrowable(mContext, e);
            }
        }, requestPhone, areaCode, code, password1);
    }

    /**
     * 注册成功：发送登录与注册成功事件并关闭页面
     */
    private void registerSuccess() {
        // Both events are posted before the screen finishes, with LoginSuccessEvent first.
        RxBus.getInstance().post(new LoginSuccessEvent());
        RxBus.getInstance().post(new RegisterSuccessEvent());
        mContext.finish();
    }


}
