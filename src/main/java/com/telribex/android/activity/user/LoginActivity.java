/*
 * Runs the login screen: phone and password entry, an optional SMS-code row, an agreement toggle,
 * and links to registration, recovery and policy pages. login validates the fields and calls
 * LoginViewModel.loginV2. On success it stores session details through SPUtils, registers a push
 * alias, reports USER_LOGIN, posts LoginSuccessEvent and closes. The SMS button uses the same
 * 60-second countdown as the recovery screen. RxBus subscriptions made in initRxBus close this
 * screen after registration and clear its fields after a password reset.
 */
package com.telribex.android.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.LoginBean;
import com.telribex.android.databinding.ActivityLoginBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.push.PushManager;
import com.telribex.android.rxbus.FindSuccessEvent;
import com.telribex.android.rxbus.LoginSuccessEvent;
import com.telribex.android.rxbus.RegisterSuccessEvent;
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
import lib.beebird.util.log.LogSvr;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {
    /**
     * Tag passed to LogSvr for this screen's log lines.
     */
    private static final String TAG = "LoginActivity";
    /**
     * Sent as the prefix only when TYPE_AREA is 2, matching the recovery screen.
     */
    private String areaCode = "86";
    private int TYPE_AREA = 1;//默认国内
    @Override
    protected void initData() {

        // Set in initData so the window is fullscreen for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews() {
        // Prefills from the "login" store. A successful login writes USER_PASSWORD as "", so after
        // that only the phone is restored.
        String phone = (String) SPUtils.getParam("login", mContext, "USER_PHONE", "");
        String password = (String) SPUtils.getParam("login", mContext, "USER_PASSWORD", "");
        if (!StringUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
        }
        if (!StringUtils.isEmpty(password)) {
            binding.etPassword.setText(password);
        }

        //过滤空格输入
        binding.etPassword.setFilters(InputFilterUtil.noSpaceFilter());
        // Registers the register-success and find-success listeners once the views exist, since
        // the find handler writes into them.
        initRxBus();
    }

    @Override
    protected void initListener() {
        binding.llAreaCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForget.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
        binding.ivAgreement.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginViewModel getViewModel() {
        return new LoginViewModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ivBack:
                mContext.finish();
                break;
            case R.id.ll_area_code:
                ToastHelper.showToast(mContext, "区号！");
                break;
            //获取短信验证码
            case R.id.tv_get:
                loginSmsCode();
                break;
            //登录
            case R.id.tv_login:
                login();
                break;
            //忘记密码
            case R.id.tv_forget:
                startActivity(new Intent(mContext, ForgetActivity.class));
                break;
            //注册
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.iv_agreement:
                //同意协议
                binding.ivAgreement.setSelected(!binding.ivAgreement.isSelected());
                break;
            case R.id.tvAgreement:
                //注册协议
                startActivity(new Intent(mContext, RegisterProtocolActivity.class));
                break;
            case R.id.tvPrivacy:
                //隐私政策
                UserPrivacyActivity.launch(mContext,1);
                break;
        }
    }

    private void loginSmsCode() {
        // Unlike the recovery screen, the phone is trimmed before validation.
        String phone = binding.etPhone.getText().toString().trim();
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "电话号码格式错误");
            return;
        }
        showNoTipProgressDialog();
        if(TYPE_AREA == 2){
            phone = areaCode+phone;
        }
        String finalPhone = phone;
        // The first argument names the kind of code requested; success reports SEND_MESSAGE with
        // event "login" and starts the countdown.
        viewModel.loginCode("multi_device_login_code", phone, new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                closeProgressDialog();
                Properties properties = new Properties();
                properties.put("userPhone", finalPhone);
                properties.put("event", "login");
                ReportUtil.report("SEND_MESSAGE", properties);
                updateSmsCodeState();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                binding.tvGet.setEnabled(true);
                binding.tvGet.setText("获取验证码");
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    /**
     * Same countdown as ForgetActivity: 61 ticks shown as 60 down to 0 seconds. The button is
     * disabled on subscribe and restored on completion.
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
     * Validation order: phone format, then password length of at least 6 after trimming, then the
     * code (only if the code row is visible), then the agreement toggle. Example: "  abc123 "
     * trims to "abc123", length 6, and passes.
     */
    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "手机号码格式错误");
            return;
        }
        String password = binding.etPassword.getText().toString().trim();
        if (password.length() < 6) {
            ToastHelper.showToast(mContext, "密码长度需要6位以上");
            return;
        }
        String code = "";
        // The code is required only while llCode is shown; otherwise an empty code is sent.
        if (binding.llCode.getVisibility() == View.VISIBLE) {
            code = binding.etCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                ToastHelper.showToast(mContext, "请输入验证码");
                return;
            }
        }
        if(!binding.ivAgreement.isSelected()){
            ToastHelper.showToast(mContext, "请同意下方用户协议");
            return;
        }
        LogSvr.w("开始登录！");
        showNoTipProgressDialog();
        if(TYPE_AREA == 2){
            phone = areaCode+phone;
        }
        String finalPassword = password;
        String finalCode = code;
        String finalPhone = phone;
        // Arguments go in the order code, password, phone; the phone may carry the area prefix.
        viewModel.loginV2(finalCode, finalPassword, phone, new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                LogSvr.i(TAG,"登录成功");
                LoginBean loginBean = (LoginBean) object;
                // The push alias is tied to the returned user id.
                PushManager.getInstance().addAlias(loginBean.getData().getUser_id());
                SPUtils.setParam("video_progress", mContext, "USER_ID_PRE", loginBean.getData().getUser_id());
                // USER_PHONE keeps finalPhone, which includes the prefix when TYPE_AREA is 2.
                SPUtils.setParam("login", mContext, "USER_PHONE", finalPhone);
                // The password is not kept: an empty one also clears a password kept before.
                SPUtils.setParam("login", mContext, "USER_PASSWORD", "");
                // Records that a login has happened; the flag is written as true only here.
                SPUtils.setParam("login", mContext, "IS_LOGIN_AGAIN", true);
                closeProgressDialog();
                int user_id = loginBean.getData().getUser_id();
                Properties properties = new Properties();
                properties.put("userPhone", finalPhone);
                properties.put("userId", ""+user_id);
                properties.put("LoginStatus", "Login success");
                properties.put("Exception", "success");
                ReportUtil.report("USER_LOGIN", properties);

                // Unlike USER_PHONE, this is the trimmed text as typed, never with the area
                // prefix.
                SPUtils.setParam("login", mContext, "APP_TRACK_USER_PHONE", binding.etPhone.getText().toString().trim());

                // Posted before finish so listeners learn of the login while this screen is still
                // closing.
                RxBus.getInstance().post(new LoginSuccessEvent());
                mContext.finish();
            }

            @Override
            public void onFailed(Throwable throwable) {
                Properties properties = new Properties();
                properties.put("userPhone", finalPhone);
                // The stored id is appended without a cast, so the default 0 becomes "0".
                properties.put("userId", ""+SPUtils.getParam("login", mContext, "user_id", 0));
                properties.put("LoginStatus", "Login failed");
                properties.put("Exception", throwable.toString());
                ReportUtil.report("USER_LOGIN", properties);
                LogSvr.w(TAG,"登录失败:"+throwable.toString());
                closeProgressDialog();
                // The code row is handed to FailException together with the error, so the failure
                // handling has access to that row.
                FailException.setLoginThrowable(mContext, binding.llCode, throwable);

            }
        });
    }

    /**
     * Requests an IM user signature for userId and reads it from bean.data; failures are ignored.
     */
    private void getIMUserSign(int userId) {

        viewModel.getIMUserSign(userId, new RequestImpl() {
            @Override
            public void onSuccess(Object object) {
                IMUserSignBean bean = (IMUserSignBean) object;
                String userSign = bean.data;

                SPUtils.getParam("login", mContext, "LOGIN_IM_USER_SIGN", userSign);
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    /**
     * Both subscriptions go through addSubscrebe. A finished registration closes this screen. A
     * finished password reset clears the phone and password so the old credentials are not left
     * filled in.
     */
    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(RegisterSuccessEvent.class).subscribe(new Consumer<RegisterSuccessEvent>() {
            @Override
            public void accept(RegisterSuccessEvent s) throws Exception {
                mContext.finish();
            }
        }));

        addSubscrebe(RxBus.getInstance().toFlowable(FindSuccessEvent.class).subscribe(new Consumer<FindSuccessEvent>() {
            @Override
            public void accept(FindSuccessEvent s) throws Exception {
                binding.etPhone.setText("");
                binding.etPassword.setText("");
            }
        }));
    }


}
