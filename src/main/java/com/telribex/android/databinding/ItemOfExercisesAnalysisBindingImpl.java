/*
 * Locates the views of the exercise analysis layout but binds no data to them. The constructor
 * runs mapBindings over 21 slots and casts the slots into the order the parent constructor
 * expects. It then clears the mapping tags on the root and on one unnamed LinearLayout. With no
 * variables and no observed fields, the dirty flags hold only the invalidation bit, and
 * executeBindings clears it without writing to any view.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ItemOfExercisesAnalysisBindingImpl extends ItemOfExercisesAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ScrollView root and slot 1 an inner LinearLayout; neither has an entry
        // here. The ids map to slots 2 through 20, which is why 21 is passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word_analysis, 2);
        sViewsWithIds.put(R.id.video_analysis, 3);
        sViewsWithIds.put(R.id.voice_analysis, 4);
        sViewsWithIds.put(R.id.item_answer_select, 5);
        sViewsWithIds.put(R.id.tv_exercises_id, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.rv_answer, 8);
        sViewsWithIds.put(R.id.ll_true_rate, 9);
        sViewsWithIds.put(R.id.tv_true_rate, 10);
        sViewsWithIds.put(R.id.tv_answer_time, 11);
        sViewsWithIds.put(R.id.tv_word_analysis, 12);
        sViewsWithIds.put(R.id.tv_video_analysis, 13);
        sViewsWithIds.put(R.id.tv_voice_analysis, 14);
        sViewsWithIds.put(R.id.ll_pay, 15);
        sViewsWithIds.put(R.id.tv_video_msg, 16);
        sViewsWithIds.put(R.id.ll_pay_msg, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.tv_integral, 19);
        sViewsWithIds.put(R.id.tv_msg, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemOfExercisesAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemOfExercisesAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, itemAnswerSelect, comes from slot 5 because
        // R.id.item_answer_select maps to 5 above; svAnalysis takes slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.telribex.android.view.ScrollRecyclerView) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.telribex.android.view.X5WebView) bindings[7]
            , (android.view.View) bindings[2]
            );
        // This inner LinearLayout has no public field. It is held here and its mapping tag is
        // cleared, as is done for the root.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.svAnalysis.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation needs only flag 0, since no variable exists whose change would need
                // its own bit.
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
            // Returns true for every id, yet stores nothing, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass; afterwards hasPendingBindings returns false.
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
