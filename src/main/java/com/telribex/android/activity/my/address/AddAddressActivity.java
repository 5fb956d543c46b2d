/*
 * Creates a new delivery address or edits an existing one, depending on the "addressType" extra.
 * When that extra is 1 the screen edits the AddressBean.DataBean it was given; any other value,
 * including the default 0, creates a new address for the stored user_id. A picker popup fills the
 * area text, and the user types name, phone and detail. commitAddress joins area and detail into
 * one address string and sends it through AddressViewModel. On success the area is saved under
 * ADDRESS_AREA so that a later edit screen can split it back off the stored address.
 */
package com.telribex.android.activity.my.address;

import android.content.Intent;
import android.view.View;

import com.hxb.address_picker.view.AddressPickerPopupWindow;
import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.databinding.ActivityAddAddressBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.ToastHelper;

import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.KeyboardUitl;

public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding, AddressViewModel> implements View.OnClickListener {

    private static final String TAG = "AddAddressActivity";
    /**
     * Created once in initData and reused on every tap of tvAddress. Its select listener writes
     * the chosen area into tvAddress.
     */
    private AddressPickerPopupWindow popupWindow;
    /**
     * 1 selects edit mode; any other value selects create mode. Read in initData, then used again
     * by initViews and commitAddress.
     */
    private int type;
    /**
     * Set only in edit mode, so it stays null when creating.
     */
    private AddressBean.DataBean addressBean;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which means create mode.
        type = intent.getIntExtra("addressType",0);
        if (type == 1){
            addressBean = (AddressBean.DataBean) intent.getSerializableExtra("addressBean");
        }
        popupWindow = new AddressPickerPopupWindow(this);
        popupWindow.closeKeyboard();

        // The town argument is ignored, and the three parts are joined with no separator, e.g. "P"
        // + "C" + "D" gives "PCD". That joined text is what commitAddress later reads back from
        // tvAddress as the area.
        popupWindow.setOnAddressPickerSelectListener((province, city, county, town) -> {
            String address = province + city + county;
            binding.tvAddress.setText(address);
        });
    }

    @Override
    protected void initViews() {
        if (type == 1){
            binding.topBar.tvTitle.setText("编辑收货地址");
            // In edit mode the area comes from the last area saved on this device under
            // ADDRESS_AREA, and is used only when the bean's address starts with it. Otherwise the
            // picker text keeps its layout default and the whole address goes to the detail field.
            String addressArea = (String) SPUtils.getParam("login",mContext,"ADDRESS_AREA","");
            binding.etName.setText(addressBean.recipient);
            binding.etNumber.setText(addressBean.phone);
            // Example: with ADDRESS_AREA "AB" and address "AB12", the picker shows "AB" and detail
            // gets "12". With address "XY12" the prefix does not match, so the area becomes "" and
            // detail gets all of "XY12".
            if (!StringUtils.isEmpty(addressArea) && addressBean.address != null && addressBean.address.startsWith(addressArea)){
                binding.tvAddress.setText(addressArea);
            }else {
                addressArea = "";
            }
            // substring(addressArea.length()) drops the matched area prefix. When the area was
            // cleared this is substring(0), the whole address.
            binding.etDetailAddress.setText(addressBean.address == null ? null : addressBean.address.substring(addressArea.length()));
        }else {
            binding.topBar.tvTitle.setText("新建收货地址");
        }
        // Hidden in both modes, after the mode-specific title is set.
        binding.topBar.tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.tvAddress.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.topBar.ivLeftIcon.setOnClickListener(this);
    }

    @Override
    protected AddressViewModel getViewModel() {
        return new AddressViewModel();
    }

    @Override
    public void onClick(View view) {

        // The back icon finishes the screen. The area field hides the keyboard before the picker
        // opens so the two do not overlap. Confirm submits the form.
        switch (view.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tvAddress:
                KeyboardUitl.hideKeyboard(mContext,binding.tvAddress);
                popupWindow.show();
                break;
            case R.id.tvSure:
                commitAddress();
                break;
        }
    }


    /**
     * Sends one address string, area + detail, with no separator. That is why initViews can later
     * split it by prefix.
     */
    private void commitAddress(){
        String name = binding.etName.getText().toString().trim();
        String number = binding.etNumber.getText().toString().trim();
        String area = binding.tvAddress.getText().toString().trim();
        String detailAddress = binding.etDetailAddress.getText().toString().trim();
        // Falls back to 0 when no user_id is stored. Only create mode sends it.
        int userId = (int) SPUtils.getParam("login",mContext,"user_id",0);
        String address = area + detailAddress;
        // Checks run in a fixed order: name, phone, area, detail. Only the first empty field gets
        // a toast, and nothing is sent.
        if (StringUtils.isEmpty(name)){
            ToastHelper.showToast(mContext,"请输入收货人");
            return;
        }else if (StringUtils.isEmpty(number)){
            ToastHelper.showToast(mContext,"请输入联系电话");
            return;
        }else if (StringUtils.isEmpty(area)){
            ToastHelper.showToast(mContext,"请选择省市");
            return;
        }else if (StringUtils.isEmpty(detailAddress)){
            ToastHelper.showToast(mContext,"请输入详细地址");
            return;
        }
        if (type == 1){
            // In edit mode the request goes out only when a bean was passed in, since its
            // addressId identifies the record.
            if (addressBean != null){
                showProgressDialog();
                viewModel.updateAddress(address,number,name,addressBean.addressId + "", new RequestImpl() {
                    @Override
                    public void onSuccess(Object response) {
                        closeProgressDialog();
                        // Saving the area only after success keeps ADDRESS_AREA matched to what
                        // the server holds. initViews relies on that for the next edit.
                        SPUtils.setParam("login",mContext,"ADDRESS_AREA",area);
                        finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        closeProgressDialog();
                        // The dialog is closed and the error handed to FailException. The screen
                        // stays open so the user can retry.
                        FailException.setThrowable(mContext,e);
                    }
                });
            }
        }else {
            showProgressDialog();
            viewModel.addAddress(address, number, name, userId + "", new RequestImpl() {
                @Override
                public void onSuccess(Object response) {
                    closeProgressDialog();
                    SPUtils.setParam("login",mContext,"ADDRESS_AREA",area);
                    Properties properties = new Properties();
                    // Reads user_id again from preferences for the report, rather than using the
                    // local userId.
                    properties.put("userId", ((int) SPUtils.getParam("login", mContext, "user_id", 0)) + "");
                    properties.put("userPhone", number);
                    properties.put("userName", name);
                    properties.put("address", address);
                    // Reported only in create mode. An edit sends no event.
                    ReportUtil.report("ADD_USER_ADDRESS", properties);
                    finish();
                }

                @Override
                public void onFailed(Throwable e) {
                    closeProgressDialog();
                    FailException.setThrowable(mContext,e);
                }
            });
        }

    }
}
