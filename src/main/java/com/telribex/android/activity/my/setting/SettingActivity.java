/*
 * Settings screen: each row opens another screen or starts an action, and all taps go through one
 * click handler. Logging out and the account-closing dialog both call the server logout, then
 * clear the local session and open the login screen, whether the call succeeded or failed. A
 * user-config request decides whether the address-export row is shown. The share dialog sends one
 * web card to the chosen platform through the UMeng share SDK, and the results come back through
 * shareListener.
 */
package com.telribex.android.activity.my.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.my.address.ExportCourseActivity;
import com.telribex.android.activity.my.setting.device.MyDeviceActivity;
import com.telribex.android.activity.user.LoginActivity;
import com.telribex.android.activity.user.UserPrivacyActivity;
import com.telribex.android.activity.user.UserRefundActivity;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.UserConfig;
import com.telribex.android.bean.event.ChangePhoneSuccessEvent;
import com.telribex.android.databinding.ActivitySettingBinding;
import com.telribex.android.httplib.TokenHelper;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.live.model.MySelfInfo;
import com.telribex.android.push.PushManager;
import com.telribex.android.rxbus.ChangePasswordSuccessEvent;
import com.telribex.android.rxbus.ExitLoginSuccessEvent;
import com.telribex.android.util.DialogUtil;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.ShareDialog;

