/*
 * Binds an AnswerBean's content text into tvAnswerContent. setModel stores the bean, sets flag 0,
 * notifies variable id 1 and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, reads getContent and pushes the value through TextViewBindingAdapter. The choice
 * image and position text are only located and exposed; no model value reaches them. A null model
 * makes the adapter receive null as the text.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

public class ItemOfExercisesAnswerBindingImpl extends ItemOfExercisesAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, and slot 1, the content text, are the bound views and
        // have no entry here. The ids take slots 2 and 3, for an array size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_answer_choose, 2);
        sViewsWithIds.put(R.id.tv_answer_position, 3);
    }

    public ItemOfExercisesAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOfExercisesAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two views that receive bound values or act as the root have their mapping tags
        // cleared.
        this.llFoot.setTag(null);
        this.tvAnswerContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-invalidation bit. It falls inside the 0x3 mask, so the next
                // pass writes the content text even if no model has been set.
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
        // 1 is the variable id of "model"
        if (1 == variableId) {
            // The cast accepts null, but any object that is not an AnswerBean throws
            // ClassCastException.
            setModel((com.telribex.android.bean.AnswerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.bean.AnswerBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps any bit already pending; flag 0 alone records that the model changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen together under the lock, so a setModel call made after this
            // point marks the flags again instead of being lost.
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.AnswerBean model = mModel;
        java.lang.String modelContent = null;

        // The 0x3 mask matches either the model flag or the invalidation flag, and either one
        // triggers reading the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a model whose getContent returns some text puts that text in
            // tvAnswerContent. A null model passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswerContent, modelContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
