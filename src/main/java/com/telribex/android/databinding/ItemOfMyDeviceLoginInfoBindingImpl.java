/*
 * Writes a login record into the item_of_my_device_login_info views: phone model, operating system
 * with its version, IP address and displayed login time. A dirty mask tracks a replaced model (bit
 * 0x1) and a full refresh (bit 0x2). setModel and invalidateAll set these bits and request a
 * rebind. executeBindings snapshots and clears the mask under the object's lock and rewrites all
 * four views when either bit is set.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOfMyDeviceLoginInfoBindingImpl extends ItemOfMyDeviceLoginInfoBinding {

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

    public ItemOfMyDeviceLoginInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the tagged views, with the root LinearLayout in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfMyDeviceLoginInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes tvIp, slot 4 becomes tvLoginTime, slot 2 becomes tvOs and slot 1 becomes
        // tvPhoneModel, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were only needed to locate the views.
        this.mboundView0.setTag(null);
        this.tvPhoneModel.setTag(null);
        this.tvOs.setTag(null);
        this.tvIp.setTag(null);
        this.tvLoginTime.setTag(null);
        // Ties this binding to the root so that binding the same view again returns it.
        setRootTag(root);
        // Runs after all fields are set, so the requested rebind can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones starting value in favour of the refresh bit 0x2, so the first
                // pass writes each view.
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
            // Casting an object of any other type throws ClassCastException. An unknown variable
            // id returns false.
            setModel((com.telribex.android.bean.MyDeviceLoginBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.MyDeviceLoginBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending refresh. For example, 0x2 becomes 0x3, and one executeBindings
            // pass covers both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a concurrent setModel leaves
            // its bit for the next rebind.
            mDirtyFlags = 0;
        }
        // phoneModel, os, osVersion and ip are read directly from fields, while the login time
        // comes from getShowTime.
        com.telribex.android.bean.MyDeviceLoginBean.DataBean model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneModel, model != null ? model.phoneModel : null);
            // Joins the two values with one space; for example, os "Android" and osVersion "14"
            // show as "Android 14". A null model yields null instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOs, model != null ? (model.os + " " + model.osVersion) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIp, model != null ? model.ip : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginTime, model != null ? model.getShowTime() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
