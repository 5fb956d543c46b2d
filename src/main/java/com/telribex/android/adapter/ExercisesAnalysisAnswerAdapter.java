/*
 * Renders each answer option in an exercise-analysis list. Each row is labelled by its row
 * position and coloured by whether the option is the right answer, a wrongly chosen one, or
 * neither. The position labels come from a string-array resource that the constructor loads once.
 * Each bind writes the label back into the bean before showing it. The type field changes only how
 * a wrongly chosen option looks.
 */
package com.telribex.android.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.AnswerBean;
import com.telribex.android.databinding.ItemOfAnalysisAnswerBinding;

import java.util.List;

public class ExercisesAnalysisAnswerAdapter extends BaseDataBindingAdapter<AnswerBean, ItemOfAnalysisAnswerBinding> {

    /**
     * Labels indexed by adapter position, so row 0 gets the first entry. The list must not have
     * more rows than the array has entries, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private String[] answerPositionArray;

    /**
     * Display mode read only in convert, where only the value 2 is tested; the default 0 keeps the
     * red marking for a wrongly chosen option.
     */
    int type = 0;

    /**
     * Takes effect on the next bind; rows already on screen keep their look until they are
     * rebound.
     */
    public void setType(int type) {
        this.type = type;
    }


    ExercisesAnalysisAnswerAdapter(Context mContext, int layoutResId, List<AnswerBean> data) {
        super(layoutResId, data);
        answerPositionArray = mContext.getResources().getStringArray(R.array.answer_position);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfAnalysisAnswerBinding> helper, AnswerBean item) {
        super.convert(helper, item);
        ItemOfAnalysisAnswerBinding itemOfAnalysisAnswerBinding = helper.getBinding();
        // Stores the label in the bean, so the bean's position always matches the row it was last
        // bound to.
        item.setPosition(answerPositionArray[helper.getAdapterPosition()]);
        itemOfAnalysisAnswerBinding.tvAnswerPosition.setText(item.getPosition());

        // Checked in order: is_right == 1 wins even when the option was not chosen. The drawable
        // level is 2 here, 3 for a wrongly chosen option, and 0 otherwise.
        if (item.getIs_right() == 1) {
            itemOfAnalysisAnswerBinding.llFoot.setSelected(true);
            itemOfAnalysisAnswerBinding.ivAnswerChoose.getDrawable().setLevel(2);
            itemOfAnalysisAnswerBinding.tvAnswerPosition.setTextColor(ContextCompat.getColor(mContext, R.color.green_7E));
            itemOfAnalysisAnswerBinding.tvAnswerContent.setTextColor(ContextCompat.getColor(mContext, R.color.green_7E));
        } else if (item.getIs_right() != 1 && item.getIs_choose() == 1) {
            // With type 2, a wrong chosen option is shown like an unchosen option.
            if (type != 2) {
                itemOfAnalysisAnswerBinding.llFoot.setSelected(true);
                itemOfAnalysisAnswerBinding.ivAnswerChoose.getDrawable().setLevel(3);
                itemOfAnalysisAnswerBinding.tvAnswerPosition.setTextColor(ContextCompat.getColor(mContext, R.color.red_DD));
                itemOfAnalysisAnswerBinding.tvAnswerContent.setTextColor(ContextCompat.getColor(mContext, R.color.red_DD));
            } else {
                itemOfAnalysisAnswerBinding.llFoot.setSelected(false);
                itemOfAnalysisAnswerBinding.ivAnswerChoose.getDrawable().setLevel(0);
                itemOfAnalysisAnswerBinding.tvAnswerPosition.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
                itemOfAnalysisAnswerBinding.tvAnswerContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
            }
        } else {
            // Every branch sets all four properties because holders are reused; without this, a
            // recycled row could keep the green or red of an earlier option.
            itemOfAnalysisAnswerBinding.llFoot.setSelected(false);
            itemOfAnalysisAnswerBinding.ivAnswerChoose.getDrawable().setLevel(0);
            itemOfAnalysisAnswerBinding.tvAnswerPosition.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
            itemOfAnalysisAnswerBinding.tvAnswerContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
        }
    }


    /**
     * Only hands the bean to the layout as its data-binding model.
     */
    @Override
    protected void convert(ItemOfAnalysisAnswerBinding itemOfAnalysisAnswerBinding, AnswerBean item) {
        itemOfAnalysisAnswerBinding.setModel(item);
    }
}
