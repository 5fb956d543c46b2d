/*
 * Fills the download item views from a DownVideoBean. setModel stores the bean, sets flag 0,
 * notifies observers and requests a rebind. Later, executeBindings copies the cover, the course
 * title, the class title and the progress visibility into four views. mDirtyFlags is guarded by
 * synchronizing on this. executeBindings snapshots and clears the flags before it reads the model,
 * so a setModel call during a pass raises the flag again for the next pass. A null model leaves
 * all values at their defaults: null texts, a null image URL and a GONE progress bar.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.util.ImageLoader;

public class ItemOfDownBindingImpl extends ItemOfDownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 hold the root and the four views that receive model values; those have no
        // entry here. The id-only views follow at slots 5 to 11, which gives an array size of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_choose, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.llItem, 7);
        sViewsWithIds.put(R.id.llStatus, 8);
        sViewsWithIds.put(R.id.iv_down_status, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
        sViewsWithIds.put(R.id.bottom_line, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOfDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemOfDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the progress bar, is both bound and exposed publicly as progressBarHorizontal.
        // The other bound views are held in private mboundView fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Like the mboundView fields, the progress bar receives model values, so its mapping tag
        // is also cleared.
        this.progressBarHorizontal.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the full-invalidation bit. That bit is inside the 0x3 mask tested
                // in executeBindings, so the next pass rewrites all four views even if no model
                // was ever set.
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
            // The cast accepts null, but any object that is not a DownVideoBean throws
            // ClassCastException.
            setModel((com.telribex.android.db.bean.DownVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telribex.android.db.bean.DownVideoBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 marks the model as changed. OR-ing it in keeps any bits that are already
            // pending, such as the invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable tests, so observers of the model property hear of
        // the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so changes that arrive after
            // this point are recorded for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelDownProgressVisible = false;
        com.telribex.android.db.bean.DownVideoBean model = mModel;
        java.lang.String modelCourseTitle = null;
        java.lang.String modelClassTitle = null;
        java.lang.String modelCover = null;

        // The 0x3 mask covers both the model flag and the invalidation flag; either one causes the
        // bean to be read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.downProgressVisible
                    modelDownProgressVisible = model.getDownProgressVisible();
                    // read model.course_title
                    modelCourseTitle = model.getCourse_title();
                    // read model.class_title
                    modelClassTitle = model.getClass_title();
                    // read model.cover
                    modelCover = model.getCover();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDownProgressVisible) {
                        // Flags 3 and 2 record which branch of the visibility expression was
                        // taken. Only the local copy changes; mDirtyFlags is not affected.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the cover string as it is, so a null model passes null to
            // ImageLoader.imageUrlLoader.
            ImageLoader.imageUrlLoader(this.mboundView1, modelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelClassTitle);
            // For example, downProgressVisible true makes the bar VISIBLE. False, or a null model,
            // makes it GONE, so it takes no layout space.
            this.progressBarHorizontal.setVisibility(((modelDownProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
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
        flag 2 (0x4L): model.downProgressVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.downProgressVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
