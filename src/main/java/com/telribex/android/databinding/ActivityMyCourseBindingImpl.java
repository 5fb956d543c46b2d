/*
 * Concrete binding for the course layout. A static table assigns the included top bar to slot 1
 * and twelve id'd views to slots 2 to 13, and the constructor fetches them all in one tree walk
 * with mapBindings. It then reorders them into the parent constructor's alphabetical argument
 * order. Rebinding follows a dirty-flag word: invalidateAll sets bit 1, a top bar change sets bit
 * 0, and executeBindings clears it and only rebinds the top bar, since the layout binds no
 * variables. Every access to the flags is synchronized on the binding.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ActivityMyCourseBindingImpl extends ActivityMyCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses fourteen slots: 0 for the root LinearLayout, 1 for the include and 2 to 13 for the
        // id'd views. The number must equal the 14 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 places the include inside the root view, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_my_course_right_text_and_image"},
            new int[] {1},
            new int[] {com.telribex.android.R.layout.layout_top_bar_my_course_right_text_and_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes that the private constructor reads from the bindings
        // array.
        sViewsWithIds.put(R.id.llNewSort, 2);
        sViewsWithIds.put(R.id.tvTimePositive, 3);
        sViewsWithIds.put(R.id.tvTimeReserve, 4);
        sViewsWithIds.put(R.id.tvCourseType, 5);
        sViewsWithIds.put(R.id.llCourseType, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.ivCategory, 8);
        sViewsWithIds.put(R.id.llCourseTime, 9);
        sViewsWithIds.put(R.id.ivTime, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rv_course, 12);
        sViewsWithIds.put(R.id.tv_no_data, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by slot, for example llNewSort at 2 and tv_no_data
        // at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, for the top bar. The arguments follow the
        // parent's order, not slot order, so llNewSort (slot 2) is the fifth view argument and
        // ivCategory (slot 8) the first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.telribex.android.databinding.LayoutTopBarMyCourseRightTextAndImageBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root layout; its tag is cleared before setRootTag stores this binding on
        // the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Dirties everything and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-binding flag. Assigning it discards bit 0, and the top bar is
                // invalidated separately next.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asks the included binding too, since its pending work is not reflected in this binding's
        // flags.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar, the only observed field.
                return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarMyCourseRightTextAndImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarMyCourseRightTextAndImageBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Only fieldId 0 sets bit 0; other ids return false and schedule nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change raised while the child rebinds sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // Rebinds the included top bar, the only bound content in this layout.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
