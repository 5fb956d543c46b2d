/*
 * Shows an answer sheet as a list that mixes two row kinds, section titles and answer cells, each
 * inflated from its own layout registered in the constructor. BaseMultiItemQuickAdapter picks the
 * row kind from each bean's item type. convert then fills a title row with the tag name, or fills
 * a content row with the answer text and highlights it when it is chosen.
 */
package com.telribex.android.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.android.R;
import com.telribex.android.activity.practice.AnswerSheetActivity;

import java.util.List;

public class AnswerSheetAdapter extends BaseMultiItemQuickAdapter<AnswerSheetActivity.AnswerSheetBean, BaseViewHolder> {
    public AnswerSheetAdapter(List<AnswerSheetActivity.AnswerSheetBean> data) {
        super(data);
        addItemType(AnswerSheetActivity.AnswerSheetBean.TAGS_TITLE, R.layout.item_of_answer_sheet_title);
        addItemType(AnswerSheetActivity.AnswerSheetBean.CONTENT, R.layout.item_of_answer_sheet);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerSheetActivity.AnswerSheetBean item) {
        if (helper.getItemViewType() == AnswerSheetActivity.AnswerSheetBean.TAGS_TITLE) {
            TextView mTvName = helper.getView(R.id.tv_title);
            // A null tagName leaves the title TextView untouched, so a recycled row keeps its
            // previous text.
            if (item.tagName != null) {
                mTvName.setText(item.tagName);
            }
        } else if (helper.getItemViewType() == AnswerSheetActivity.AnswerSheetBean.CONTENT) {
            TextView mTvName = helper.getView(R.id.tv_content);
            if (item.isSelect) {
                mTvName.setSelected(true);
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                mTvName.setSelected(false);
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.black_515256));
            }
            // Every comma is removed before display, so content "A,C" is shown as "AC"; null or
            // empty content leaves the old text in place.
            if (!TextUtils.isEmpty(item.content)) {
                mTvName.setText(item.content.replaceAll(",", ""));
            }
        }
    }
}
