/*
 * Shows one device's details and its login history, and lets the user toggle that device's trust
 * with a switch. The device arrives as a serializable extra; without it the header stays empty and
 * no history is requested. History loads in pages keyed by an id cursor. Refresh restarts from 0
 * and replaces the list, while load-more continues from the last record's id. A flag set by the
 * refresh and load-more listeners tells the shared loader which case runs, and it is reset once
 * the response or error is handled.
 */
package com.telribex.android.activity.my.setting.device;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.bean.MyDeviceBean;
import com.telribex.android.bean.MyDeviceLoginBean;
import com.telribex.android.databinding.ActivityMyDeviceLoginHistoryBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.beebird.util.log.LogSvr;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设备详情及登录历史
 */
public class MyDeviceLoginHistoryActivity extends BaseActivity<ActivityMyDeviceLoginHistoryBinding, DeviceViewModel> {

    private static final String TAG = "MyDeviceLoginHistoryActivity";

    private MyDeviceBean.DataBean mDevice;
    private DeviceLoginHistoryAdapter mAdapter;

    //设备登录历史
    private List<MyDeviceLoginBean.DataBean> mHistoryList;

    private Map<String, String> mParams;
    /**
     * Is true only between a load-more gesture and the end of its response; getCourseFinished sets
     * it back to false.
     */
    private boolean mIsLoadMore = false;
    /**
     * The paging cursor: 0 for the first page, otherwise the id of the last record received.
     */
    private int newId = 0;

    @Override
    protected void initData() {
        mDevice = (MyDeviceBean.DataBean) getIntent().getSerializableExtra("deviceInfo");
        mParams = new HashMap<>(); //获取登录历史params
        mHistoryList = new ArrayList<>(); //设备登录历史
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("设备详情");
        binding.topBar.tvRightText.setVisibility(View.GONE);

        if (null != mDevice){
            if (!StringUtils.isEmpty(mDevice.phoneModel)){
                binding.tvDeviceName.setText(mDevice.phoneModel);
            }else {
                // Without a model name the OS value is shown followed by 未知; for example, os
                // "Android" gives "Android未知".
                binding.tvDeviceName.setText(String.format("%s未知",mDevice.os));
            }
            // Only a trust value of 1 counts as trusted for the switch and label.
            if (mDevice.trust == 1){
                binding.swBan.setChecked(true);
                binding.tvTrust.setText("当前设备：信任");
            }else {
                binding.swBan.setChecked(false);
                binding.tvTrust.setText("当前设备：未信任");
            }
        }

        binding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DeviceLoginHistoryAdapter(R.layout.item_of_my_device_login_info,mHistoryList);
        binding.rvHistory.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        //返回
        binding.topBar.ivLeftIcon.setOnClickListener(view -> finish());
        //刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsLoadMore = false;
            getHistory();
        });
        //加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mIsLoadMore = true;
            getHistory();
        });
        //切换信任状态
        binding.swBan.setOnClickListener(view -> trustDeviceRequest(mDevice));

        // The first page is also requested here. mIsLoadMore is still false, so the cursor starts
        // at 0.
        getHistory();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_device_login_history;
    }

    @Override
    protected DeviceViewModel getViewModel() {
        return new DeviceViewModel();
    }


    private void getHistory(){
        // A refresh resets the cursor to 0, while load-more reuses the last id kept from the
        // previous response.
        if (!mIsLoadMore){
            newId = 0;
            loadData(newId);
            return;
        }
        loadData(newId);
    }

    private void loadData(long id){
        if (null == mDevice){
            return;
        }
        // mParams is also used by trustDeviceRequest, so a status key left by a trust toggle is
        // sent with later history requests too.
        mParams.put("deviceId",mDevice.deviceId);
        // The cursor is sent as a string, for example id 57 becomes "57".
        mParams.put("id",id+"");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(mParams));
        viewModel.getDeviceLoginHistory(requestBody, new RequestImpl() {
            @Override
            public void onSuccess(Object success) {
                MyDeviceLoginBean historyBean = (MyDeviceLoginBean) success;
                getHistoryList(historyBean);
            }

            @Override
            public void onFailed(Throwable error) {
                getCourseFinished();
                FailException.setThrowable(mContext,error);
            }
        });
    }

    private void getHistoryList(MyDeviceLoginBean historyBean){
        LogSvr.i(TAG,"get device login history data success ");
        // On refresh the old rows are removed before the new page is added, so the list then holds
        // only the first page.
        if (!mIsLoadMore){
            mHistoryList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Expects data to be non-null. An empty page shows the no-more toast on load-more, and on
        // refresh leaves the list empty.
        if (historyBean.data.size()==0){
            if (mIsLoadMore){
                ToastHelper.showToast(mContext,"没有更多数据了");
            }
        }else {
            List<MyDeviceLoginBean.DataBean> list = historyBean.data;
            //update Id from the last
            newId = list.get(list.size()-1).id;
            mHistoryList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

        getCourseFinished();
    }

    private void getCourseFinished(){
        // Both indicators are finished because the same path serves refresh and load-more.
        // Clearing the flag makes the next getHistory a refresh unless a load-more gesture sets it
        // again.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        mIsLoadMore = false;
    }

//注意:requestBody中的属性值必须类型和后台定义的对应，若出入会引起requestBody解析异常。
    private void trustDeviceRequest(MyDeviceBean.DataBean deviceInfo){
        // The trust value is captured before the request, so the callbacks know the state the
        // switch had before the click.
        final int trust = deviceInfo.trust; //信任状态
        mParams.put("deviceId",deviceInfo.deviceId); //设备Id
        if (trust == 0){
            mParams.put("status","1"); //设备信任状态
        }else {
            mParams.put("status","0"); //设备未信任状态
        }
        showProgressDialog();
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
                    if (trust == 1){
                        // Only mDevice and this screen change; the device list screen refetches on
                        // resume to show the new state.
                        mDevice.trust = 0;
                        binding.swBan.setChecked(false);
                        binding.tvTrust.setText("当前设备：未信任");
                    }else {
                        mDevice.trust = 1;
                        binding.swBan.setChecked(true);
                        binding.tvTrust.setText("当前设备：信任");
                    }
                }else {
                    // On a non-zero errCode the switch is put back to the state it had before the
                    // click.
                    if (trust ==1){
                        binding.swBan.setChecked(true);
                    }else {
                        binding.swBan.setChecked(false);
                    }
                    ToastHelper.showToast(mContext,errMsg);
                }

            }

            @Override
            public void onFailed(Throwable error) {
                closeProgressDialog();
                // On a transport error the switch is put back in the same way, from the captured
                // trust value.
                binding.swBan.setChecked(trust == 1);
                FailException.setThrowable(mContext,error);
            }
        });
    }

}
