/*
 * Bottom-anchored dialog listing course classes for download, with a badge counting entries that
 * have local download info whose status is not 3. dataChanged replaces the list contents in place,
 * refreshes the adapter and recounts. Tapping an item footer asks the listener to add a video when
 * the class has a path and no local info. Tapping the cache row forwards to videoCacheClick.
 * dataChanged may run before the dialog is created; the badge is then filled in onCreate.
 */
package com.telribex.android.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.R;
import com.telribex.android.adapter.CourseDownAdapter;
import com.telribex.android.bean.CourseClassBean;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.util.log.LogSvr;

public class DownDialog extends BaseDialog {

    /**
     * The adapter is built over this exact list instance, so it must be changed only in place and
     * never reassigned.
     */
    private List<CourseClassBean> courseClassList = new ArrayList<>();
    private CourseDownAdapter adapter;
    private DownDialogListener mListener;
    /**
     * This stays null until onCreate, and the badge logic skips updating while it is null.
     */
    private TextView tvCacheNumber;

    public DownDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_down);
        adapter = new CourseDownAdapter(R.layout.item_of_course_down, courseClassList);
    }

    /**
     * Passing null leaves an empty list.
     */
    public void dataChanged(List<CourseClassBean> courseClassList) {
        this.courseClassList.clear();
        if (courseClassList != null) {
            this.courseClassList.addAll(courseClassList);
        }
        adapter.notifyDataSetChanged();
        calculateCacheVideoNumber();
    }

    /**
     * Example: three items, one without local info, one with status 3 and one with status 1, give
     * a count of 1, so the badge shows "1". A count of 0 hides the badge.
     */
    private void calculateCacheVideoNumber() {
        int number = 0;
        for (int i = 0; i < courseClassList.size(); i++) {
            CourseClassBean item = courseClassList.get(i);
            if (item.getLocalDownVideoInfo() != null && item.getLocalDownVideoInfo().getStatus() != 3) {
                number++;
            }
        }

        if (tvCacheNumber != null && number == 0) {
            tvCacheNumber.setVisibility(View.GONE);
        } else if (tvCacheNumber != null) {
            tvCacheNumber.setVisibility(View.VISIBLE);
            tvCacheNumber.setText(number + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCacheNumber = findViewById(R.id.tv_cache_number);
        // The badge is recounted here because any dataChanged call made before onCreate had no
        // view to update.
        calculateCacheVideoNumber();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ll_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.videoCacheClick();
                }
            }
        });

        RecyclerView rvDown = findViewById(R.id.rv_down);
        rvDown.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDown.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_foot:
                        // position indexes courseClassList directly, which works because the
                        // adapter renders this same list.
                        CourseClassBean courseClassBean = courseClassList.get(position);
                        LogSvr.i("DownDialog", "++++path++++" + courseClassBean.getVideo_path());
                        LogSvr.i("DownDialog", "++++info=null++++" + (courseClassBean.getLocalDownVideoInfo() == null));
                        LogSvr.i("DownDialog", "++++mListener++++" + (mListener != null));
                        //如果该课程没有path, 则不是一个视频课程
                        //如果不在本地视频列表中,就添加到本地视频列表

                        if (!TextUtils.isEmpty(courseClassBean.getVideo_path()) && courseClassBean.getLocalDownVideoInfo() == null) {
                            if (mListener != null) {
                                // The listener receives the whole list plus the position, not just
                                // the tapped item.
                                mListener.addDownVideo(position, courseClassList);
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * The listener may be null; both callbacks check for that before calling it.
     */
    public void setOnDownDialogListener(DownDialogListener listener) {
        this.mListener = listener;
    }

    public interface DownDialogListener {

        void addDownVideo(int position, List<CourseClassBean> courseClassList);

        void videoCacheClick();
    }
}
