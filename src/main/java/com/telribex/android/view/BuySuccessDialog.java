/*
 * Purchase-success dialog with a transparent window background. The detail link forwards to
 * PayStatusListener and the close icon dismisses the dialog. Back presses and outside touches are
 * disabled.
 */
package com.telribex.android.view;

import android.content.Context;

import com.telribex.android.R;

/**
 * 购买成功弹窗
 */
public class BuySuccessDialog extends BaseDialog {

    private Context mContext;
    private BuySuccessDialog.PayStatusListener listener;

    public BuySuccessDialog(Context context, int themeResId, BuySuccessDialog.PayStatusListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        setContentView(R.layout.dialog_course_buy_success);

        // With both cancel paths off, the close icon, or whatever the listener does, is the only
        // way the dialog goes away.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.tvDetail).setOnClickListener(view -> {
            // The listener is called without a null check and the dialog stays open, so the
            // constructor must receive a non-null listener.
            listener.onPayStatus();
        });
        findViewById(R.id.ivClose).setOnClickListener(view -> {
            dismiss();
        });
    }

    private void initData() {

    }

    public interface PayStatusListener {
        void onPayStatus();
    }
}
