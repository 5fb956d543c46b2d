/*
 * Shows a non-cancelable privacy notice over the given activity, with agree, disagree and
 * read-more actions. Disagreeing closes the dialog and finishes the host activity. Agreeing stores
 * a false "isFirst" value through SPUtils, closes the dialog, then calls the listener. Scrolling
 * the text shows or hides the lock icon depending on whether the bottom has been reached.
 */
package com.telribex.android.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.activity.user.UserPrivacyActivity;
import com.telribex.android.util.SPUtils;

/**
 * Description:用户隐私
 */

public class UserPrivacyDialog extends BaseDialog {

    private Activity mActivity;
    private IOnAgreeListener mInter;

    public UserPrivacyDialog(Activity activity,IOnAgreeListener iOnAgreeListener) {
        super(activity);
        mActivity = activity;
        mInter = iOnAgreeListener;

        // Back presses and outside touches cannot dismiss the dialog, so it only closes through
        // the agree or disagree buttons.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_user_privacy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout llRead = findViewById(R.id.ll_read);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvDisagree = findViewById(R.id.tv_disagree);
        ImageView ivLock = findViewById(R.id.iv_lock);

        MyScrollView scrollView = findViewById(R.id.scroll_view);

        tvContent.setText(mActivity.getString(R.string.str_user_privacy));

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Finishing the host activity after dismissing means declining leaves that screen
                // entirely.
                mActivity.finish();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the listener runs, so code in onAgree already sees
                // "isFirst" as false.
                SPUtils.setParam("isLogin", mActivity, "isFirst",false);
                dismiss();
                mInter.onAgree();
            }
        });

        llRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPrivacyActivity.launch(mActivity,1);
            }
        });



        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldx, int oldy) {
                View view = scrollView.getChildAt(0);
                // The difference is the largest possible scroll offset. For example, content of
                // 1500 px in a 600 px view gives 900, so scrollY 900 hides the lock and 400 shows
                // it.
                int diff = (view.getHeight() - scrollView.getHeight());

                if (diff <= scrollY) {
                    //内容大小刚好拉到最底部
                    ivLock.setVisibility(View.GONE);
                } else {
                    ivLock.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void show() {
        super.show();
        // The size is applied after super.show(), so the dialog window wraps its content in both
        // directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public interface IOnAgreeListener {
        public void onAgree();
    }


}
