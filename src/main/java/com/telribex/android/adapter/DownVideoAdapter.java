/*
 * Binds downloaded-video rows whose root is scrolled sideways. llContent is made exactly
 * screen-wide. Outside edit mode the root is scrolled by mScrollWidth, and in edit mode it sits at
 * x = 0, so the part left of the content shows only while editing. A bind with a non-empty payload
 * refreshes only the progress, status text and status icon. An empty payload runs the full bind,
 * which also registers clicks on iv_choose, iv_down_status and llStatus.
 */
package com.telribex.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.databinding.ItemOfDownBinding;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.util.DisplayUtils;

import java.util.List;

public class DownVideoAdapter extends BaseDataBindingAdapter<DownVideoBean, ItemOfDownBinding> {
    /**
     * Horizontal scroll offset in pixels used outside edit mode.
     */
    private int mScrollWidth;
    /**
     * Neither setter refreshes rows; the list must be notified afterwards for the change to show.
     */
    private boolean mEditModel = false;

    public DownVideoAdapter(int layout, List<DownVideoBean> mData, int scrollWidth) {
        super(layout, mData);
        mScrollWidth = scrollWidth;
    }

    public void setEditModel(boolean b) {
        this.mEditModel = b;
    }

    public void setScrollWidth(int width) {
        this.mScrollWidth = width;
    }
    @Override
    public void onBindViewHolder(BaseBindingViewHolder<ItemOfDownBinding> holder, int position, List<Object> payloads) {
        // Example: notifyItemChanged(pos, anyPayload) takes the else branch and skips the layout
        // and scroll work; a plain notifyItemChanged(pos) takes the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            //更新进度操作
            holder.getBinding().progressBarHorizontal.setProgress(mData.get(position).getCalculateProgress());
            holder.getBinding().tvStatus.setText(mData.get(position).getStatusStr());
            if (mData.get(position).getDownStatusVisible()){

                holder.getBinding().ivDownStatus.setVisibility(View.VISIBLE);
                // Statuses 0 and 1 show the icon unselected and every other status shows it
                // selected. This rule is repeated in convert, so both places must change together.
                if (mData.get(position).getStatus() == 0 || mData.get(position).getStatus() == 1 ){
                    holder.getBinding().ivDownStatus.setSelected(false);
                }else {
                    holder.getBinding().ivDownStatus.setSelected(true);
                }
            }else {
                holder.getBinding().ivDownStatus.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void convert(ItemOfDownBinding binding, DownVideoBean item) {
        binding.setModel(item);
    }
    @Override
    protected void convert(BaseBindingViewHolder<ItemOfDownBinding> binding, DownVideoBean item) {
        super.convert(binding, item);
        ItemOfDownBinding dataBinding = binding.getBinding();
        // The cast needs llContent's parent to be a LinearLayout. Making the content screen-wide
        // is what leaves the remaining width reachable only by scrolling.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.llContent.getLayoutParams();
        lp.width = DisplayUtils.getScreenW(mContext);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dataBinding.llContent.setLayoutParams(lp);

        // Scrolling on every bind keeps recycled rows in line with the current mode.
        if (mEditModel){
            dataBinding.getRoot().scrollTo(0,0);
        }else {
            dataBinding.getRoot().scrollTo(mScrollWidth,0);
        }
        dataBinding.ivChoose.setSelected(item.isChoose());
        int position = binding.getAdapterPosition();
        if (position == mData.size() - 1) {
            dataBinding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.bottomLine.setVisibility(View.VISIBLE);
        }
        //更新进度操作
        dataBinding.progressBarHorizontal.setProgress(mData.get(position).getCalculateProgress());
        dataBinding.tvStatus.setText(mData.get(position).getStatusStr());
        if (mData.get(position).getDownStatusVisible()){
            dataBinding.ivDownStatus.setVisibility(View.VISIBLE);
            if (mData.get(position).getStatus() == 0 || mData.get(position).getStatus() == 1 ){
                dataBinding.ivDownStatus.setSelected(false);
            }else {
                dataBinding.ivDownStatus.setSelected(true);
            }
        }else {
            dataBinding.ivDownStatus.setVisibility(View.GONE);
        }

        binding.addOnClickListener(R.id.iv_choose);
        binding.addOnClickListener(R.id.iv_down_status);
        binding.addOnClickListener(R.id.llStatus);
    }


}
