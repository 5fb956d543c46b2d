/*
 * Binds an address DataBean to one row of views. The constructor locates the views with
 * mapBindings, hands most of them to the superclass and keeps two itself. setModel stores the bean
 * and sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later takes and clears the flags under the lock, and if either bit is set it
 * writes the recipient, phone and address texts and one view's visibility.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAddressControlBindingImpl extends ItemAddressControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemAddressControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array with one entry per tagged view in the layout, and slot
        // 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAddressControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapBindings has found its view, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvAddress.setTag(null);
        this.llControl.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEdit.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setModel is never called. In that case the three texts
        // become null and the slot-6 view is set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. The 0x3 test in executeBindings
                // therefore passes whether or not a model bit was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.AddressBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.AddressBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: invalidateAll leaves 0x2, and this call makes it 0x3. The next pass sees
            // 0x3 & 0x3 != 0, rebinds every view and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A setModel arriving during the pass
            // therefore sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.AddressBean.DataBean model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, model != null ? model.recipient : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, model != null ? model.recipientPhone : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, model != null ? model.address : null);
            // The bean's getDefaultAddress value goes straight to setVisibility, and with no model
            // the view is GONE.
            this.mboundView6.setVisibility(model != null ? model.getDefaultAddress() : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
