/*
 * Binds one answer option per row. Each row gets its label from the answer_position string array
 * by adapter position and writes that label back to the bean. DoExercisesAdapter later stores this
 * label as the answer. Each bind also sets the bean's chosen flag from is_choose and styles the
 * row blue with drawable level 1 when chosen, or grey with level 0 otherwise.
 */
package com.telribex.android.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;
import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.AnswerBean;
import com.telribex.android.databinding.ItemOfExercisesAnswerBinding;

import java.util.List;

public class DoExercisesAnswerAdapter extends BaseDataBindingAdapter<AnswerBean, ItemOfExercisesAnswerBinding> {
    /**
     * Loaded once from resources. The option list must not have more entries than this array,
     * because labels are looked up by row index.
     */
    private String[] answerPositionArray;

    public DoExercisesAnswerAdapter(Context context, int layout, List<AnswerBean> mData) {
        super(layout, mData);
        answerPositionArray = context.getResources().getStringArray(R.array.answer_position);
    }

    @Override
    protected void convert(ItemOfExercisesAnswerBinding binding, AnswerBean item) {
        binding.setModel(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfExercisesAnswerBinding> binding, AnswerBean item) {
        super.convert(binding, item);
        ItemOfExercisesAnswerBinding dataBinding = binding.getBinding();
        int position = binding.getAdapterPosition();
        // The label depends on the row index, so the first row always gets the first array entry
        // whatever order the options came in.
        item.setPosition(answerPositionArray[position]);
        dataBinding.tvAnswerPosition.setText(item.getPosition());

        // Every bind resets choose from is_choose (1 means chosen), so the styling below reflects
        // is_choose as it stands at bind time.
        if (item.getIs_choose() == 1) {
            item.setChoose(true);
        } else {
            item.setChoose(false);
        }

        if (item.isChoose()) {
            dataBinding.llFoot.setSelected(true);
            // The image must already hold a drawable. Its level switches between 1 for chosen and
            // 0 for not chosen.
            dataBinding.ivAnswerChoose.getDrawable().setLevel(1);
            dataBinding.tvAnswerPosition.setTextColor(ContextCompat.getColor(mContext, R.color.blue_55));
            dataBinding.tvAnswerContent.setTextColor(ContextCompat.getColor(mContext, R.color.blue_55));
        } else {
            dataBinding.llFoot.setSelected(false);
            dataBinding.ivAnswerChoose.getDrawable().setLevel(0);
            dataBinding.tvAnswerPosition.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
            dataBinding.tvAnswerContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_45));
        }


    }
}
