/*
 * Keeps an address row's name, phone and address TextViews in sync with an AddressBean.DataBean
 * model, trimming each string before display. setModel stores the model and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings then reads and clears the
 * bits under a lock and copies the trimmed fields into the views. Every read and write of the
 * dirty word in these methods happens inside synchronized(this).
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUserAddressBindingImpl extends ItemUserAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 3 becomes tvAddress, slot 1 tvName and
        // slot 2 tvPhone.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x2 alone; executeBindings handles 0x1 and 0x2
                // the same way through the 0x3 mask.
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
        // Only id 1 is accepted; other ids return false without touching the model.
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.telribex.android.bean.AddressBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.bean.AddressBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 1 hear about the new model before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and resetting under the lock means a change arriving mid-pass leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.AddressBean.DataBean model = mModel;
        java.lang.String modelRecipientPhone = null;
        java.lang.String modelAddress = null;
        java.lang.String modelRecipientTrim = null;
        java.lang.String modelRecipientPhoneTrim = null;
        java.lang.String modelRecipient = null;
        java.lang.String modelAddressTrim = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.recipientPhone
                    modelRecipientPhone = model.recipientPhone;
                    // read model.address
                    modelAddress = model.address;
                    // read model.recipient
                    modelRecipient = model.recipient;
                }


                // Each field is trimmed only when non-null: a recipientPhone of " 555 0100 " shows
                // as "555 0100", while a null field or a null model sends null to its view.
                if (modelRecipientPhone != null) {
                    // read model.recipientPhone.trim()
                    modelRecipientPhoneTrim = modelRecipientPhone.trim();
                }
                if (modelAddress != null) {
                    // read model.address.trim()
                    modelAddressTrim = modelAddress.trim();
                }
                if (modelRecipient != null) {
                    // read model.recipient.trim()
                    modelRecipientTrim = modelRecipient.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddressTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelRecipientTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, modelRecipientPhoneTrim);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
