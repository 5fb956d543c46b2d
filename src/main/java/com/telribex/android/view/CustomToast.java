/*
 * Toast with a custom icon-and-text layout, centred on screen with a short duration, that calls
 * show() at the end of its own constructor. Constructing one is therefore what displays it. The
 * two constructors differ only in taking the text as a String or as a string resource id.
 */
package com.telribex.android.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telribex.android.R;

public class CustomToast extends Toast {

    private ImageView mIconFontView;
    private TextView mTextView;

    public CustomToast(Context context, String text, int iconFontId) {
        super(context);
        // The layout is inflated without a parent because the Toast, not a view tree, owns this
        // view once setView is called.
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        setView(inflate);
        mIconFontView = (ImageView) inflate.findViewById(R.id.iv_icon);
        mTextView = (TextView) inflate.findViewById(R.id.tv_content);
        setDuration(Toast.LENGTH_SHORT);
        setGravity(Gravity.CENTER, 0, 0);
        mIconFontView.setImageResource(iconFontId);
        mTextView.setText(text);
        // Display is queued from inside the constructor, so callers need not call show()
        // themselves.
        show();
    }

    public CustomToast(Context context, int stringId, int iconFontId) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        setView(inflate);
        mIconFontView = (ImageView) inflate.findViewById(R.id.iv_icon);
        mTextView = (TextView) inflate.findViewById(R.id.tv_content);
        setDuration(Toast.LENGTH_SHORT);
        setGravity(Gravity.CENTER, 0, 0);
        mIconFontView.setImageResource(iconFontId);
        // setText(int) resolves stringId as a string resource rather than showing the number.
        mTextView.setText(stringId);
        show();
    }
}
