/*
 * Lists addresses for a single choice and reports the chosen address id. It wraps the caller's
 * list in a SelectAddressAdapter, which records the choice in each bean's isSelect flag. The
 * confirm button scans that same list, passes the first flagged item's addressId to the
 * IOnAddressSureListener and closes the dialog. An underlined link opens MyAddressActivity in its
 * default manage mode and also closes the dialog.
 */
package com.telribex.android.activity.my.address.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;
import com.telribex.android.activity.my.address.MyAddressActivity;
import com.telribex.android.activity.my.address.adapter.SelectAddressAdapter;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.util.ToastHelper;

import java.util.List;

public class AddressSelectDialog extends Dialog {
    private Context mContext;
    private IOnAddressSureListener mInter;
    /**
     * Reset on every confirm click so an earlier result does not carry over. It only decides
     * between dismissing the dialog and showing the toast.
     */
    private boolean isSelect = false;
    private List<AddressBean.DataBean> mList;

    private RecyclerView rvAddress;
    private TextView sureTextView;
    private TextView tvEditAddress;
    private SelectAddressAdapter mAdapter;

    public AddressSelectDialog(Context context, List<AddressBean.DataBean> addressList,
                               IOnAddressSureListener inter) {
        super(context);
        this.mContext = context;
        this.mList = addressList;
        this.mInter = inter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background stops the default dialog frame from being drawn behind
        // the layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_address_select);

        initViews();
    }

    private void initViews() {
        rvAddress = findViewById(R.id.rvAddress);
        sureTextView = findViewById(R.id.sureTextView);
        tvEditAddress = findViewById(R.id.tvEditAddress);

        tvEditAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built from mList itself, so the flags it sets are the ones the confirm
        // loop reads.
        mAdapter = new SelectAddressAdapter(R.layout.item_of_select_address, mList);
        rvAddress.setAdapter(mAdapter);

        sureTextView.setOnClickListener(v -> {
            isSelect = false;
            for (int i = 0; i < mList.size(); i++) {
                AddressBean.DataBean dataBean = mList.get(i);
                // The loop stops at the first flagged item, so the listener is called at most once
                // per click.
                if (dataBean.isSelect) {
                    isSelect = true;
                    mInter.onAddressSelect(dataBean.addressId);
                    break;
                }
            }

            if (isSelect) {
                dismiss();
            } else {
                ToastHelper.showToast(mContext,"请选择地址");
            }
        });
        
        tvEditAddress.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, MyAddressActivity.class));
            dismiss();
        });
    }
}
