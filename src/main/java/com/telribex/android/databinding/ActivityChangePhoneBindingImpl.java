/*
 * Concrete change-phone binding: a static table maps view ids to slots of a 10-entry array,
 * mapBindings fills that array from the inflated tree, and the private constructor hands the slots
 * to the parent's fields. The layout declares no variables, so the only bind work is forwarding to
 * the included top bar. Pending state is a bit mask guarded by synchronized(this): invalidateAll
 * and top-bar change events set bits, and executeBindings clears them before rebinding the top
 * bar.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the included top bar at 1, and the id-tagged views at 2
        // through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the root in slot 0 contains one include, stored in slot 1 and built from
        // the top-bar layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_text"},
            new int[] {1},
            new int[] {com.telribex.android.R.layout.layout_top_bar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPhoneNumber, 2);
        sViewsWithIds.put(R.id.ll_area_code, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.llCode, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_get, 8);
        sViewsWithIds.put(R.id.tvChange, 9);
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 has to match the slot numbers used in the static table and the include
        // declaration, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the top bar, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping so it no longer carries the layout's binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; assigning rather than OR-ing discards any
                // narrower bits, which it covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind reaches the top bar's own
        // expressions.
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
        // Work pending in the top bar counts as pending here, even when this binding's own mask is
        // zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps lifecycle-aware observers in the top bar tied to the same
        // owner as this screen.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarRightTextBinding TopBar, int fieldId) {
        // Only field id 0 sets the top-bar bit 0x1 and returns true; any other id returns false,
        // so no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before binding, so changes that arrive while
            // binding runs set fresh bits and are not lost.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings after this binding's own, which here are none.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
