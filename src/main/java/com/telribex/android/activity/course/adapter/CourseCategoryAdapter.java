/*
 * Shows course categories as a single-choice row, where the chosen entry is drawn larger and gets
 * an indicator. A click clears isSelect on every item in the list, marks the clicked item, redraws
 * all rows and then passes the item to the listener registered through setOnCategoryListener. The
 * selection lives only in the isSelect flags of the list given to the constructor. The listener
 * has to be registered before a row can be clicked, because the click handler calls it directly.
 */
package com.telribex.android.activity.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;
import com.telribex.android.bean.NewCourseCategory;

import java.util.Iterator;
import java.util.List;

public class CourseCategoryAdapter extends RecyclerView.Adapter<CourseCategoryAdapter.VH> {
    /**
     * Holds the caller's list itself rather than a copy, so the selection flags changed on click
     * are visible to whoever passed it in.
     */
    private List<NewCourseCategory.DataBean> mDatas;
    private Context mContext;
    private ICategoryInter mInter;

    public CourseCategoryAdapter(Context context, List<NewCourseCategory.DataBean> data) {
        mContext = context;
        mDatas = data;
    }

    public void setOnCategoryListener(ICategoryInter inter) {
        this.mInter = inter;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final NewCourseCategory.DataBean data = mDatas.get(position);
        holder.tvCategory.setText(data.name);
        // Both branches set the selected state, text size and indicator, so a recycled holder
        // never keeps the look of the row it showed before.
        if (data.isSelect) {
            holder.tvCategory.setSelected(true);
            holder.tvCategory.setTextSize(16);
            holder.tvIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.tvCategory.setSelected(false);
            holder.tvCategory.setTextSize(14);
            holder.tvIndicator.setVisibility(View.GONE);
        }

        holder.llCategory.setOnClickListener(view -> {
            // Clearing every flag before marking the clicked item leaves exactly one selected
            // entry, whatever was selected before.
            Iterator<NewCourseCategory.DataBean> iterator = mDatas.iterator();
            while (iterator.hasNext()) {
                iterator.next().isSelect = false;
            }
            data.isSelect = true;
            // Refreshes the whole list because the position of the previously selected row is not
            // tracked.
            notifyDataSetChanged();
            mInter.onCategoryClick(data);
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_course_category, parent, false);
        return new VH(itemView);
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvCategory;
        TextView tvIndicator;
        LinearLayout llCategory;

        VH(View item) {
            super(item);

            tvCategory = (TextView) item.findViewById(R.id.tvCategory);
            tvIndicator = item.findViewById(R.id.tvIndicator);
            llCategory = item.findViewById(R.id.llCategory);
        }
    }

    public interface ICategoryInter {
        void onCategoryClick(NewCourseCategory.DataBean data);
    }
}
