/*
 * Shows the user's devices in two lists, those flagged as in use and all others, and lets the user
 * toggle each device's trust flag. The device list is fetched on every resume, split on isUsing
 * into the two lists behind the two adapters, and counted in the header. Tapping a row's trust
 * button removes trust only after a confirmation dialog, but grants it at once. A successful
 * response flips the local flag and redraws both lists. Tapping a row opens the login-history
 * screen for that device.
 */
package com.telribex.android.activity.my.setting.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.MyDeviceBean;
import com.telribex.android.databinding.ActivityMyDeviceBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.DialogHelper;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设备管理
 */
public class MyDeviceActivity extends BaseActivity<ActivityMyDeviceBinding, DeviceViewModel> implements View.OnClickListener {

    private static final String TAG = "MyDeviceActivity";

    private MyDeviceAdapter mUseAdapter;
    private MyDeviceAdapter mOtherAdapter;
    //设备列表
    private List<MyDeviceBean.DataBean> mDeviceList;
    //当前设备
    private List<MyDeviceBean.DataBean> mUseList;
    //其他设备
    private List<MyDeviceBean.DataBean> mOtherList;

    private HashMap<String,String> mParams;
    private int userId;

    @Override
    protected void initData() {
        // When no login value is saved the id defaults to 0, and that 0 is what the list request
        // then sends as userId.
        userId = (Integer) SPUtils.getParam("login",mContext,"user_id",0);

        // The adapters are built on these same list instances, so later updates clear and refill
        // them in place instead of assigning new lists.
        mUseList = new ArrayList<>();
        mOtherList = new ArrayList<>();
        mDeviceList = new ArrayList<>();

        // Shared by every trust request; the deviceId and status keys are overwritten on each
        // call.
        mParams = new HashMap<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up trust changes made on the history screen, which has
        // its own trust switch.
        getDeviceList();
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("设备管理");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        binding.topBar.tvRightText.setTextColor(mContext.getResources().getColor(R.color.color_3C7));

        mUseAdapter = new MyDeviceAdapter(R.layout.item_of_my_device,mUseList);
        binding.rvUseDevice.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvUseDevice.setAdapter(mUseAdapter);

        mOtherAdapter = new MyDeviceAdapter(R.layout.item_of_my_device,mOtherList);
        binding.rvOtherDevice.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvOtherDevice.setAdapter(mOtherAdapter);
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);

