/*
 * Builds, shows and returns a two-button AlertDialog whose button text colours are set once the
 * dialog is on screen. The two overloads differ only in their button labels and in whether the
 * negative button gets a listener. Touching outside the dialog does not close it.
 */
package com.telribex.android.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    /**
     * The negative button has no listener, so tapping it only dismisses the dialog. colorLeft goes
     * to the negative button and colorRight to the positive one.
     */
    public static AlertDialog showDialog(Context context, String title, String message, int colorLeft, int colorRight, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确认", listener).setNegativeButton("取消", null).create();
        // getButton returns the buttons only after the dialog has been shown, so the colours are
        // applied in the show callback rather than right after create().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorRight);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colorLeft);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Yes/no variant of the dialog. positiveListener runs on the positive button and
     * negativeListener on the negative one.
     */
    public static AlertDialog showDialog(Context context, String title, String message, int colorLeft, int colorRight,
                                         DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("是", positiveListener).setNegativeButton("否", negativeListener).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorRight);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colorLeft);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is already showing when it is returned, so callers keep it only to dismiss or
        // inspect it.
        dialog.show();
        return dialog;
    }

}
