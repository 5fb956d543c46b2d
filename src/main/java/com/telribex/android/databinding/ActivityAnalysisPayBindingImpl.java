/*
 * Maps an inflated activity_analysis_pay hierarchy into a 17-slot array, passes the named views to
 * the base constructor, keeps four unnamed ones, then schedules a full bind. Three bits in
 * mDirtyFlags, guarded by this object's monitor, track pending work: 0x1 for observed local field
 * 0, 0x2 for a new model and 0x4 for a full refresh. setModel and setVariable set 0x2, and
 * invalidateAll resets the flags to 0x4. executeBindings clears the bits and writes the model's
 * title into the TextView in slot 2 when 0x2 or 0x4 was set, then binds the top bar.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAnalysisPayBindingImpl extends ActivityAnalysisPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the top bar include placed inside it. The
        // remaining 15 slots hold the layout's ImageViews, LinearLayouts and TextViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;

    public ActivityAnalysisPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAnalysisPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base field order, so slots arrive out of order: ivAliPayChoose
        // is slot 12, ivIntegralPay slot 6, topBar slot 1 and tvPrice slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the TextView that receives model.title. Slots 11 and 14 are kept only so their
        // tags can be cleared.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvPrice.setTag(null);
        this.llIntegralPay.setTag(null);
        this.ivIntegralPay.setTag(null);
        this.tvIntegralPay.setTag(null);
        this.tvIntegralLack.setTag(null);
        this.ivIntegralPayChoose.setTag(null);
        this.llAliPay.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.ivAliPayChoose.setTag(null);
        this.llWeChatPay.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.ivWeChatPayChoose.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // Runs last, so every field exists before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit in this binding because 0x2 belongs to the model.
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
        // Only BR.model is accepted, and the value is cast to AnalysisPayBean, so a value of
        // another type throws ClassCastException. Any other id returns false, which tells the
        // caller nothing was set.
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.AnalysisPayBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.AnalysisPayBean Model) {
        // The field is set before the bit, so the pass requested below reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the model property hear of the change before the rebind is requested.
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 on local field 0 sets bit 0x1 and requests a rebind. That bit
                // alone does not refresh the title.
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
            // The flags are read and zeroed together, so a setModel call made during binding
            // leaves 0x2 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.AnalysisPayBean model = mModel;
        // Mask 0x6 covers the model and full-refresh bits. After setModel the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so the text is set. After only a field change they are 0x1, and 0x1 &
        // 0x6 = 0, so the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model writes null text, which leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model != null ? model.title : null);
        }
        // The included bar's own pending bindings then run in the same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
