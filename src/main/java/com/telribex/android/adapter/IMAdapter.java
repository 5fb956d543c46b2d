/*
 * Shows chat messages in an align-text view. Each message's content is passed through
 * CBAlignTextViewUtil.replacePunctuation, and the view's punctuation conversion is switched on
 * before the text is set. The binding overload hands the message to the layout as its model.
 */
package com.telribex.android.adapter;

import com.telribex.android.base.BaseBindingViewHolder;
import com.telribex.android.base.BaseDataBindingAdapter;
import com.telribex.android.bean.CourseChatBean;
import com.telribex.android.databinding.ItemOfImBinding;

import java.util.List;

import me.codeboy.android.aligntextview.util.CBAlignTextViewUtil;

public class IMAdapter extends BaseDataBindingAdapter<CourseChatBean.DataBean, ItemOfImBinding> {


    public IMAdapter(int layoutResId, List<CourseChatBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemOfImBinding> helper, CourseChatBean.DataBean item) {
        super.convert(helper, item);
        ItemOfImBinding itemOfImBinding = helper.getBinding();
        // Reset before every new text because the same view is reused for different messages as
        // the list scrolls.
        itemOfImBinding.tvContent.reset();
        String contentText = CBAlignTextViewUtil.replacePunctuation(item.content);
        itemOfImBinding.tvContent.setPunctuationConvert(true);
        itemOfImBinding.tvContent.setText(contentText);
    }

    /**
     * Binds the message as the layout's model; the content text itself is set in the holder
     * overload.
     */
    @Override
    protected void convert(ItemOfImBinding itemOfImBinding, CourseChatBean.DataBean item) {
        itemOfImBinding.setModel(item);
    }
}
