/*
 * Shows a course's teacher list with an empty-state label. The host fills it through
 * refreshTeacherList once the view exists, and no clicks are handled.
 */
package com.telribex.android.activity.course.apply;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telribex.android.R;
import com.telribex.android.adapter.CourseTeacherAdapter;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.bean.CourseTeacherBean;
import com.telribex.android.databinding.FragmentTeacherBinding;

import java.util.ArrayList;
import java.util.List;

public class TeacherFragment extends BaseFragment<FragmentTeacherBinding, TeacherViewModel> {

    /**
     * Created in initData and refilled in place by refreshTeacherList.
     */
    private List<CourseTeacherBean> mTeacherList;
    private CourseTeacherAdapter mAdapter;

    /**
     * Starts with an empty argument bundle; all data arrives through refreshTeacherList.
     */
    public static TeacherFragment newInstance(){
        TeacherFragment teacherFragment = new TeacherFragment();
        Bundle args = new Bundle();
        teacherFragment.setArguments(args);
        return teacherFragment;
    }

    @Override
    protected void initData() {
        mTeacherList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        mAdapter = new CourseTeacherAdapter(R.layout.item_of_course_teacher, mTeacherList);
        binding.rvTeacher.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTeacher.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Needs initData and initViews to have run and teacherList to be non-null. An empty list shows
     * tvNoData; any rows hide it.
     */
    public void refreshTeacherList(List<CourseTeacherBean> teacherList){
        mTeacherList.clear();
        mTeacherList.addAll(teacherList);
        mAdapter.notifyDataSetChanged();
        if (mTeacherList.size()>0){
            binding.tvNoData.setVisibility(View.GONE);
        }else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected TeacherViewModel getViewModel() {
        return new TeacherViewModel();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_teacher;
    }
}
