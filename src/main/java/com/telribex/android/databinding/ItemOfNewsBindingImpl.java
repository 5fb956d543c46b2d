/*
 * Writes a news entry into the item_of_news views. The cover image goes through
 * ImageLoader.imageUrlLoader, and the title, summary and formatted time go into the text views. A
 * dirty mask records a replaced model (bit 0x1) or a full refresh (bit 0x2). setModel and
 * invalidateAll set these bits and request a rebind. executeBindings then snapshots and clears the
 * mask under the object's lock and updates the views when either bit is set. ivShare is held but
 * gets no value here.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOfNewsBindingImpl extends ItemOfNewsBinding {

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

    public ItemOfNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 tagged views into an array, with the root LinearLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOfNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes ivCover, slot 5 becomes ivShare, slot 3 becomes tvSummary, slot 4 becomes
        // tvTime and slot 2 becomes tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags that mapping used, now that each view is held in a field.
        this.mboundView0.setTag(null);
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTime.setTag(null);
        this.ivShare.setTag(null);
        // Records this binding on the root so a later bind or getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2, making the first rebind a full
                // refresh of every bound view.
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
            // Throws ClassCastException for an object of another type. Ids other than BR.model
            // return false.
            setModel((com.telribex.android.bean.NewsBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.NewsBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // After construction the mask is 0x2, so a setModel before the first pass makes it
            // 0x3. Both bits are handled by that single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setModel made during the updates from being lost,
            // because it sets a new bit and requests another rebind.
            mDirtyFlags = 0;
        }
        // Read once so the cover, title, summary and time all come from the same model reference.
        com.telribex.android.bean.NewsBean.DataBean model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover URL comes from getNewsFaceImg and the time text from getDataFormat, while
            // title and summary are read as fields. A null model gives null to each view.
            com.telribex.android.util.ImageLoader.imageUrlLoader(this.ivCover, model != null ? model.getNewsFaceImg() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.title : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, model != null ? model.summary : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, model != null ? model.getDataFormat() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
