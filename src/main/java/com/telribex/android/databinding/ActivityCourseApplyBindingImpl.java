/*
 * Implements the course apply binding. It maps the inflated view tree into an array of slots,
 * hands the typed entries to the parent constructor, and tracks pending work in a bit mask.
 * setModel, invalidateAll and top bar change events set bits in that mask and request a rebind.
 * executeBindings then reads and clears the mask under a lock. It writes the model's five strings
 * into five text views only when the model bit or the full-refresh bit is set, and it always runs
 * the included top bar's pending bindings at the end of a pass.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCourseApplyBindingImpl extends ActivityCourseApplyBinding  {

    /**
     * Describes the one included layout: it is a child of slot 0 and fills slot 6. The 20 here is
     * the slot count, the same size that is later passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_two_image"},
            new int[] {6},
            new int[] {com.telribex.android.R.layout.layout_top_bar_right_two_image});
        // Views that have ids but no expressions are found by id and put in slots 7 to 19. Slot 0
        // holds the root, slots 1 to 5 hold the five text views that executeBindings writes, and
        // slot 6 holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telribex.android.R.id.ivTopImage, 7);
        sViewsWithIds.put(com.telribex.android.R.id.tabLayout, 8);
        sViewsWithIds.put(com.telribex.android.R.id.vp_bottom, 9);
        sViewsWithIds.put(com.telribex.android.R.id.ll_bottom, 10);
        sViewsWithIds.put(com.telribex.android.R.id.ivTips, 11);
        sViewsWithIds.put(com.telribex.android.R.id.tvOriginalPrice, 12);
        sViewsWithIds.put(com.telribex.android.R.id.tv_money, 13);
        sViewsWithIds.put(com.telribex.android.R.id.llBookSelect, 14);
        sViewsWithIds.put(com.telribex.android.R.id.ivBookSelect, 15);
        sViewsWithIds.put(com.telribex.android.R.id.tvBookTips, 16);
        sViewsWithIds.put(com.telribex.android.R.id.tvBookPrice, 17);
        sViewsWithIds.put(com.telribex.android.R.id.iv_service, 18);
        sViewsWithIds.put(com.telribex.android.R.id.tv_buy, 19);
    }
    /**
     * The root layout is kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 20 slots, which the private constructor
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCourseApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which onFieldChange treats as
        // topBar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageButton) bindings[11]
            , (com.telribex.android.view.RoundImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (com.flyco.tablayout.CommonTabLayout) bindings[8]
            , (com.telribex.android.databinding.LayoutTopBarRightTwoImageBinding) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.tvBuyNumber.setTag(null);
        this.tvCourseNumber.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.tvIntegral.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are filled from the model (still null at this
        // point) when the binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, the full-refresh bit. Because 0x4 is inside the 0x6
                // test, the next pass rewrites every model-bound view whatever other bits were
                // set.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own mask, so it must be invalidated separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask is non-zero or if the top bar still has work of its own.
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
        // Only variable id 1, the model, is accepted; any other id returns false. A value of the
        // wrong class fails the cast with a ClassCastException.
        if (1 == variableId) {
            setModel((com.telribex.android.bean.ResponseCourseApplyInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.ResponseCourseApplyInfo.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in 0x2 so that any bits already pending are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes under the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is topBar; events for any other slot are reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightTwoImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarRightTwoImageBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports the change as handled. executeBindings tests
            // only 0x6, so this bit on its own rewrites none of the text views.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and resets it inside the lock, so bits set while the
            // pass runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIntegralStr = null;
        java.lang.String modelClassNumStr = null;
        com.telribex.android.bean.ResponseCourseApplyInfo.DataBean model = mModel;
        java.lang.String modelBuyNumStr = null;
        java.lang.String modelDateStr = null;
        java.lang.String modelTitle = null;

        // Mask 0x6 means model (0x2) or full refresh (0x4). With a null model the five strings
        // stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.classNumStr
                    modelClassNumStr = model.getClassNumStr();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.dateStr
                    modelDateStr = model.getDateStr();
                    // read model.integralStr
                    modelIntegralStr = model.getIntegralStr();
                    // read model.buyNumStr
                    modelBuyNumStr = model.getBuyNumStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setModel the mask is 0x2, and 0x2 & 0x6 = 2, so all five views are
            // set. After only a top bar event the mask is 0x1, and 0x1 & 0x6 = 0, so the views are
            // left as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyNumber, modelBuyNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseNumber, modelClassNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, modelDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegral, modelIntegralStr);
        }
        // Runs the included binding's pending work in the same pass, after this layout's own
        // views.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