import java.util.List;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "SettingActivity";
    /**
     * Bottom sheet of share targets. It is created in initData and gets its click listener in
     * initListener, so initData must run first or setShareClickListener would be called on null.
     */
    private ShareDialog mShareDialog;
    /**
     * Request codes that onPermissionsGranted and onPermissionsDenied compare against to choose
     * their action or message.
     */
    private static final int PERMISSION_CODE_SERVER = 1001;
    private static final int PERMISSION_CODE = 1003;
    /**
     * Admin flag from the user config: 1 shows the export row and any other value hides it.
     */
    private int isAdamin;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // White status bar with dark icons; light mode is what keeps the icons visible on the
        // white background.
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
        // The config arrives asynchronously, so the export row's visibility changes only after the
        // response comes back.
        getAdmin();
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("设置");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        initRxBus();
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvExitLogin.setOnClickListener(this);
        binding.llUserInfo.setOnClickListener(this);
        binding.llChangePhone.setOnClickListener(this);
        binding.llChangePassword.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llIssue.setOnClickListener(this);
        binding.llUserPrivacy.setOnClickListener(this);
        binding.llUserRefund.setOnClickListener(this);
        binding.llExportAddress.setOnClickListener(this);
        binding.llShareApp.setOnClickListener(this);
        binding.llDevice.setOnClickListener(this);
        binding.llAccountLogout.setOnClickListener(this);

        // Every branch builds the same web card (title, logo thumbnail, description) and differs
        // only in the SHARE_MEDIA target. A type that matches no case does nothing.
        mShareDialog.setShareClickListener(type->{
            switch (type) {
                case SHARE_TO_FRIEND:
                    UMWeb webToFriend = new UMWeb("http://app.example");
                    webToFriend.setTitle(getString(R.string.share_app_title));
                    webToFriend.setThumb(new UMImage(this, R.mipmap.login_logo));
                    webToFriend.setDescription(getString(R.string.share_app_des));
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(webToFriend)
                            .setCallback(shareListener)
                            .share();
                    break;
                case SHARE_TO_CIRCLE:
                    UMWeb webToCircle = new UMWeb("http://app.example");
                    webToCircle.setTitle(getString(R.string.share_app_title));
                    webToCircle.setThumb(new UMImage(this, R.mipmap.login_logo));
                    webToCircle.setDescription(getString(R.string.share_app_des));
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(webToCircle)
                            .setCallback(shareListener)
                            .share();
                    break;
                case SHARE_TO_QQ:
                    UMWeb webToQQ = new UMWeb("http://app.example");
                    webToQQ.setTitle(getString(R.string.share_app_title));
                    webToQQ.setThumb(new UMImage(this, R.mipmap.login_logo));
                    webToQQ.setDescription(getString(R.string.share_app_des));
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(webToQQ)
                            .setCallback(shareListener)
                            .share();
                    break;
                case SHARE_TO_QQ_CIRCLE:
                    UMWeb webToQZone = new UMWeb("http://app.example");
                    webToQZone.setTitle(getString(R.string.share_app_title));
                    webToQZone.setThumb(new UMImage(this, R.mipmap.login_logo));
                    webToQZone.setDescription(getString(R.string.share_app_des));
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(webToQZone)
                            .setCallback(shareListener)
                            .share();
                    break;
                case SHARE_TO_SINA:
                    UMWeb webToSina = new UMWeb("http://app.example");
                    webToSina.setTitle(getString(R.string.share_app_title));
                    webToSina.setThumb(new UMImage(this, R.mipmap.login_logo));
                    webToSina.setDescription(getString(R.string.share_app_des));
                    new ShareAction(this)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(webToSina)
                            .setCallback(shareListener)
                            .share();
                    break;
            }

        });
    }

    /**
     * Receives the SDK's outcome for every share, but only if onActivityResult forwards results to
     * UMShareAPI. onStart is left empty, so nothing is shown when sharing begins.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SettingActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SettingActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SettingActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected SettingViewModel getViewModel() {
        return new SettingViewModel();
    }

    @Override
    public void onClick(View v) {
        // Each view registered in initListener maps to one case here; a view id with no case is
        // ignored.
        switch (v.getId()) {
            case R.id.tv_exit_login:
                showConfirmDialog();
                break;
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.ll_user_info:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.ll_change_phone:
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
                break;
            case R.id.ll_change_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.ll_issue:
                startActivity(new Intent(mContext, IssueActivity.class));
                break;
            case R.id.ll_user_privacy:
                UserPrivacyActivity.launch(this, 1);
                break;
            case R.id.ll_user_refund:
                UserRefundActivity.launch(this);
                break;
            case R.id.llExportAddress:
                Intent intent=new Intent(mContext, ExportCourseActivity.class);
                startActivity(intent);
                // Reports the export click after the export screen is started. user_id falls back
                // to 0 and the phone to an empty string when they are not stored; a stored id of
                // 42 is sent as the string "42".
                Properties properties = new Properties();
                properties.put("userId", ((int) SPUtils.getParam("login", mContext, "user_id", 0)+""));
                properties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));
                ReportUtil.report("EXPORT_ADDRESS_CLICK", properties);

                break;
            case R.id.llShareApp:
                mShareDialog.show();
                break;
            case R.id.llAccountLogout:
                requestAccountLogout();
                break;
            case R.id.llDevice:
                startActivity(new Intent(mContext, MyDeviceActivity.class));
                break;

        }
    }

    /**
     * Shows the account-closing notice. Confirming runs the same exitLogin path as a plain logout,
     * and cancelling only dismisses the dialog.
     */
    private void requestAccountLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("账号注销申请已提交，在你注销账号前，我们将验证你的个人身份、安全状态、设备信息等。请你知悉并理解，注销账号的行为是不可逆的行为，当你注销账号后，在15个工作日内，我们将删除有关你的相关信息或进行匿名化处理。");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> exitLogin()).show();
    }

    /**
     * Shows a progress dialog without text and calls the server, closing the dialog on either
     * outcome. A failure is first reported through FailException, yet the local logout still runs
     * through exitLoginSuccess.
     */
    private void exitLogin() {
        showNoTipProgressDialog();
        viewModel.exitLogin(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                exitLoginSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
                exitLoginSuccess();
            }
        });
    }

    /**
     * Order matters here. The token, cached profile, user info and push alias are cleared before
     * ExitLoginSuccessEvent is posted, so subscribers see a logged-out state. This screen finishes
     * only after the login screen has been started.
     */
    private void exitLoginSuccess() {
        TokenHelper.getInstance(this).clearTokenBean();
        MySelfInfo.getInstance().init();
        MyApplication.getInstance().setmUserInfo(null);
        PushManager.getInstance().deleteAlias(0);
        RxBus.getInstance().post(new ExitLoginSuccessEvent());

        startActivity(new Intent(this, LoginActivity.class));
        mContext.finish();
    }

    /**
     * Closes this screen once a password or phone change succeeds on another screen. Both
     * subscriptions are handed to the base class through addSubscrebe.
     */
    private void initRxBus() {
        addSubscrebe(RxBus.getInstance().toFlowable(ChangePasswordSuccessEvent.class).subscribe(event -> mContext.finish()));
        addSubscrebe(RxBus.getInstance().toFlowable(ChangePhoneSuccessEvent.class).subscribe(event -> mContext.finish()));
    }

    /**
     * Asks for confirmation before logging out. The two colours are passed to DialogUtil, and the
     * only listener supplied is the one that calls exitLogin.
     */
    private void showConfirmDialog() {
        DialogUtil.showDialog(this, "是否退出登录？", "",
                mContext.getResources().getColor(R.color.black_BB_tran60),
                mContext.getResources().getColor(R.color.red_F2),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitLogin();
                    }
                });
    }

    /**
     * Reads the admin flag from the user config. On failure nothing happens, so the export row
     * keeps whatever visibility it already had.
     */
    private void getAdmin() {
        viewModel.getUserConfig(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                // The cast relies on getUserConfig passing its UserConfig response straight to
                // onSuccess.
                UserConfig config = (UserConfig) data;
                LogSvr.i(TAG, "系统参数：" + config.toString());
                isAdamin = config.data.admin;
                if (isAdamin == 1) {
                    binding.llExportAddress.setVisibility(View.VISIBLE);
                } else {
                    binding.llExportAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only a grant for the share request opens the share dialog.
        if (requestCode == PERMISSION_CODE) {
            mShareDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CODE) {
            ToastHelper.showToast(mContext, "分享" + getString(R.string.require_storage_permission));
        }
        if (requestCode == PERMISSION_CODE_SERVER) {
            ToastHelper.showToast(mContext, "权限被拒");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the platform app's result here to deliver the outcome to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 检测分享所需的存储权限
    private void checkSharePermission() {
        // Before API 23 permissions are granted at install time, so the dialog opens straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                mShareDialog.show();
            } else {
                // EasyPermissions shows the rationale text when needed. The answer comes back with
                // PERMISSION_CODE through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "分享权限需求",
                        PERMISSION_CODE, perms);
            }
        } else {
            mShareDialog.show();
        }
    }
}
