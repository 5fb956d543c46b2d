/*
 * Customer-service screen that lists frequent questions and opens the chat SDK's conversation
 * screen. initData creates the question list and asks ServiceOnLineViewModel to load it, and the
 * adapter shows that same list once it is refilled. Tapping a question stores its answer in
 * content and starts the permission flow, and the service button starts the same flow without
 * touching content. The first time, a dialog explains the permissions, and confirming it saves a
 * preference flag so later taps skip the dialog. When every permission is held, enterServer builds
 * the client info, opens the chat with content as a pre-filled message, and clears content.
 */
package com.telribex.android.activity.my.connectservice;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.telribex.android.MyApplication;
import com.telribex.android.R;
import com.telribex.android.activity.my.setting.IssueActivity;
import com.telribex.android.adapter.ServiceAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseServerQuestionListInfo;
import com.telribex.android.bean.ServerQuestionBean;
import com.telribex.android.bean.UserInfoBean;
import com.telribex.android.databinding.ActivityServiceBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.DialogUtil;
import com.telribex.android.util.MQGlideImageLoader4;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ServiceActivity extends BaseActivity<ActivityServiceBinding, ServiceOnLineViewModel> implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Shared with mAdapter and refilled in place, so notifyDataSetChanged shows new data without a
     * new adapter.
     */
    private List<ServerQuestionBean> mServiceQuestionList;

    private ServiceAdapter mAdapter;

    /**
     * Used both to request permissions and to filter the EasyPermissions result callbacks.
     */
    private static final int PERMISSION_CODE_SERVER = 1001;

    /**
     * All of these must be held at once before the chat opens; holding only some of them still
     * triggers a request.
     */
    private static final String[] SERVER_PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Answer of the last tapped question, sent as the chat's pre-filled message; "" means nothing
     * is pre-filled.
     */
    private String content = "";

    @Override
    protected int setContentLayout() {
        return R.layout.activity_service;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(mContext, ContextCompat.getColor(mContext, R.color.white), 0); // 用颜色值设置状态栏颜色
        StatusBarUtil.setLightMode(this); //灰色的状态栏
        // The list must exist before the adapter is created on it and before the response fills
        // it.
        mServiceQuestionList = new ArrayList<>();
        getServerQuestionList();

    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("客服");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);
        mAdapter = new ServiceAdapter(R.layout.item_of_service, mServiceQuestionList);
        binding.rvService.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvService.setAdapter(mAdapter);
    }


    private void getServerQuestionList() {
        viewModel.getServerQuestionList(new RequestImpl() {
            @Override
            public void onSuccess(Object model) {
                ResponseServerQuestionListInfo info = (ResponseServerQuestionListInfo) model;
                // Clearing first means a repeated load replaces the items instead of appending
                // duplicates.
                mServiceQuestionList.clear();
                mServiceQuestionList.addAll(info.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure the list keeps whatever it showed before.
                FailException.setThrowable(mContext, throwable);
            }

        });
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvIssue.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The answer is stored before any dialog or permission prompt, so it is still
                // there when onPermissionsGranted opens the chat later.
                content = mServiceQuestionList.get(position).getAnswer();
                // The flag defaults to false, so the explanation dialog shows until its callback
                // has run once.
                if (!(boolean) SPUtils.getParam("login", mContext, "SERVICE_REQUEST_PERMISSION", false)) {
                    DialogUtil.showDialog(mContext, getString(R.string.permission_tips), getString(R.string.permission_server_tips), mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.color_488),
                            (dialogInterface, i) -> {
                                // The flag is saved before the check, so a later denial does not
                                // bring the dialog back.
                                SPUtils.setParam("login", mContext, "SERVICE_REQUEST_PERMISSION", true);

                                checkServerPermission();
                            });

                } else {
                    checkServerPermission();
                }
            }
        });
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
            case R.id.tv_issue:
                startActivity(new Intent(mContext, IssueActivity.class));
                break;
            case R.id.tv_service:

                // This path leaves content unchanged: normally "", but if a question tap ended in
                // denied permissions, its answer is still pending and gets sent here.
                if (!(boolean) SPUtils.getParam("login", mContext, "SERVICE_REQUEST_PERMISSION", false)) {
                    DialogUtil.showDialog(mContext, getString(R.string.permission_tips), getString(R.string.permission_server_tips), mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.color_488),
                            (dialogInterface, i) -> {
                                SPUtils.setParam("login", mContext, "SERVICE_REQUEST_PERMISSION", true);
                                checkServerPermission();
                            });
                } else {
                    checkServerPermission();
                }
                break;
        }
    }

    private void checkServerPermission() {
        // Below Android 6.0 permissions are granted at install, so the chat opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = SERVER_PERMISSIONS;
            if (EasyPermissions.hasPermissions(mContext, permissions)) {
                enterServer();
            } else {
                // The string is the rationale EasyPermissions shows if the user has refused
                // before.
                EasyPermissions.requestPermissions(this, "请允许所需权限", PERMISSION_CODE_SERVER, permissions);
            }
        } else {
            enterServer();
        }
    }

    private void enterServer() {
        MQImage.setImageLoader(new MQGlideImageLoader4());

        UserInfoBean user = MyApplication.getInstance().getmUserInfo();
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", user.getUsername()); //设置用户昵称
        clientInfo.put("avatar", user.getHeadimg()); //头像字段
        clientInfo.put("gender", user.getSexStr()); //男、女
        clientInfo.put("tel", user.getPhoneStr());
        // The client info and customized id tie the chat session to the logged-in user's profile
        // and id.
        startActivity(new MQIntentBuilder(this)
                .setClientInfo(clientInfo)
                .setPreSendTextMessage(content)
                .setCustomizedId(MyApplication.getInstance().getmUserInfo().getId() + "")  //设置用户id
                .build());
        // Cleared after launch, so the service button does not resend an answer from an earlier
        // tap.
        content = "";
    }

    // 转发给 EasyPermissions 解析
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the grant and denial callbacks below would never run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only this screen's request code opens the chat, and only once every permission is held.
        if (requestCode == PERMISSION_CODE_SERVER && EasyPermissions.hasPermissions(mContext, SERVER_PERMISSIONS)) {
            enterServer();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a toast, and the chat stays closed until the user tries again.
        if (requestCode == PERMISSION_CODE_SERVER) {
            ToastHelper.showToast(mContext, "权限被拒");
        }
    }

}
