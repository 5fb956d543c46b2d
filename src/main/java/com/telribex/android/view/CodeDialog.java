/*
 * Centred dialog showing a name, an address and an image loaded through Glide from code, with a
 * close icon. The constructor stores the values, and onCreate binds them to the views when the
 * dialog is first created. Values are therefore fixed at construction time.
 */
package com.telribex.android.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.matisse.GlideApp;
import com.telribex.android.R;

public class CodeDialog extends BaseDialog {

    private Context context;

    private String name;
    private String address;
    private String code;

    public CodeDialog(Context context) {
        this(context, 0, "", "","");
    }

    public CodeDialog(Context context, int themeResId, String address, String name,String code) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.CENTER);
        // The layout is set in the constructor so the findViewById calls in onCreate find these
        // views.
        setContentView(R.layout.dialog_code);
        this.address = address;
        this.name = name;
        this.code = code;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvName = findViewById(R.id.tv_name);
        ImageView ivCode = findViewById(R.id.iv_code);
        // Glide is given the context passed to the constructor, which also scopes the load request
        // to that context.
        GlideApp.with(context).load(code).into(ivCode);
        tvAddress.setText(address);
        tvName.setText(name);
    }
}
