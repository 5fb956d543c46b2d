/*
 * Feeds an ExpandableListView with question categories, whose child lists are subcategories. Group
 * rows show a name and an arrow that is selected while expanded. Child rows show a name, greyed
 * out when the subcategory is already chosen. Views are reused through a holder kept in the view's
 * tag, and ids are positions, so they are not stable.
 */
package com.telribex.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.bean.QuestionCategorysBean;

import java.util.List;

public class QuestionBankExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Holds category beans by reference; every count and view method reads it live.
     */
    private List<QuestionCategorysBean.ListBean> coursePracticeList;

    public QuestionBankExpandAdapter(Context context, List<QuestionCategorysBean.ListBean> coursePracticeList) {
        this.mContext = context;
        this.coursePracticeList = coursePracticeList;
    }

    @Override
    public int getGroupCount() {
        return coursePracticeList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null child list counts as zero children, so that category expands to nothing. getChild
        // and getChildView are then never asked for its children.
        if (coursePracticeList.get(i).getChild() == null){
            return 0;
        }
        return coursePracticeList.get(i).getChild().size();
    }

    @Override
    public Object getGroup(int i) {
        return coursePracticeList.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return coursePracticeList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Position-based ids change as items move, hence hasStableIds returns false.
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
        // A recycled view is reused only if its tag holds a group holder; otherwise the group
        // layout is inflated and its views are looked up once.
        if (convertView != null && convertView.getTag() != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_question_manager_practice_group, null);
            holder = new GroupViewHolder();
            holder.ivArrow = convertView.findViewById(R.id.iv_arrow);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }
        // Left unclickable so the touch reaches the list, which expands and collapses the group.
        convertView.setClickable(false);
        holder.tvTitle.setText(coursePracticeList.get(groupPosition).getName());
        //组是否展开与未展开
        if (isExpanded) {
            holder.ivArrow.setSelected(true);
        } else {
            holder.ivArrow.setSelected(false);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ChildViewHolder) convertView.getTag();
        } else {
            // Same tag-based reuse for children, with the child layout and its two views.
            convertView = View.inflate(mContext, R.layout.item_question_manager_practice_member, null);
            holder = new ChildViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }

        // Indexes getChild() directly; getChildrenCount reports zero for a null list, so this line
        // is not reached in that case.
        QuestionCategorysBean.ListBean.ChildBean childBean = coursePracticeList.get(groupPosition).getChild().get(childPosition);
        holder.tvTitle.setText(childBean.getName());
        // Any non-zero is_choose greys the row's background and text. Zero restores white and dark
        // text, so a reused row never stays grey.
        if (childBean.getIs_choose() != 0){
            //置灰
            convertView.setBackgroundColor(Color.parseColor("#fbfbfb"));
            holder.tvTitle.setTextColor(Color.parseColor("#aeaeae"));
        }else {
            //默认
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvTitle.setTextColor(Color.parseColor("#454545"));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, greyed ones included; greying changes only colours.
        return true;
    }

    static class GroupViewHolder {
        ImageView ivArrow;
        TextView tvTitle;
        View bottomLine;
    }

    /**
     * Caches the title and line views for reuse.
     */
    static class ChildViewHolder {
        TextView tvTitle;
        View bottomLine;
    }
}
