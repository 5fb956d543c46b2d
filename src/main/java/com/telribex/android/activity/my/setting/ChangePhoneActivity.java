/*
 * Lets a signed-in user request an SMS code for a new phone number and then submit that code to
 * move the account to the number. Clicks are routed by onClick. The code request validates the
 * number, posts it through ChangePhoneViewModel, and on errCode 0 starts a countdown that keeps
 * the button disabled. The change request, on errCode 0, saves the new number under the "login"
 * preferences and then ends the session: it clears the token and user info, posts bus events and
 * opens LoginActivity. initData must run before any click, since both handlers write into the maps
 * it creates.
 */
package com.telribex.android.activity.my.setting;

import android.content.Intent;
import android.view.View;

import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.UserChangePhoneBean;
import com.telribex.android.bean.event.ChangePhoneSuccessEvent;
import com.telribex.android.databinding.ActivityChangePhoneBinding;
import com.telribex.android.httplib.TokenHelper;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.live.model.MySelfInfo;
import com.telribex.android.net.RequestMapHelper;
import com.telribex.android.push.PushManager;
import com.telribex.android.rxbus.ExitLoginSuccessEvent;
import com.telribex.android.util.RegularUtils;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import lib.beebird.util.log.LogSvr;

import okhttp3.RequestBody;

public class ChangePhoneActivity extends BaseActivity<ActivityChangePhoneBinding, ChangePhoneViewModel> implements View.OnClickListener {

    private static final String TAG = "ChangePhoneActivity";
    /**
     * Reused for every code request; each call overwrites the same three keys, so the body never
     * carries stale extra entries.
     */
    private HashMap<String, String> mCodeMap;
    /**
     * Reused for every change request, holding only "code" and "new_phone", both overwritten on
     * each submit.
     */
    private HashMap<String, String> mChangePhoneMap;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {

        mCodeMap = new HashMap<>();
        mChangePhoneMap = new HashMap<>();
    }

    @Override
    protected void initViews() {

        binding.topBar.tvTitle.setText("更换手机号");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        // The stored number defaults to "", and in that case the view keeps whatever text the
        // layout gives it.
        String phone = (String) SPUtils.getParam("login", mContext, "USER_PHONE", "");
        if (!StringUtils.isEmpty(phone)) {
            binding.tvPhoneNumber.setText(phone);
        }
    }

    @Override
    protected void initListener() {

        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvGet.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
    }

    @Override
    protected ChangePhoneViewModel getViewModel() {

        return new ChangePhoneViewModel();
    }

