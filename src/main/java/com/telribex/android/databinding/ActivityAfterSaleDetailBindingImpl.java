/*
 * Binds the after-sale detail layout: besides driving its two includes, it writes one text view
 * from the model. setModel and setVariable store the model and set bit 0x4, onFieldChange sets 0x1
 * or 0x2 for the two local fields, and invalidateAll sets 0x8. executeBindings then snapshots
 * those bits and rewrites the text only when bit 0x4 or 0x8 is among them. The methods touch
 * mDirtyFlags only while synchronized on this.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAfterSaleDetailBindingImpl extends ActivityAfterSaleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_text"},
            new int[] {1},
            new int[] {com.telribex.android.R.layout.layout_top_bar_right_text});
        // The order-info include lives inside slot 3, llFoot, and its binding goes to slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"layout_of_after_sale_order_info"},
            new int[] {7},
            new int[] {com.telribex.android.R.layout.layout_of_after_sale_order_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityAfterSaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.telribex.android.databinding.LayoutOfAfterSaleOrderInfoBinding) bindings[7]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoData.setTag(null);
        this.llFoot.setTag(null);
        this.tvStatus.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Slots 5 and 6 have no public field; slot 6 is the view executeBindings writes the amount
        // to.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.llBottom.setTag(null);
        this.tvApply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        topBar.invalidateAll();
        orderInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (orderInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so the caller knows this layout
        // has no such variable. The cast throws if the value is not a DataBean.
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks the model dirty and is added to any pending bits rather than replacing
            // them.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners registered on this binding that the model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        orderInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the null checks and the getters below all see the same model.
        com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean model = mModel;
        // 0xc covers bit 0x4, model set, and bit 0x8, full refresh. For example, after setModel
        // alone the flags are 0x4, and 0x4 & 0xc is 4, so the text is rewritten. After only a
        // local-field change the flags are 0x1, 0x1 & 0xc is 0, and only the includes are rebound.
        if ((dirtyFlags & 0xcL) != 0) {
            // The refund asked for; with no application yet, the price paid.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6,
                    model != null ? (model.getRefund_apply() != null ? model.getRefund_apply().priceStr() : model.priceStr()) : null);
        }
        // The children run after the model text, each from its own dirty state.
        executeBindingsOn(topBar);
        executeBindingsOn(orderInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
