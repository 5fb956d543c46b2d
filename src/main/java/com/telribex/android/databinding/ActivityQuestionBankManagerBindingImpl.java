/*
 * Maps the activity_question_bank_manager layout into six slots and hands five of them to the
 * parent type. Slot 0 is the root LinearLayout, slot 1 the included generalActionbar, and slots 2
 * to 5 the views found by id. generalActionbar is the only observed field: invalidation, pending
 * checks, lifecycle owner and rebinding each reach it too. mDirtyFlags, locked on this, keeps 0x1
 * for an action bar change and 0x2 for a full invalidation, and executeBindings clears it before
 * running the action bar.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ActivityQuestionBankManagerBindingImpl extends ActivityQuestionBankManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A size of 6 equals the slot count used by mapBindings; the include sits inside the root
        // view and is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_text"},
            new int[] {1},
            new int[] {R.layout.layout_top_bar_right_text});
        // Ids map to slots 2 through 5; the private constructor reads these indexes, so changing
        // one here means changing the cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 2);
        sViewsWithIds.put(R.id.rv_top, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.elv_practice, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityQuestionBankManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBankManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments follow field order, so the indexes read 5, 2, 1, 3, 4 rather than
        // counting up.
        super(bindingComponent, root, 1
            , (com.telribex.android.activity.practice.questionbankmanager.ExpandableListViewForScroll) bindings[5]
            , (android.view.View) bindings[2]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
            , (com.telribex.android.view.ScrollRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, before setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first rebind, so the action bar gets a pass even
        // if nothing changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still keeps hasPendingBindings true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        generalActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only asked when this binding's own flags are clear, so pending action bar work alone
        // still reports true.
        if (generalActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the action bar observes under the same lifecycle as this binding.
        generalActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGeneralActionbar((com.telribex.android.databinding.LayoutTopBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: flags 0 with fieldId 0 become 0x1 and the method returns true, so a rebind follows;
     * other ids return false with no change.
     */
    private boolean onChangeGeneralActionbar(com.telribex.android.databinding.LayoutTopBarRightTextBinding GeneralActionbar, int fieldId) {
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
            // The flags are cleared before executeBindingsOn runs, so a change raised during that
            // call leaves a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(generalActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): generalActionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
