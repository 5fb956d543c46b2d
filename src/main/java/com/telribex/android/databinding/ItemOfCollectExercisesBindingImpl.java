/*
 * Fills the collected-exercise row from a CollectExercisesBean. setModel records the bean, sets a
 * dirty bit and schedules a rebind, and executeBindings then writes the course title,
 * questionnaire title, question order with type, and content into the text views. One flag word
 * under the instance lock drives the pass: bit 0x1 means the model changed and bit 0x2 means
 * everything must be redone. The pass reads and clears that word before touching any view.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOfCollectExercisesBindingImpl extends ItemOfCollectExercisesBinding {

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

    public ItemOfCollectExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has length 8. Index 0 is the root, and the rest map to ivChoose 1, llContent
        // 2, tvCourseTitle 3, tvQuestionnaireTitle 4, tvQuestionSort 5, tvContent 6 and bottomLine
        // 7, as the casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOfCollectExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags taken from the layout are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.ivChoose.setTag(null);
        this.llContent.setTag(null);
        this.tvCourseTitle.setTag(null);
        this.tvQuestionnaireTitle.setTag(null);
        this.tvQuestionSort.setTag(null);
        this.tvContent.setTag(null);
        this.bottomLine.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the 0x2 bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Any id other than BR.model returns false. A value that is not a CollectExercisesBean
        // makes the cast throw ClassCastException.
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.CollectExercisesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.CollectExercisesBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps a pending full-invalidation bit rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telribex.android.BR.model);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.CollectExercisesBean model = mModel;
        // Either bit, or both (0x3 after the first setModel), leads to the writes below, while a
        // clean 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, model != null ? model.getCourse_title() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionnaireTitle, model != null ? model.getQuestionnaire_title() : null);
            // The two getter results are combined with Java's + operator, so with String results
            // the sort text comes first and the type text is appended directly after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionSort, model != null ? (model.getQuestionSortStr() + model.getQuestionTypeStr()) : null);
            // With a null model each text is set to null, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, model != null ? model.getContent() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