        // Child clicks come from tvTrust, which MyDeviceAdapter registers on every row; position
        // indexes mUseList because that list backs this adapter.
        mUseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tvTrust: {
                    MyDeviceBean.DataBean deviceInfo = mUseList.get(position);
                    //当前设备不能取消信任
                    if (deviceInfo.state == 1){
                        return;
                    }
                    //取消信任
                    if (deviceInfo.trust == 1){
                        userConfirm(deviceInfo);
                        //信任
                    }else {
                        trustDeviceRequest(deviceInfo);
                    }

                    break;
                }
            }
        });


        mOtherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tvTrust: {
                    // Same handling as the in-use list, but the position indexes mOtherList.
                    MyDeviceBean.DataBean deviceInfo = mOtherList.get(position);
                    //当前设备不能取消信任
                    if (deviceInfo.state == 1){
                        return;
                    }
                    //取消信任
                    if (deviceInfo.trust == 1){
                        userConfirm(deviceInfo);
                    //信任
                    }else {
                        trustDeviceRequest(deviceInfo);
                    }
                    break;
                }
            }
        });


        mUseAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyDeviceBean.DataBean deviceInfo = mUseList.get(position);
            Intent intent = new Intent(mContext,MyDeviceLoginHistoryActivity.class);
            // The history screen reads this bean back with getSerializableExtra and changes only
            // its own copy; the onResume reload brings those changes back into this screen.
            intent.putExtra("deviceInfo",deviceInfo);
            startActivity(intent);
        });

        mOtherAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyDeviceBean.DataBean deviceInfo = mOtherList.get(position);
            Intent intent = new Intent(mContext,MyDeviceLoginHistoryActivity.class);
            intent.putExtra("deviceInfo",deviceInfo);
            startActivity(intent);
        });

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_device;
    }

    @Override
    protected DeviceViewModel getViewModel() {
        return new DeviceViewModel();
    }

    /**
     * get device data
     */
    private void getDeviceList(){
        // Both callbacks close the progress dialog, so each must keep its closeProgressDialog call
        // or the dialog stays up.
        showProgressDialog();
        viewModel.getMyDeviceList(userId, new RequestImpl() {
            @Override
            public void onSuccess(Object success) {
                closeProgressDialog();
                MyDeviceBean deviceBean = (MyDeviceBean) success;
                loadDeviceSuccess(deviceBean);
            }

            @Override
            public void onFailed(Throwable error) {
                closeProgressDialog();
                FailException.setThrowable(mContext,error);
            }
        });
    }

    private void loadDeviceSuccess(MyDeviceBean deviceBean){
        // A null bean is ignored; a non-zero errCode shows the server's message.
        if (null != deviceBean){
            int errCode = deviceBean.errCode;
            String errMsg =deviceBean.errMsg;
            if (errCode == 0){
                List<MyDeviceBean.DataBean> deviceList= deviceBean.data;
                // When data is null or empty nothing is cleared, so whatever lists were shown
                // before stay on screen.
                if (null != deviceList && deviceList.size() > 0){
                    mDeviceList.clear();
                    mDeviceList.addAll(deviceList);
                    setDifferentList();
                }
            }else {
                ToastHelper.showToast(mContext,errMsg);
            }
        }
    }

    private void setDifferentList(){
        if (mDeviceList.size() > 0){
            mUseList.clear();
            mOtherList.clear();
            // The count covers both groups. For example, three devices with one in use show
            // "全部设备（3个）", with one row in the upper list and two in the lower.
            binding.tvAllDevice.setText(String.format("全部设备（%d个）",mDeviceList.size()));
            for (int i = 0; i < mDeviceList.size(); i++) {
                // Only isUsing == 1 goes to the in-use list; 0 or any other value goes to the
                // other list.
                if (mDeviceList.get(i).isUsing == 1){
                    LogSvr.i(TAG,"用户的当前设备--->"+mDeviceList.get(i).deviceId);
                    mUseList.add(mDeviceList.get(i));
                }else {
                    LogSvr.i(TAG,"用户的其他设备--->"+mDeviceList.get(i).deviceId);
                    mOtherList.add(mDeviceList.get(i));
                }
            }
            // Both lists were rebuilt, so both adapters must redraw.
            mUseAdapter.notifyDataSetChanged();
            mOtherAdapter.notifyDataSetChanged();
        }
    }

    private void userConfirm(MyDeviceBean.DataBean deviceInfo){
        // Cancel only closes the dialog; confirm sends the trust change, which for a trusted
        // device sends status "0".
        DialogHelper.getInstance().build(mContext)
                .setTitle("提示")
                .setMessage("是否取消信任?")
                .setCancelable(true)
                .setNegativeButton("取消",(dialog, which) -> { dialog.cancel(); })
                .setPositiveButton("确定",(dialog, which) -> {
                    trustDeviceRequest(deviceInfo);
                    dialog.dismiss();
                }).show();
    }


    //注意:requestBody中的属性值必须类型和后台定义的对应，若出入会引起requestBody解析异常。
    private void trustDeviceRequest(MyDeviceBean.DataBean deviceInfo){
        // The trust value is captured before the request, so the success callback flips from the
        // value that was sent.
        final int trust = deviceInfo.trust; //信任状态
        mParams.put("deviceId",deviceInfo.deviceId); //设备Id
        // status is the target state as a string: trust 0 sends "1", and any other trust value
        // sends "0".
        if (trust == 0){
            mParams.put("status","1"); //设备信任状态
        }else {
            mParams.put("status","0"); //设备未信任状态
        }
        showProgressDialog();
        // Gson turns the string map into a flat JSON object such as {"deviceId":"…","status":"1"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(mParams));
        viewModel.deviceTrust(requestBody, new RequestImpl() {
            @Override
            public void onSuccess(Object success) {
                closeProgressDialog();
                BaseBean baseBean = (BaseBean) success;
                int errCode = baseBean.errCode;
                String errMsg =baseBean.errMsg;
                if (errCode == 0){
                    ToastHelper.showToast(mContext,"操作成功");
                    // The local flag changes only when errCode is 0. Both adapters redraw because
                    // the device may sit in either list.
                    if (trust == 1){
                        deviceInfo.trust = 0;
                    }else {
                        deviceInfo.trust = 1;
                    }
                    mUseAdapter.notifyDataSetChanged();
                    mOtherAdapter.notifyDataSetChanged();
                }else {
                    ToastHelper.showToast(mContext,errMsg);
                }

            }

            @Override
            public void onFailed(Throwable error) {
                closeProgressDialog();
                // On a transport error the flag stays unchanged and FailException reports the
                // error.
                FailException.setThrowable(mContext,error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left_icon: {
                finish();
                break;
            }
        }
    }
}
