/*
 * Collects a 1–5 star rating and a written comment for the course passed in the intent extra
 * "course", then submits both through CourseCommentViewModel. The star field links the click
 * handler, which sets it and repaints the stars, to addComment, which refuses to submit while it
 * is still 0. On success it posts an AddCommentSuccessEvent carrying the course id on RxBus and
 * closes the screen. On failure it hands the error to FailException and stays open, so the user
 * can try again.
 */
package com.telribex.android.activity.my.mycourse.course;

import android.text.TextUtils;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.MyCourseBean;
import com.telribex.android.databinding.ActivityCourseCommentBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.rxbus.AddCommentSuccessEvent;
import com.telribex.android.util.ToastHelper;

/**
 * 课程评论
 */
public class CourseCommentActivity extends BaseActivity<ActivityCourseCommentBinding, CourseCommentViewModel> implements View.OnClickListener {


    /**
     * Course supplied by the caller; addComment reads course_id from it without a null check, both
     * for the request and for the success event.
     */
    private MyCourseBean.DataBean mCourseBean;
    /**
     * Selected rating: 0 until a star is tapped, then 1 to 5; addComment treats 0 as no rating
     * chosen.
     */
    private int star = 0;

    @Override
    protected void initData() {
        mCourseBean = (MyCourseBean.DataBean) getIntent().getSerializableExtra("course");
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("评价");
        binding.topBar.tvRightText.setVisibility(View.GONE);
        // INVISIBLE keeps the rating label's space in the layout while no star is chosen; each
        // star click makes it visible.
        binding.tvStatus.setVisibility(View.INVISIBLE);
        binding.setModel(mCourseBean);
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
        // All five stars share this activity's onClick, which tells them apart by view id.
        binding.ivStar1.setOnClickListener(this);
        binding.ivStar2.setOnClickListener(this);
        binding.ivStar3.setOnClickListener(this);
        binding.ivStar4.setOnClickListener(this);
        binding.ivStar5.setOnClickListener(this);
    }

    @Override
    protected CourseCommentViewModel getViewModel() {
        return new CourseCommentViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_comment;
    }

    @Override
    public void onClick(View v) {
        // Each star case selects stars 1 to n and deselects the rest, so a lower tap after a
        // higher one shrinks the selection; for example, tapping star 4 then star 2 leaves stars
        // 1–2 selected and star = 2.
        switch (v.getId()) {
            case R.id.iv_left_icon:
                mContext.finish();
                break;
            case R.id.tv_commit:
                addComment();
                break;
            case R.id.iv_star1:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(false);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("差评");
                star = 1;
                break;
            case R.id.iv_star2:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("一般");
                star = 2;
                break;
            case R.id.iv_star3:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("一般");
                star = 3;
                break;
            case R.id.iv_star4:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(true);
                binding.ivStar5.setSelected(false);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("满意");
                star = 4;
                break;
            case R.id.iv_star5:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(true);
                binding.ivStar5.setSelected(true);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("非常满意");
                star = 5;
                break;
        }
    }

    /**
     * 发表评论
     */
    private void addComment() {
        // Rating is checked before the text, so an unrated comment shows the rating prompt even
        // when the text is also empty.
        if (star <= 0) {
            ToastHelper.showToast(mContext, "请选择评价星级");
            return;
        }
        // trim() removes leading and trailing spaces and newlines, so whitespace-only input ends
        // up empty and is rejected by the check below.
        String content = binding.etComment.getText().toString().trim();
        while (content.endsWith("\n") || content.endsWith(" ")) {
            content = content.substring(0, content.length() - 1);
        }
        while (content.startsWith("\n") || content.startsWith(" ")) {
            content = content.substring(1);
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(mContext, "请输入反馈内容");
            return;
        }
        // The progress dialog is closed in both callbacks, whichever outcome arrives.
        showNoTipProgressDialog();
        // The course id and star are sent as strings; for example, star 4 is passed as "4".
        viewModel.addComment(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                closeProgressDialog();
                // The event is posted before finish(), so subscribers can refresh data for this
                // course id.
                RxBus.getInstance().post(new AddCommentSuccessEvent(mCourseBean.course_id));
                ToastHelper.showToast(mContext, "评论成功");
                mContext.finish();
            }

            @Override
            public void onFailed(Throwable e) {
                // After an error the activity is not finished, so the typed comment and rating
                // stay in place for another attempt.
                FailException.setThrowable(mContext, e);
                closeProgressDialog();
            }
        }, mCourseBean.course_id + "", content, star + "");
    }
}
