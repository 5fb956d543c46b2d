/*
 * Wires the exercise item layout to its views without binding any data. The public constructor
 * walks the inflated tree once with mapBindings, filling five slots, and passes the typed views up
 * to ItemOfDoExercisesBinding. The layout declares no variables, so mDirtyFlags tracks only one
 * bit, the full-invalidation bit. executeBindings clears that bit and writes to no view.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ItemOfDoExercisesBindingImpl extends ItemOfDoExercisesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root ScrollView,
        // which has no entry here, so ids take slots 1 to 4 and the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exercises_type, 1);
        sViewsWithIds.put(R.id.tv_exercises_id, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.rv_answer, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ItemOfDoExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfDoExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields. This layout observes nothing, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.telribex.android.view.ScrollRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.telribex.android.view.X5WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that the data binding layout places on the root for view mapping, since
        // mapping has already been done.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag here, so invalidation sets exactly that bit.
                // hasPendingBindings then reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            // No variable id is recognised and nothing is stored; the fixed true is returned for
            // any id.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views. Resetting the flags is the whole pass, and it
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
