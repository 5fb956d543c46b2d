/*
 * Shows the signed-in user's saved shipping addresses and lets the user toggle a default, delete,
 * edit or add one, and optionally pick one to return to the caller. Each onResume fetches the list
 * through AddressViewModel for the user id in the "login" preferences and copies it into
 * mAddressList, the one list the adapter draws from. Row child taps go to setAddressDefault, to a
 * confirm dialog before deleteAddress, or to the edit screen. Row taps finish with a result only
 * when the "type" extra is 1 or 2. Every request shows the progress dialog and closes it in both
 * callbacks.
 */
package com.telribex.android.activity.my.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telribex.android.R;
import com.telribex.android.adapter.AddressAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.bean.BaseBean;
import com.telribex.android.databinding.ActivityMyAddressBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.net.RequestMapHelper;
import com.telribex.android.shop.cart.ConfirmDialog;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MyAddressActivity extends BaseActivity<ActivityMyAddressBinding, AddressViewModel> implements View.OnClickListener {
    private static final String TAG = "MyAddressActivity";
    private int mType = 0;//0:仅管理地址，1、2:点击地址后带结果返回
    /**
     * Result code used when type is 1. ADDRESS_RESULT_COURSE_CODE is used when type is 2. Both
     * results carry the chosen item under the "addressItem" extra.
     */
    public static final int ADDRESS_RESULT_CODE = 1003;
    public static final int ADDRESS_RESULT_COURSE_CODE = 1113;

    private AddressAdapter mAdapter;
    /**
     * Owned by this activity and handed to AddressAdapter in initViews. It is changed in place
     * with clear, addAll and remove, followed by notifyDataSetChanged, so the adapter keeps seeing
     * the same instance.
     */
    private List<AddressBean.DataBean> mAddressList;
    /**
     * Reused for every setAddressDefault call. Each call overwrites the same two keys, so no value
     * from an earlier call survives.
     */
    private HashMap<String, String> mParams;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, the manage-only mode in which row taps do nothing.
        // AddressSelectDialog starts this screen without the extra.
        mType = getIntent().getIntExtra("type", 0);
        // Must exist before initViews wraps it in the adapter.
        mAddressList = new ArrayList<>();

        mParams = new HashMap<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is fetched again each time the activity resumes, including when it returns from
        // the add or edit screen it opened.
        getAddressList();
    }

    private void getAddressList() {
        // Stored user id, or 0 when no login value is saved; the value is sent as it is.
        int userId = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        showProgressDialog();
        viewModel.queryAddress(userId, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();

                AddressBean addressBean = (AddressBean) result;
                if (addressBean != null) {
                    List<AddressBean.DataBean> dataList = addressBean.data;
                    // The list is replaced only when the response has at least one entry. A null
                    // body or an empty data list leaves the rows already shown unchanged.
                    if (dataList != null && dataList.size() > 0) {
                        mAddressList.clear();
                        mAddressList.addAll(addressBean.data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(Throwable error) {
                FailException.setThrowable(mContext, error);
                closeProgressDialog();

            }
        });
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("收货地址");
        binding.topBar.ivRightIcon.setVisibility(View.GONE);

        mAdapter = new AddressAdapter(R.layout.item_address_control, mAddressList);
        binding.rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvAddress.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        binding.tvAdd.setOnClickListener(this);
        binding.topBar.ivLeftIcon.setOnClickListener(this);

        // i is the adapter position and is used directly as an index into mAddressList, because
        // the adapter draws from that same list.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            AddressBean.DataBean addressItem = mAddressList.get(i);
            switch (view.getId()) {
                case R.id.ivSelect://默认地址
                    // Toggles the default. An isDefault of 0 sends status 1, and any other value
                    // sends status 0. For example, a row with isDefault 1 sends status 0.
                    if (addressItem.isDefault == 0) {
                        setAddressDefault(addressItem.addressId, 1);
                    } else {
                        setAddressDefault(addressItem.addressId, 0);
                    }
                    // The reload starts right after the default request is sent, not from that
                    // request's success callback.
                    getAddressList();
                    break;
                case R.id.tvDelete://删除地址
                    new ConfirmDialog(mContext, "确认删除此地址？", "取消", "确认",
                            new ConfirmDialog.IOnSureListener() {
                                @Override
                                public void onSureListener() {
                                    // The position captured at tap time is passed on so the
                                    // success callback can remove the row directly.
                                    deleteAddress(addressItem.addressId, i);
                                }

                                @Override
                                public void onCancelListener() {

                                }
                            }).show();
                    break;
                case R.id.tvEdit://编辑地址
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    // addressType 1 opens the editor with the current item under "addressBean".
                    // onClick uses 2 for a new address and sends no item.
                    intent.putExtra("addressType", 1);
                    intent.putExtra("addressBean", addressItem);
                    startActivity(intent);
                    break;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Only types 1 and 2 return a result. Both put the tapped item under "addressItem" and
            // differ only in the result code.
            switch (mType) {
                case 1:
                    AddressBean.DataBean addressItem = mAddressList.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("addressItem", addressItem);
                    setResult(ADDRESS_RESULT_CODE, intent);
                    MyAddressActivity.this.finish();
                    break;
                case 2:
                    AddressBean.DataBean addItem = mAddressList.get(i);
                    Intent intent1 = new Intent();
                    intent1.putExtra("addressItem", addItem);
                    setResult(ADDRESS_RESULT_COURSE_CODE, intent1);
                    MyAddressActivity.this.finish();
                    break;
            }
        });
    }

    @Override
    protected AddressViewModel getViewModel() {
        return new AddressViewModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd://新增地址
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("addressType", 2);
                startActivity(intent);
                break;
            case R.id.iv_left_icon:
                mContext.finish();
                break;
        }
    }

    /**
     * 删除地址
     */
    final void deleteAddress(int addressId, int position) {
        showProgressDialog();
        viewModel.deleteAddress(addressId, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();
                BaseBean baseBean = (BaseBean) result;
                // errCode 0 means success, and the row at the given position is removed locally
                // instead of reloading the list. Any other code shows the server's errMsg and
                // keeps the row.
                int errCode = baseBean.errCode;
                String errMsg = baseBean.errMsg;
                if (errCode == 0) {
                    mAddressList.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showToast(mContext, errMsg);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                FailException.setThrowable(mContext,error);
                closeProgressDialog();
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setAddressDefault(int addressId, int status) {
        // Both values are sent as strings. For example, addressId 12 and status 1 become "12" and
        // "1".
        mParams.put("addressid", "" + addressId);
        mParams.put("status", "" + status);
        showProgressDialog();
        RequestBody body = RequestMapHelper.makeRequest(mParams);
        viewModel.setDefaultAddress(body, new RequestImpl() {
            @Override
            public void onSuccess(Object result) {
                closeProgressDialog();
                BaseBean baseBean = (BaseBean) result;
                if (baseBean != null) {
                    int errCode = baseBean.errCode;
                    String errMsg = baseBean.errMsg;
                    if (errCode == 0) {
                        // The toast text follows the status that was sent, not a value read back
                        // from the server.
                        if (status == 1) {
                            ToastHelper.showToast(mContext, "设置默认地址成功");
                        } else {
                            ToastHelper.showToast(mContext, "取消默认地址成功");
                        }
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

}
