/*
 * Concrete binding for fragment_course, with no variables, includes or observed fields.
 * Construction maps 26 views into an array and hands 23 of them to the parent constructor. It
 * keeps the root and two other TextViews in private fields, clears every tag, registers itself on
 * the root and marks itself dirty. executeBindings only resets that flag, since no view properties
 * are bound.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCourseBindingImpl extends FragmentCourseBinding {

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
    /**
     * The TextView from slot 3; like mboundView5 from slot 5, it is kept here but not exposed as a
     * public field.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, numbered 0 to 25, and every one is read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, banner is the
        // first argument yet reads slot 9, and tvNoData reads the last slot, 25.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (com.telribex.android.view.ObservableRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.telribex.android.view.ObservableScrollView) bindings[8]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared in slot order from 0 to 25; each tag only served the mapping step in
        // finding its view.
        this.mboundView0.setTag(null);
        this.llFoot.setTag(null);
        this.llSearch.setTag(null);
        // Slots 3 and 5 feed only private fields, so they are assigned here rather than in the
        // super call.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.llMyCourse.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.bottomView.setTag(null);
        this.refreshLayout.setTag(null);
        this.svFoot.setTag(null);
        this.banner.setTag(null);
        this.rvCategory.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.llType.setTag(null);
        this.llNewType.setTag(null);
        this.tvCourseType.setTag(null);
        this.tvType.setTag(null);
        this.ivType.setTag(null);
        this.llSort.setTag(null);
        this.tvSort.setTag(null);
        this.ivSort.setTag(null);
        this.tvNewShelf.setTag(null);
        this.tvMostBuy.setTag(null);
        this.touchView.setTag(null);
        this.rvCourse.setTag(null);
        this.rvLive.setTag(null);
        this.tvNoData.setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single dirty bit 0x1.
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
        // Nothing is stored, and any variable id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag is the whole run; none of the 26 views is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
