/*
 * Shows a selection popup anchored to the bottom of the screen, with two choice buttons and a
 * cancel button, and reports the choice to an ISelectEvent callback. The factory of() builds the
 * popup and also displays it at once, because initView() both constructs and shows it. While the
 * popup is visible, the host activity window is set to half opacity. onDismiss() restores full
 * opacity, so every way of closing it (a button or an outside touch) goes through the same reset.
 */
package com.telribex.android.activity.user.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telribex.android.R;

public class AreaWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity mActivity;
    private ISelectEvent inter;
    private PopupWindow popupWindow;

    private Button btnChina;
    private Button btnHk;
    private Button btnCancel;
    private View line1,line2;
    private TextView tvTitle;

    public static AreaWindow of(Activity activity, ISelectEvent inter){
        return new AreaWindow(activity,inter);
    }

    private AreaWindow(Activity activity,ISelectEvent inter){
        this.mActivity = activity;
        this.inter = inter;
        initView();
    }

    private void initView(){
        View view = View.inflate(mActivity, R.layout.popup_area_select,null);
        btnChina = view.findViewById(R.id.btnChain);
        btnHk = view.findViewById(R.id.btnHk);
        btnCancel = view.findViewById(R.id.btnCancel);

        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        tvTitle = view.findViewById(R.id.tvTitle);

        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        int screenHeigh = mActivity.getResources().getDisplayMetrics().heightPixels;
        // The popup spans the full screen width and one third of its height; a 1080x1920 display
        // gives a 1080x640 popup.
        int height = screenHeigh/3;
        popupWindow = new PopupWindow(view,screenWidth,height);
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        popupWindow.setFocusable(true);
        // A background drawable, here fully transparent, is set together with outside-touchable so
        // a touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams layoutParams =  mActivity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        mActivity.getWindow().setAttributes(layoutParams);
        // The popup is shown at the bottom, 5 pixels up, and the click and dismiss listeners are
        // attached right after on the same thread, so they are in place before any tap is handled.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0,5);
        btnChina.setOnClickListener(this);
        btnHk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        popupWindow.setOnDismissListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCancel:
                popupWindow.dismiss();
            break;
            case R.id.btnChain:
                // Each choice calls the callback before dismissing, so the callback runs while the
                // activity window is still at half opacity.
                inter.onChina();
                popupWindow.dismiss();
            break;
            case R.id.btnHk:
                inter.onHk();
                popupWindow.dismiss();
            break;
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams =  mActivity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        mActivity.getWindow().setAttributes(layoutParams);
    }

    public interface ISelectEvent{
        void onChina();
        void onHk();
    }
}
