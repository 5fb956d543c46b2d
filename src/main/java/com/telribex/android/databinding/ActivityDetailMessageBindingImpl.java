/*
 * Binds the message-detail layout to a UserMessageBean. setModel stores the bean, sets bit 0x2 and
 * schedules a pass. executeBindings then puts the title and creation time into two private text
 * views and runs the included top bar. Bit 0x4 comes from invalidateAll and bit 0x1 from
 * onFieldChange, and only 0x2 and 0x4 refresh the texts. The web view is handed to the parent but
 * receives nothing from this class.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDetailMessageBindingImpl extends ActivityDetailMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // layout_top_bar_right_text under root slot 0 lands in bindings slot 1; slot 2 is the web
        // view, and slots 3 and 4 are the title and time texts.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_text"},
            new int[] {1},
            new int[] {com.telribex.android.R.layout.layout_top_bar_right_text});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityDetailMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
            , (com.telribex.android.view.X5WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full invalidation refreshes the texts even
                // with no model set.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled, with a cast to UserMessageBean; other ids return false.
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.UserMessageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.UserMessageBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 records that the model changed; notifying and then requesting a rebind lets
            // listeners and the next pass see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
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
        com.telribex.android.bean.UserMessageBean model = mModel;
        // Example: flags of 0x1 from onFieldChange give 0x1 & 0x6 = 0, so the texts are left alone
        // and only the top bar runs; flags of 0x6 after invalidateAll plus setModel pass the test
        // once.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model sets both texts to null, clearing earlier values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model != null ? model.getCreated_at() : null);
        }
        // Runs the top bar's pending bindings after this layout's own, whatever the flags were.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
