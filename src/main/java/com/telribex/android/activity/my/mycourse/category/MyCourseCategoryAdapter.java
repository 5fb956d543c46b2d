/*
 * Binds a list of course categories into single-select text cells, styling the selected one with
 * white text and the selected background and every other one with black text. A tap clears the
 * selection flag on every item in the list, marks the tapped one, rebinds all rows and then
 * reports it through the listener given to setOnCategoryListener.
 */
package com.telribex.android.activity.my.mycourse.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telribex.android.R;
import com.telribex.android.bean.MyCourseCategoryBean;

import java.util.List;

public class MyCourseCategoryAdapter extends RecyclerView.Adapter<MyCourseCategoryAdapter.VH> {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so the selection flags written here are visible to
     * whoever passed it in.
     */
    private List<MyCourseCategoryBean.DataBean> mDatas;

    private ICategoryInter mInter;

    public void setOnCategoryListener(ICategoryInter gameInter) {
        this.mInter = gameInter;
    }

    public MyCourseCategoryAdapter(Context context, List<MyCourseCategoryBean.DataBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final MyCourseCategoryBean.DataBean bean = mDatas.get(position);
        holder.tvCategory.setText(bean.name);

        if (bean.isSelect) {
            holder.tvCategory.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvCategory.setBackground(mContext.getResources().getDrawable(R.drawable.selector_course_category_un_select_bg));
        } else {
            holder.tvCategory.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvCategory.setBackground(mContext.getResources().getDrawable(R.drawable.shape_my_course_category_un_select_bg));
        }

        // The listener captures the bean rather than the position, so it acts on the item it was
        // bound with; notifyDataSetChanged rebinds every row because the previously selected item
        // can be at any position.
        holder.tvCategory.setOnClickListener(v -> {
            for (MyCourseCategoryBean.DataBean category : mDatas) {
                category.isSelect = false;
            }
            bean.isSelect = true;
            notifyDataSetChanged();
            mInter.onCategoryClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_my_course_category, parent, false);
        return new VH(view);
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvCategory;

        VH(View view) {
            super(view);
            tvCategory = view.findViewById(R.id.tvCategory);
        }
    }
}