    @Override
    public void onClick(View v) {

        // Unmatched ids fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.iv_left_icon:
                finish();
                break;
            case R.id.ivClear:
                binding.etPhone.setText("");
                break;
            case R.id.tvChange:
                userChangePhone();
                break;
            case R.id.tv_get:
                getUserChangePhoneMsgCode();
                break;
        }
    }

    /**
     * @describe : 获取更换手机号验证码
     */
    private void getUserChangePhoneMsgCode() {

        // A number passes if either the mainland or the HK pattern matches; it is rejected only
        // when both fail.
        String phone = binding.etPhone.getText().toString().trim();
        //手机号校验
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "电话号码格式错误");
            return;
        }

        mCodeMap.put("countryCode", "86");
        mCodeMap.put("phone", phone);
        mCodeMap.put("type", "changePhone");
        // The dialog opened here is closed first thing in both callbacks, so it cannot stay open
        // after a reply or an error.
        showNoTipProgressDialog();

        RequestBody requestBody = RequestMapHelper.makeRequest(mCodeMap);
        viewModel.getUserChangePhoneMsg(requestBody, new RequestImpl() {

            @Override
            public void onSuccess(Object response) {

                closeProgressDialog();
                // A null response closes the dialog but shows nothing and starts no countdown.
                BaseBean baseBean = (BaseBean) response;
                if (baseBean != null) {
                    int errCode = baseBean.errCode;
                    String errMsg = baseBean.errMsg;
                    if (errCode == 0) {
                        updateSmsCodeState();
                    } else {
                        ToastHelper.showToast(mContext, errMsg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable error) {

                closeProgressDialog();
                FailException.setThrowable(mContext, error);
            }
        });
    }

    /**
     * @describe : 验证码状态更新，60秒倒计时
     */
    private void updateSmsCodeState() {

        // interval(0, 1s) with take(61) emits ticks 0 through 60, and map turns each tick into 60
        // - tick. Tick 0 shows "60秒", tick 59 shows "1秒" and tick 60 shows "0秒", so the button
        // stays disabled for about 60 seconds before onComplete re-enables it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {

                        return (60 - aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        binding.tvGet.setEnabled(false);
                        binding.tvGet.setTextColor(getResources().getColor(R.color.black_97));
                        binding.tvGet.setBackgroundResource(R.drawable.shape_stroke_null_solid_black_97_corners_20);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Registers the countdown's disposable with BaseActivity through
                        // addSubscrebe.
                        addSubscrebe(d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                        binding.tvGet.setText(aLong + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // Restores the enabled text, colour and background that doOnSubscribe
                        // replaced.
                        binding.tvGet.setEnabled(true);
                        binding.tvGet.setText("获取验证码");
                        binding.tvGet.setTextColor(getResources().getColor(R.color.color_488));
                        binding.tvGet.setBackgroundResource(R.drawable.shape_stroke_null_solid_black_ef_corners_20);
                    }
                });
    }

    /**
     * @describe : 用户更换手机号
     */
    private void userChangePhone() {

        // The number is read again from the field at submit time, not taken from mCodeMap, and
        // goes through the same two-pattern check as the code request.
        String phone = binding.etPhone.getText().toString().trim();
        if (!RegularUtils.checkPhoneRegular(phone) && !RegularUtils.checkHKPhoneRegular(phone)) {
            ToastHelper.showToast(mContext, "手机号码格式错误");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastHelper.showToast(mContext, "请输入验证码");
            return;
        }
        // Only the code's presence is checked here; its correctness is judged by the server's
        // errCode.
        mChangePhoneMap.put("code", code);
        mChangePhoneMap.put("new_phone", phone);
        showNoTipProgressDialog();
        RequestBody requestBody = RequestMapHelper.makeRequest(mChangePhoneMap);
        viewModel.userChangePhone(requestBody, new RequestImpl() {
            @Override
            public void onSuccess(Object response) {

                closeProgressDialog();
                // A null response closes the dialog and does nothing else, leaving the user on
                // this screen.
                UserChangePhoneBean changePhoneBean = (UserChangePhoneBean) response;
                if (changePhoneBean != null) {
                    int errCode = changePhoneBean.errCode;
                    String errMsg = changePhoneBean.errMsg;
                    if (errCode == 0) {
                        LogSvr.i(TAG, "<--修改手机号成功-->");
                        ToastHelper.showToast(mContext, "修改成功,请重新登录");
                        // Saved under the same key that initViews reads, before the session is
                        // torn down.
                        SPUtils.setParam("login", mContext, "USER_PHONE", phone);
                        exitLoginSuccess();
                    } else {
                        LogSvr.i(TAG, "<--修改手机号失败-->" + errMsg);
                        ToastHelper.showToast(mContext, errMsg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable error) {

                closeProgressDialog();
                FailException.setThrowable(mContext, error);
            }
        });
    }

    //退出
    private void exitLoginSuccess() {

        // Announces the phone change first. Then it clears the token, resets MySelfInfo and the
        // cached user, and removes the push alias. It then posts ExitLoginSuccessEvent, opens the
        // login screen and finishes this one.
        RxBus.getInstance().post(new ChangePhoneSuccessEvent());
        TokenHelper.getInstance(this).clearTokenBean();
        MySelfInfo.getInstance().init();
        MyApplication.getInstance().setmUserInfo(null);
        PushManager.getInstance().deleteAlias(0);
        RxBus.getInstance().post(new ExitLoginSuccessEvent());
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }

}
