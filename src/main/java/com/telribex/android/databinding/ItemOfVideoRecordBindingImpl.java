/*
 * Keeps one video record row's TextViews in sync with a VideoRecordsBean.DataBean model. setModel
 * stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a
 * rebind. executeBindings later reads those bits, takes the course hour title, time and progress
 * strings from the model, and writes them to three TextViews. The dirty-flag word is shared by
 * these methods, and each of them reads or writes it only inside synchronized(this).
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ItemOfVideoRecordBindingImpl extends ItemOfVideoRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.llItem, 5);
        sViewsWithIds.put(R.id.llStatus, 6);
        sViewsWithIds.put(R.id.ivFrame, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOfVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: four from sViewsWithIds plus the root and the three text views, so
        // bindings[2] ends up as tvTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOfVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched; the argument order
        // follows the superclass constructor rather than the slot numbers, so ivFrame from slot 7
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the views used by bindings before the root is tagged, and only then
        // does invalidateAll schedule the first bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces whatever was pending with the invalidate bit
                // alone, which is enough because executeBindings treats 0x1 and 0x2 alike through
                // the 0x3 mask.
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
        // Only variable id 1 is known; any other id returns false and leaves the model alone.
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.telribex.android.bean.VideoRecordsBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.bean.VideoRecordsBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records the model change, and notifyPropertyChanged(1) tells listeners of
            // the model property before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and clearing under the lock means a setModel that lands during this pass sets
        // its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.VideoRecordsBean.DataBean model = mModel;
        java.lang.String modelCourseHourTitle = null;
        java.lang.String modelGetTime = null;
        java.lang.String modelGetStrProgress = null;

        // Mask 0x3 covers both the model bit and the invalidate bit; a null model leaves all three
        // strings null, and that null is what gets written to the TextViews.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.courseHourTitle
                    modelCourseHourTitle = model.courseHourTitle;
                    // read model.getTime()
                    modelGetTime = model.getTime();
                    // read model.getStrProgress()
                    modelGetStrProgress = model.getStrProgress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCourseHourTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelGetStrProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelGetTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
