/*
 * Concrete check-report binding: seven slots are filled from the inflated tree, and the model's
 * two titles drive two text views. The mask tracks three bits: 0x1 for the top bar, 0x2 for the
 * model and 0x4 for a full rebind. setModel and top-bar events set bits under synchronized(this);
 * executeBindings snapshots and clears the mask, writes the titles when the model or full bit is
 * set, then runs the top bar's own bindings.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ActivityCheckReportBindingImpl extends ActivityCheckReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the two expression-bound text views at 1 and 2, the include
        // at 3, and the id-tagged views at 4 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_right_text"},
            new int[] {3},
            new int[] {com.telribex.android.R.layout.layout_top_bar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_check_result, 4);
        sViewsWithIds.put(R.id.rv_answer, 5);
        sViewsWithIds.put(R.id.tv_analysis, 6);
    }
    /**
     * Every bit set at first, so the binding reports pending work until invalidateAll sets it to
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCheckReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example slot
        // 5 is passed first because rvAnswer is the first view parameter.
        super(bindingComponent, root, 1
            , (com.telribex.android.view.ScrollRecyclerView) bindings[5]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views carry expressions, so their tags are cleared after mapping like the
        // root's.
        this.tvCourseName.setTag(null);
        this.tvCoursePracticeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full rebind, which executeBindings treats like a model change
                // because its mask 0x6 includes that bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model, the same id setModel passes to notifyPropertyChanged; any
        // other id is reported as not set.
        if (1 == variableId) {
            setModel((com.telribex.android.bean.ResponseCheckReportInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.telribex.android.bean.ResponseCheckReportInfo.DataBean Model) {
        // The field is written before the bit is set, so a rebind that sees 0x2 also sees the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of id 1, then schedules the rebind that updates the titles.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // The mask is copied and cleared inside the lock, and the binding work runs outside it on
        // the snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mModel once so both titles come from the same object even if setModel runs
        // meanwhile.
        com.telribex.android.bean.ResponseCheckReportInfo.DataBean model = mModel;
        java.lang.String modelTitle2 = null;
        java.lang.String modelTitle1 = null;

        // 0x6 combines the model bit 0x2 and the full bit 0x4; after setModel alone the mask is
        // 0x2, and 0x2 & 0x6 is 0x2, so the titles are read, while a top-bar change alone gives
        // 0x1 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both strings stay null, and that null is what the text views
                // receive below.
                if (model != null) {
                    // read model.title2
                    modelTitle2 = model.getTitle2();
                    // read model.title1
                    modelTitle1 = model.getTitle1();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // title2 feeds the course-name view and title1 the practice-name view, so the
            // numbering runs opposite to the order of the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, modelTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoursePracticeName, modelTitle1);
        }
        // The top bar binds after the text views, whichever bits were set.
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
