/*
 * Small dialog with a close icon, shown over a window background taken from R.color.black_00_tran.
 * On each show it switches to wrap-content width, so it sizes to its layout instead of
 * BaseDialog's full-width default.
 */
package com.telribex.android.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;

public class LikedDialog extends BaseDialog {

    public LikedDialog(Context context) {
        this(context, 0);
    }

    public LikedDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The background drawable is set before the content view, as part of building the window.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.black_00_tran)));
        setContentView(R.layout.layout_dialog_liked);
    }

    @Override
    public void show() {
        // This must come before super.show(), where BaseDialog copies the width into the window.
        // It also replaces any width set earlier through setWidth.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
