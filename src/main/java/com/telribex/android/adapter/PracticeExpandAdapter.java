/*
 * Feeds an ExpandableListView with practice groups. Each CoursePracticeBean is a group, and its
 * questionnaires list supplies the children. Group rows show title, date, an arrow that is
 * selected while expanded, and a bottom line. Child rows show the practice name and either a
 * progress percentage or a completed label. Views are reused through a holder stored in the view's
 * tag, and ids are plain positions, so they are not stable.
 */
package com.telribex.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.bean.CoursePracticeBean;
import com.telribex.android.bean.PracticeBean;

import java.util.List;

public class PracticeExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held by reference and read live by every count and view method, so changes to it show only
     * after the list is told to refresh.
     */
    private List<CoursePracticeBean> coursePracticeList;

    public PracticeExpandAdapter(Context context, List<CoursePracticeBean> coursePracticeList) {
        this.mContext = context;
        this.coursePracticeList = coursePracticeList;
    }

    @Override
    public int getGroupCount() {
        return coursePracticeList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Assumes each group's questionnaires list is non-null; a null list throws
        // NullPointerException here.
        return coursePracticeList.get(i).getQuestionnaires_list().size();
    }

    @Override
    public Object getGroup(int i) {
        return coursePracticeList.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return coursePracticeList.get(groupPosition).getQuestionnaires_list().get(childPosition);
    }

    /**
     * Ids are positions, which move when data changes, hence hasStableIds returns false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // A recycled view is reused only if it carries a holder in its tag; otherwise a fresh row
        // is inflated and its views are looked up once.
        if (convertView != null && convertView.getTag() != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_of_practice_group, null);
            holder = new GroupViewHolder();
            holder.ivArrow = convertView.findViewById(R.id.iv_arrow);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }
        // Left unclickable so the touch reaches the list, which handles expanding groups itself.
        convertView.setClickable(false);
        holder.tvTitle.setText(coursePracticeList.get(groupPosition).getTitle());
        holder.tvTime.setText(coursePracticeList.get(groupPosition).getDateStr());
        //组是否展开与未展开
        if (isExpanded) {
            holder.ivArrow.setSelected(true);
        } else {
            holder.ivArrow.setSelected(false);
        }
        //组的下横线是否显示
        if (groupPosition == getGroupCount() - 1 || isExpanded) {//组在最后或者展开时隐藏
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ChildViewHolder) convertView.getTag();
        } else {
            // Same tag-based reuse as groups, but with the child layout and holder.
            convertView = View.inflate(mContext, R.layout.item_of_practice_member, null);
            holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvSchedule = convertView.findViewById(R.id.tv_schedule);
            holder.ivRight = convertView.findViewById(R.id.iv_right);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }

        convertView.setClickable(false);

        PracticeBean practiceBean = coursePracticeList.get(groupPosition).getQuestionnaires_list().get(childPosition);
        holder.tvTitle.setText(practiceBean.getName());
        // Only is_complete == 0 shows progress; any other value shows 已完成 in grey.
        if (practiceBean.getIs_complete() == 0) {//进度
            // A zero answer_count gives 0 without dividing. Otherwise answer_count / count is
            // scaled by 100 and truncated by the int cast, e.g. 3 of 8 gives 37.5, shown as "进度
            // 37%".
            float pro = (practiceBean.getAnswer_count() == 0 ? 0 : (float) practiceBean.getAnswer_count() / (float) practiceBean.getCount()) * 100;
            String progress = (int) pro + "%";
            holder.tvSchedule.setText("进度 " + progress);
            holder.tvSchedule.setTextColor(Color.parseColor("#6e90f8"));

        } else {//已完成
            holder.tvSchedule.setText("已完成");
            holder.tvSchedule.setTextColor(Color.parseColor("#aaaaaa"));

        }

        // Compared with the group's child count, so only the final child in each group drops its
        // line.
        if (childPosition == getChildrenCount(groupPosition) - 1) {//子项在最后时隐藏
            holder.bottomLine.setVisibility(View.GONE);

        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so the list reports clicks on all of them.
        return true;
    }

    /**
     * Caches the looked-up views so a reused row skips findViewById.
     */
    static class GroupViewHolder {
        ImageView ivArrow;
        TextView tvTitle;
        TextView tvTime;
        View bottomLine;
    }

    static class ChildViewHolder {
        TextView tvTitle;
        TextView tvSchedule;
        TextView tvValue;
        ProgressBar pbPractice;
        ImageView ivLock;
        ImageView ivRight;
        View bottomLine;
    }
}
