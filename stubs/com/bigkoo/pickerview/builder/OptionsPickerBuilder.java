// Stand-in for PickerView (com.bigkoo.pickerview), not served: collects the options picker's settings.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String label1 = "";
    private int selected1;
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Only the first column exists here, so only the first label is used.
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.label1 = label1 == null ? "" : label1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selected1 = option1;
        return this;
    }

    // In dp, as in the library.
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        contentTextSize = textSize;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, label1, selected1, contentTextSize);
    }
}
