/*
 * Lists a practice check report as section titles and result cells, and reuses the answer sheet's
 * title layout for title rows. Each bean's item type picks the layout. A result cell shows its
 * content text, and its selected state marks whether the answer was right.
 */
package com.telribex.android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.android.R;
import com.telribex.android.bean.ExercisesCheckResultBean;

import java.util.List;

public class CheckReportAdapter extends BaseMultiItemQuickAdapter<ExercisesCheckResultBean, BaseViewHolder> {
    public CheckReportAdapter(List<ExercisesCheckResultBean> data) {
        super(data);
        addItemType(ExercisesCheckResultBean.TAGS_TITLE, R.layout.item_of_answer_sheet_title);
        addItemType(ExercisesCheckResultBean.CONTENT, R.layout.item_of_check_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesCheckResultBean item) {
        if (helper.getItemViewType() == ExercisesCheckResultBean.TAGS_TITLE) {
            TextView mTvName = helper.getView(R.id.tv_title);
            if (item.tag != null) {
                mTvName.setText(item.tag);
            }
        } else if (helper.getItemViewType() == ExercisesCheckResultBean.CONTENT) {
            TextView mTvName = helper.getView(R.id.tv_content);
            mTvName.setText(item.content);
            // Only is_right equal to 1 selects the cell; 0 or any other value clears a selected
            // state left by an earlier binding of a recycled row.
            if (item.getIs_right() == 1) {
                mTvName.setSelected(true);
            } else {
                mTvName.setSelected(false);
            }
        }
    }
}
