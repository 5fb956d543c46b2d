/*
 * Static helpers that build a dialog, show it and return it. showChoose and showConfirm go through
 * CommonDialog.Builder, so CommonDialog's layout and button handling apply. showBottomDialog,
 * showSelectDialog and showInputDialog create a bare CommonDialog without a builder, set their own
 * layout, dock it at the bottom and wire its views here. Results come back through
 * AdapterView.OnItemClickListener, SelectCallback or InputCallback. These three catch
 * WindowManager.BadTokenException from show() and return the dialog unshown.
 */
package lib.beebird.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import lib.beebird.base.R;
import lib.beebird.ui.util.MainLooper;
import lib.beebird.util.KeyboardUitl;
import lib.beebird.util.device.DeviceTool;

public class DialogHelper {

    // 选择
    public static CommonDialog showChoose(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        // Defaults to a cancelable dialog.
        return showChoose(context, title, content, true, listener);
    }

    public static CommonDialog showChoose(Context context, String title, String content, boolean isCancelable, DialogInterface.OnClickListener listener) {
        // The null texts replace the Builder's default labels, so the buttons keep dialog_base's
        // own text.
        return showChoose(context, title, content, null, null, isCancelable, listener);
    }

    public static CommonDialog showChoose(Context context, String title, String content, String positiveText, String negativeText, boolean isCancelable, DialogInterface.OnClickListener listener) {
        return showChoose(context, title, content, positiveText, negativeText, null, isCancelable, listener);
    }

    public static CommonDialog showChoose(Context context, String title, String content, String positiveText, String negativeText, String checkTips, boolean isCancelable, DialogInterface.OnClickListener listener) {
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setContent(content)
                .setTitle(title)
                .setCancelable(isCancelable)
                .setListener(listener)
                .setPositiveText(positiveText)
                .setNegativeText(negativeText)
                .setCheckTips(checkTips)
                .build();
        commonDialog.show();
        return commonDialog;
    }

    // 确认
    public static CommonDialog showConfirm(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        // Defaults to a cancelable dialog.
        return showConfirm(context, title, content, true, listener);
    }

    public static CommonDialog showConfirm(Context context, String title, String content, boolean isCancelable, DialogInterface.OnClickListener listener) {
        // A single confirm button reports BUTTON_POSITIVE to the listener and then dismisses.
        final CommonDialog dialog = new CommonDialog.Builder(context)
                .setContent(content)
                .setTitle(title)
                .setListener(listener)
                .setConfirmDialog(true)
                .setCancelable(isCancelable)
                .build();
        dialog.show();
        return dialog;
    }

    // 底部弹出dialog
    public static CommonDialog showBottomDialog(final Context context, CharSequence[] items, final AdapterView.OnItemClickListener itemListener) {
        // No builder is set, so init() never runs and the bound fields stay null; the views used
        // below come from dialog_layout_btm.
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_layout_btm);
        dialog.setGravity(Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the layout's own backgrounds visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView mCancel = dialog.findViewById(R.id.cancel);
        mCancel.setBackgroundResource(R.drawable.cor10px_white_bg);
        mCancel.setText("取消");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ListView mItems = dialog.findViewById(R.id.listview);
        // The adapter copies the items into its own list and writes each one into R.id.text of an
        // item_dialog_btm row.
        mItems.setAdapter(new ExpandArrayAdapter(context, R.layout.item_dialog_btm, R.id.text, items));
        mItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, then forwards the click with the row position unchanged.
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(parent, view, position, id);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        // If the window token is not valid, the exception is ignored and the unshown dialog is
        // still returned.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        return dialog;
    }

    // 单选
    public static CommonDialog showSelectDialog(final Context context, String title, List<CharSequence> items, final SelectCallback callback) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_layout_choose);
        dialog.setGravity(Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is set to the screen width in pixels on the attributes before show(),
            // which applies them.
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView mTitle = (TextView) dialog.findViewById(R.id.title);
        mTitle.setText(title);
        // The close button dismisses without calling the callback.
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radio_group);
        // Adds one RadioButton per item and checks the first one. With null or empty items the
        // group stays empty.
        if (items != null && items.size() > 0) {
            for (CharSequence text : items) {
                RadioButton mRb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_dialog_choose, null);
                mRb.setText(text);
                group.addView(mRb, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DeviceTool.dip2px(context, 43f)));
            }
            ((RadioButton) group.getChildAt(0)).setChecked(true);
        }
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reports the index of the checked child, or -1 if none is checked. For example,
                // with three items and the second one checked, the callback gets 1.
                int position = -1;
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton b = (RadioButton) group.getChildAt(i);
                    if (b.isChecked()) {
                        position = i;
                        break;
                    }
                }
                if (callback != null) {
                    callback.callback(position);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        return dialog;
    }

    // 输入框
    public static CommonDialog showInputDialog(final Context context, final int maxLen, String defStr, String hint, final InputCallback callback) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_layout_input);
        dialog.setGravity(Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final EditText edit = (EditText) dialog.findViewById(R.id.edit);
        if (hint != null) {
            edit.setHint(hint);
        }
        if (defStr != null) {
            edit.setText(defStr);
            edit.setSelection(defStr.length());
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims input longer than maxLen. The setText call fires afterTextChanged again,
                // but the length is then maxLen, so it stops there. For example, with maxLen 10,
                // pasting up to 15 characters keeps the first 10 and puts the cursor at 10.
                if (s.length() > maxLen) {
                    edit.setText(s.subSequence(0, maxLen));
                    edit.setSelection(maxLen);
                }
            }
        });

        // A one-element array gives the anonymous listeners a flag they can change, since captured
        // locals cannot be reassigned.
        final boolean[] doAction = new boolean[1];
        TextView submit = (TextView) dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before dismiss(), so the dismiss listener sees it and skips its
                // own report.
                doAction[0] = true;
                dialog.dismiss();
                if (callback != null) {
                    callback.callback(edit.getText().toString(), true);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every dismissal hides the keyboard. Only dismissals that don't come from submit,
                // such as back or an outside touch, call the callback with false.
                KeyboardUitl.hideKeyboard(context, edit);
                if (!doAction[0]) {
                    if (callback != null) {
                        callback.callback(edit.getText().toString(), false);
                    }
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        try {
            dialog.show();
            // Focus and the keyboard are requested through MainLooper with a delay argument of 50,
            // after show() has returned.
            MainLooper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    edit.requestFocus();
                    KeyboardUitl.showKeyboard(context, edit);
                }
            }, 50);
        } catch (WindowManager.BadTokenException e) {
        }
        return dialog;
    }

    /**
     * Receives the checked index, or -1 when no item is checked.
     */
    public interface SelectCallback {
        void callback(int index);
    }

    /**
     * The flag is true when the text comes from submit and false when it comes from any other
     * dismissal.
     */
    public interface InputCallback {
        void callback(String inputStr, boolean close);
    }
}
