/*
 * Binds the course-comment layout to a MyCourseBean.DataBean. setModel stores the bean, sets a
 * dirty bit and schedules a pass. executeBindings then copies the cover URL, title and date string
 * into three private views and runs the included top bar. The dirty word holds three bits: 0x1
 * from onFieldChange, 0x2 from setModel and 0x4 from invalidateAll, and only the last two refresh
 * the views. The star images, status text, comment box and commit text receive nothing here.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCourseCommentBindingImpl extends ActivityCourseCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include layout_top_bar_right_text under root slot 0 takes bindings slot 1; 13 is the
        // array size mapBindings fills.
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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityCourseCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 9 are the star images, 10 the status text, 11 the comment box and 12 the
        // commit text; slots 2 to 4 are kept in private fields for executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.ivStar4.setTag(null);
        this.ivStar5.setTag(null);
        this.tvStatus.setTag(null);
        this.etComment.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it falls inside the 0x6 mask, so the next pass
                // refreshes the model views even if no model was set.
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
        // Only BR.model is accepted; the object is cast to DataBean, so a value of another type
        // throws ClassCastException, and any other id returns false.
        if (com.telribex.android.BR.model == variableId) {
            setModel((com.telribex.android.bean.MyCourseBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.MyCourseBean.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; with 0x6 as the test mask, this bit alone is
            // enough to refresh the views.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that the model property changed, then
        // schedules the pass that applies it.
        notifyPropertyChanged(com.telribex.android.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telribex.android.bean.MyCourseBean.DataBean model = mModel;
        // Worked case: after only setModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the views
        // update; after only onFieldChange they are 0x1, and 0x1 & 0x6 = 0, so only the top bar
        // runs. The field's all-ones start value also passes this test.
        if ((dirtyFlags & 0x6L) != 0) {
            com.telribex.android.util.ImageLoader.imageUrlLoader(this.mboundView2, model != null ? model.cover_url : null);
            // With a null model the title and date texts get null, so clearing the model blanks
            // them rather than leaving old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model != null ? model.title : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, model != null ? model.getDateStr() : null);
        }
        // Runs the top bar's pending bindings after this layout's own, whatever the flags were.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
