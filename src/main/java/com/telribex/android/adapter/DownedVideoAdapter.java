/*
 * Binds an expandable list of downloaded videos grouped by course. Each ExpandDownedBean supplies
 * a group header with its course title, plus a data list of DownVideoBean child rows. Headers show
 * an up or down arrow that follows the expansion state. Child rows show a cover, title, status
 * text and selection mark, and are scrolled sideways to show or hide their leading area according
 * to the edit flag. setEditModel and setScrollWidth only store values that the next getChildView
 * reads, so the list has to be redrawn after calling them.
 */
package com.telribex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.bean.ExpandDownedBean;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.util.DisplayUtils;
import com.telribex.android.util.ImageLoader;

import java.util.List;

import lib.beebird.base.NotProguard;

public class DownedVideoAdapter extends BaseExpandableListAdapter implements NotProguard {

    private Context mContext;
    private List<ExpandDownedBean> mData;
    /**
     * Horizontal pixel offset applied to every child row outside edit mode; it is read again on
     * each bind.
     */
    private int mScrollWidth;
    private boolean mEditModel = false;

    public DownedVideoAdapter(Context context, List<ExpandDownedBean> data, int scrollWidth) {
        mContext = context;
        mData = data;
        mScrollWidth = scrollWidth;
    }

    /**
     * Only stores the flag; rows already on screen keep their current scroll until they are bound
     * again.
     */
    public void setEditModel(boolean model) {
        this.mEditModel = model;
    }

    public void setScrollWidth(int width) {
        mScrollWidth = width;
    }

    @Override
    public int getGroupCount() {
        // A null list is reported as zero groups.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).data.get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds reports false, so a child id is unique only within
     * its own group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header is reused as it is; the title and arrow are set on every call, so
        // nothing from the previous group stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_of_course_down_title, null);
        }
        TextView tvCourseTitle = convertView.findViewById(R.id.tvCourseTitle);
        ImageView ivArrow = convertView.findViewById(R.id.ivArrow);
        tvCourseTitle.setText(mData.get(groupPosition).courseTitle);
        if (isExpanded) {
            ivArrow.setBackgroundResource(R.mipmap.ic_arrow_top);
        } else {
            ivArrow.setBackgroundResource(R.mipmap.ic_arrow_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_of_course_down_details, null);
        }
        ImageView ivChoose = convertView.findViewById(R.id.iv_choose);
        ImageView ivCover = convertView.findViewById(R.id.ivCover);
        LinearLayout llStatus = convertView.findViewById(R.id.llStatus);
        LinearLayout llContent = convertView.findViewById(R.id.ll_content);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        TextView tvStatus = convertView.findViewById(R.id.tv_status);
        View bottomLine = convertView.findViewById(R.id.bottom_line);

        // The content area is stretched to the full screen width on each bind, so together with
        // the leading area the row is wider than the screen and can be shifted sideways.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenW(mContext);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llContent.setLayoutParams(layoutParams);
        //控制少一个状态按钮
        if (mEditModel) {
            // The scroll is set on every bind because convertView may come from another row; with
            // mScrollWidth 120, a row outside edit mode has its leftmost 120 px scrolled out of
            // view.
            convertView.scrollTo(0, 0);
        } else {
            convertView.scrollTo(mScrollWidth, 0);
        }
        //处理 UI 数据
        DownVideoBean bean = mData.get(groupPosition).data.get(childPosition);
        ImageLoader.imageUrlLoader(ivCover, bean.getCover());
        ivChoose.setSelected(bean.isChoose());
        tvTitle.setText(bean.getClass_title());
        tvStatus.setText(bean.getStatusStr());
        // Hides the divider only on the group's last child. With three children, position 2 gets
        // INVISIBLE, which keeps the line's space, unlike GONE.
        if (childPosition == mData.get(groupPosition).data.size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
