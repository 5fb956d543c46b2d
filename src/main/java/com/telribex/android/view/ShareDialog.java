/*
 * Binds each share entry of the dialog_share layout to a ShareType in the constructor.
 * setContentView must come before the bind calls, because bind looks up each entry by id in that
 * layout. The listener is read only at tap time, so it can be set after the dialog is built.
 */
package com.telribex.android.view;

import android.content.Context;
import android.view.Gravity;

import com.telribex.android.R;

/**
 * Bottom dialog with the share targets. A tap on a target closes the dialog and hands the target to
 * the OnShareClickListener, which does the sharing (Umeng ShareAction in the callers).
 */
public class ShareDialog extends BaseDialog {

    public enum ShareType {
        SHARE_TO_FRIEND,
        SHARE_TO_CIRCLE,
        SHARE_TO_QQ,
        SHARE_TO_QQ_CIRCLE,
        SHARE_TO_SINA
    }

    private OnShareClickListener mShareClickListener;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Setting the gravity on the window pins the dialog to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_share);
        // A tap outside the dialog also closes it, with no callback.
        setCanceledOnTouchOutside(true);

        bind(R.id.tv_share_friend, ShareType.SHARE_TO_FRIEND);
        bind(R.id.tv_share_circle, ShareType.SHARE_TO_CIRCLE);
        bind(R.id.tv_share_qq, ShareType.SHARE_TO_QQ);
        bind(R.id.tv_share_qq_circle, ShareType.SHARE_TO_QQ_CIRCLE);
        bind(R.id.tv_share_sina, ShareType.SHARE_TO_SINA);
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    public void setShareClickListener(OnShareClickListener shareClickListener) {
        mShareClickListener = shareClickListener;
    }

    private void bind(int viewId, ShareType type) {
        findViewById(viewId).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so it is already closing when
            // sharing starts. With no listener set, the tap only closes the dialog.
            dismiss();
            if (mShareClickListener != null) {
                mShareClickListener.onShareClick(type);
            }
        });
    }

    public interface OnShareClickListener {
        void onShareClick(ShareType type);
    }
}
