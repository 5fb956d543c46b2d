/*
 * Builds and shows a category picker dropped below an anchor view, as a two-column grid capped at
 * 300dp over a half-transparent backdrop. The picker is an inner PopupWindow created and shown
 * from the constructor, not this object itself. Tapping the space view or a category closes it. A
 * category tap then forwards the bean to the caller's listener, and any dismissal reports
 * onPPDismiss.
 */
package com.telribex.android.activity.my.mycourse.category;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telribex.android.R;
import com.telribex.android.bean.MyCourseCategoryBean;
import com.telribex.android.util.DensityUtil;
import com.telribex.android.view.LimitHeightRecyclerView;

import java.util.List;

public class MyCourseCategoryPopupWindow extends PopupWindow {

    private static final String TAG = "MyCourseCategoryPopupWindow";
    private List<MyCourseCategoryBean.DataBean> mData;
    private PopupWindow mPPCategory;
    private Context mContext;
    private View mLine;
    
    private ICategoryInter mInter;

    public MyCourseCategoryPopupWindow(Context context, List<MyCourseCategoryBean.DataBean> mData, View mLine, ICategoryInter pickTypeInter) {
        this.mContext = context;
        this.mData = mData;
        this.mLine = mLine;
        this.mInter = pickTypeInter;
        initPopupWindow();
    }

    public void initPopupWindow() {
        // Each call builds a new inner window, replaces the stored reference and shows it, so
        // calling this again shows a second picker.
        mPPCategory = new PopupWindow(mContext);
        mPPCategory.setAnimationStyle(R.style.TopAnimation);

        mPPCategory.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPPCategory.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPPCategory.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.black_00_tran50)));
        View v = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_my_course_category, null);
        final LimitHeightRecyclerView rvCategory = v.findViewById(R.id.rv_choose_count_type);
        rvCategory.setMaxHeight(DensityUtil.dip2px(mContext, 300));
        rvCategory.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        v.findViewById(R.id.spaceView).setOnClickListener(view -> closeCategoryPPW());
        final MyCourseCategoryAdapter categoryAdapter = new MyCourseCategoryAdapter(mContext, mData);
        rvCategory.setAdapter(categoryAdapter);

        categoryAdapter.setOnCategoryListener(new ICategoryInter() {
            @Override
            public void onCategoryClick(MyCourseCategoryBean.DataBean bean) {
                // Closing first means the dismiss listener fires onPPDismiss before
                // onCategoryClick reaches the caller.
                closeCategoryPPW();
                mInter.onCategoryClick(bean);
            }

            @Override
            public void onPPDismiss() {
            }
        });

        mPPCategory.setContentView(v);
        mPPCategory.setOutsideTouchable(true);
        mPPCategory.setTouchable(true);
        mPPCategory.setFocusable(true);

        showAsDropDown(mPPCategory, mLine, 0, 0);
        //回调监听
        mPPCategory.setOnDismissListener(() -> mInter.onPPDismiss());
    }

    /**
     * 关闭点击弹框PPW
     */
    public void closeCategoryPPW() {
        // The reference is cleared after dismissing, so later calls do nothing; a window closed by
        // an outside touch keeps its reference but fails the isShowing check.
        if (mPPCategory != null && mPPCategory.isShowing()) {
            mPPCategory.dismiss();
            mPPCategory = null;
        }
    }

    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // From API 24 the window is placed at an absolute position below the anchor instead of
        // using showAsDropDown, and from API 25 its height is also set to fill the screen below
        // the anchor. Example: display height 1920, anchor top 200, anchor height 100 and yoff 0
        // give a height of 1620, shown at y 300.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            if (Build.VERSION.SDK_INT >= 25) {
                popupWindow.setHeight(((WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - loc[1] - anchor.getHeight() - yoff);
            }
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, loc[1] + anchor.getHeight() + yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
