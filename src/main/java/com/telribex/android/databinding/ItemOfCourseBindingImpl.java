/*
 * Fills the course row from a CourseBean. setModel stores the bean, sets a dirty bit and schedules
 * a rebind. executeBindings then hands the cover URL to ImageLoader and writes date, buyer count,
 * price and integral text. A flag word guarded by the instance lock carries bit 0x1 for a model
 * change and 0x2 for a full invalidation, and the pass reads and clears it before writing.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOfCourseBindingImpl extends ItemOfCourseBinding {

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

    public ItemOfCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped. Index 0 is the root, and the rest map to ivCover 1, tvTitle 2,
        // tvDate 3, tvBuyNumber 4, tvPrice 5 and tvIntegral 6, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOfCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags read from the layout are cleared after capture.
        this.mboundView0.setTag(null);
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvBuyNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvIntegral.setTag(null);
        setRootTag(root);
        // Sets only the 0x2 bit, replacing the all-ones start value, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id but BR.model. A value of another type throws ClassCastException
        // in the cast.
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.CourseBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing preserves a queued full-invalidation bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.CourseBean model = mModel;
        // A fresh binding given a model holds 0x3, and a later setModel alone gives 0x1. Both
        // reach the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image view and the URL, or null when there is no model, go to the project's
            // ImageLoader helper. What it does with a null URL is decided there.
            com.telribex.android.util.ImageLoader.imageUrlLoader(this.ivCover, model != null ? model.getCover_url() : null);
            // A null model writes null into each text view, which empties it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, model != null ? model.getDateStr() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyNumber, model != null ? model.getBuyNumStr() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, model != null ? model.getPriceStr() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegral, model != null ? model.getIntegralStr() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
