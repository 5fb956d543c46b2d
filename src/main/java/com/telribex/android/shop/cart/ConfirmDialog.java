/*
 * The constructor does all the setup: window gravity and width, layout, texts, and click handlers.
 * The dialog appears only when the caller calls show().
 */
package com.telribex.android.shop.cart;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.view.BaseDialog;

/**
 * Centered yes/no dialog: a message with a cancel and a confirm button. Either button closes it
 * and then calls the matching IOnSureListener method.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, String content, String cancelText, String sureText,
                         IOnSureListener listener) {
        super(context);
        // This relies on BaseDialog having a window; getWindow() would otherwise be null.
        getWindow().setGravity(Gravity.CENTER);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // The layout has to be set before findViewById, which finds nothing until it is.
        setContentView(R.layout.dialog_confirm);

        ((TextView) findViewById(R.id.tv_confirm_content)).setText(content);
        TextView tvCancel = findViewById(R.id.tv_confirm_cancel);
        TextView tvSure = findViewById(R.id.tv_confirm_sure);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        tvCancel.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the callback runs, even if
            // the callback throws.
            dismiss();
            // A null listener is allowed; in that case both buttons only close the dialog.
            if (listener != null) {
                listener.onCancelListener();
            }
        });
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSureListener();
            }
        });
    }

    /**
     * Has no default methods, so an implementation must handle both confirm and cancel.
     */
    public interface IOnSureListener {
        void onSureListener();

        void onCancelListener();
    }
}
