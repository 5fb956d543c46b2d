/*
 * Shows the delivery addresses of one course's users and exports them on request. The course id
 * and name come from the intent, and a single fetch in initData fills mAddressList, which backs
 * the adapter. tvNoData shows whenever that list is empty. The right icon opens a confirm dialog.
 * Confirming encodes the list with UserAddressManager, saves it with the course name and id, and
 * reports an EXPORT_USERS_ADDRESS event.
 */
package com.telribex.android.activity.my.address;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telribex.android.R;
import com.telribex.android.activity.my.address.adapter.UserAddressAdapter;
import com.telribex.android.activity.my.address.manager.UserAddressManager;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.databinding.ActivityExportAddressBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lib.beebird.report.ReportUtil;

public class ExportAddressActivity extends BaseActivity<ActivityExportAddressBinding,AddressViewModel> implements View.OnClickListener {

    private static final String TAG = "ExportAddressActivity";
    /**
     * Created in initData before initViews hands it to the adapter, which then displays this same
     * list object.
     */
    private List<AddressBean.DataBean> mAddressList;
    private UserAddressAdapter mAdapter;
    private String courseName;
    private int courseId;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_export_address;
    }

    @Override
    protected void initData() {
        mAddressList = new ArrayList<>();

        Intent intent = getIntent();
        // A missing extra gives 0, which is sent as the course id "0".
        courseId = intent.getIntExtra("course_id",0);
        courseName = intent.getStringExtra("course_name");
        getAddress(courseId + "");
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("用户地址");
        mAdapter = new UserAddressAdapter(R.layout.item_user_address, mAddressList);
        binding.rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvAddress.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        binding.topBar.ivRightIcon.setOnClickListener(this);
        binding.topBar.ivLeftIcon.setOnClickListener(this);
    }


    private void getAddress(String courseId) {
        showProgressDialog();
        viewModel.getCourseAddressList(courseId, new RequestImpl() {
            @Override
            public void onSuccess(Object response) {
                closeProgressDialog();
                AddressBean addressBean = (AddressBean) response;
                // Appends to the list the adapter shows, then refreshes it. Only one fetch
                // happens, so the list holds exactly one response.
                mAddressList.addAll(addressBean.data);
                mAdapter.notifyDataSetChanged();
                getCourseFinished();
            }

            @Override
            public void onFailed(Throwable e) {
                // The list stays empty on failure, so getCourseFinished shows the no-data text.
                FailException.setThrowable(mContext,e);
                closeProgressDialog();
                getCourseFinished();
            }
        });
    }

    /**
     * Called after both success and failure, so the placeholder always matches the list once
     * loading ends.
     */
    private void getCourseFinished() {
        if (mAddressList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected AddressViewModel getViewModel() {
        return new AddressViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_icon:
                finish();
                break;
            case R.id.iv_right_icon:
                // Nothing to export, so the tap is ignored and no dialog opens.
                if (mAddressList.size() <= 0){
                    return;
                }
                exportAddress();
                break;
        }
    }

    private void exportAddress() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("导出用户收货地址");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // saveCode runs first because its result is the code saveAddress stores together with
            // the course name and id.
            String addressCode = UserAddressManager.instance().saveCode(mAddressList);
            UserAddressManager.instance().saveAddress(mContext, addressCode,courseName,courseId+"");
            Properties properties = new Properties();
            properties.put("userId", ((int) SPUtils.getParam("login", mContext, "user_id", 0)) + "");
            // USER_PHONE falls back to "" when not stored. The event does not include the address
            // data itself.
            properties.put("userPhone", SPUtils.getParam("login", mContext, "USER_PHONE", ""));
            ReportUtil.report("EXPORT_USERS_ADDRESS", properties);
        });
        // The screen stays open after either button.
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
