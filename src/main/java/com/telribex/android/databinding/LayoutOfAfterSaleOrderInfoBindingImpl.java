/*
 * Copies fields of a ResponseAfterSaleDetailInfo.DataBean and its nested course into four
 * TextViews: hour count, course date, course title and price. setModel stores the model and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings reads and
 * clears the bits under a lock, walks from the model to model.course, and writes the four strings.
 * The dirty word is only read or written inside synchronized(this).
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutOfAfterSaleOrderInfoBindingImpl extends LayoutOfAfterSaleOrderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOfAfterSaleOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOfAfterSaleOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: slot 3 becomes tvCourseNumber, slot 2 tvCourseTime, slot 1
        // tvCourseTitle and slot 4 tvIncludeAfterSalePrice.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseNumber.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.tvIncludeAfterSalePrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; both bits fall within the 0x3 mask checked
                // by executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only accepted variable; other ids return false.
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 1 are told before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setModel during the pass re-marks the flag and
            // causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean model = mModel;
        java.lang.String modelHourNumStr = null;
        com.telribex.android.bean.ResponseAfterSaleDetailInfo.DataBean.CourseBean modelCourse = null;
        java.lang.String modelCourseDateStr = null;
        java.lang.String modelPriceStr = null;
        java.lang.String modelCourseTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getHourNumStr()
                    modelHourNumStr = model.getHourNumStr();
                    // read model.course
                    modelCourse = model.getCourse();
                    // read model.priceStr()
                    modelPriceStr = model.priceStr();
                }


                // Title and date are reached through the model and its course, so both must be
                // non-null. A model whose course is null still shows its hour count and price,
                // while the title and time views get null.
                if (modelCourse != null) {
                    // read model.course.title
                    modelCourseTitle = modelCourse.getTitle();
                    // read model.course.dateStr()
                    modelCourseDateStr = modelCourse.dateStr();
                }
        }
        // The same 0x3 mask applies, so the four views are rewritten on every pass triggered by
        // either bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseNumber, modelHourNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, modelCourseDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, modelCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncludeAfterSalePrice, modelPriceStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
