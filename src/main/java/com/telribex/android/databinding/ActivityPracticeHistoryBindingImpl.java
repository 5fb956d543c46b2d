/*
 * Wires the activity_practice_history layout into its parent binding type. mapBindings fills five
 * slots: slot 0 is the root LinearLayout exposed as rootLl, slot 1 the included top bar, and slots
 * 2 to 4 the views found by id. The top bar is the only observed field, and invalidation, pending
 * checks, lifecycle owner and rebinding are also passed on to it. mDirtyFlags, locked on this,
 * records 0x1 for a top-bar change and 0x2 for a full invalidation.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ActivityPracticeHistoryBindingImpl extends ActivityPracticeHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 5 equals the slot count given to mapBindings; the include lives in the view
        // at slot 0 and is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_image"},
            new int[] {1},
            new int[] {R.layout.layout_top_bar_right_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
    }

    public ActivityPracticeHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPracticeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 is the
        // RecyclerView and slot 2 the SmartRefreshLayout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.telribex.android.databinding.LayoutTopBarRightImageBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // There is no private root field here, because the root is the public rootLl; its tag is
        // cleared before setRootTag attaches this binding.
        this.rootLl.setTag(null);
        setRootTag(root);
        // Leaves the flags nonzero and schedules a rebind, so hasPendingBindings reports true
        // until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first; the top bar's own pending state is
        // asked only when they are clear.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, ignores the value and reports success every time.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the top bar observing under the same lifecycle as this
        // binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: flags 0x2 with fieldId 0 become 0x3 and the method returns true; any other fieldId
     * returns false and the flags are unchanged.
     */
    private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarRightImageBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so a pass only clears the flags and runs the
        // top bar's pending work.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
