/*
 * Fills a comment row from a CourseCommentBean: the user's head image, the comment time, the
 * content and the user name. The constructor collects the views once. setModel or invalidateAll
 * then set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock and writes the values into the views. The star images and the bottom line are
 * exposed as fields but never written here.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.util.ImageLoader;

public class ItemOfCourseCommentBindingImpl extends ItemOfCourseCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression take slots 5 to 10. Slots 0 to 4 hold the root
        // and the four views with expressions, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_star5, 5);
        sViewsWithIds.put(R.id.iv_star4, 6);
        sViewsWithIds.put(R.id.iv_star3, 7);
        sViewsWithIds.put(R.id.iv_star2, 8);
        sViewsWithIds.put(R.id.iv_star1, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOfCourseCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOfCourseCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Star views come in reverse slot order: ivStar1 is slot 9 and ivStar5 is slot 5, matching
        // the id map above, so the two must change together.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Resets to null the tags that marked the bound views for lookup.
        this.ivUserHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentTime.setTag(null);
        this.tvContent.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. The bind tests 0x3, so a pending 0x1 needs no
                // separate tracking.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setModel or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is handled. Any other id returns false without changing the
            // binding. A non-null value of the wrong type makes the cast throw.
            if (1 == variableId) {
                setModel((com.telribex.android.bean.CourseCommentBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.telribex.android.bean.CourseCommentBean Model) {
        // The field is written before the dirty bit, so the bind that follows sees the new bean.
        // Id 1 is then announced to property-change listeners.
        this.mModel = Model;
        synchronized(this) {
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
        // Takes the snapshot and resets the flags in one locked step. A model set during the bind
        // raises a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        com.telribex.android.bean.CourseCommentBean model = mModel;
        java.lang.String modelTimeStr = null;
        com.telribex.android.bean.CourseCommentBean.UserBean modelUser = null;
        java.lang.String modelUserHeadimg = null;
        java.lang.String modelUserUsername = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so every bound view is
        // rewritten from the current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or a null user, the strings stay null and null is still passed
                // to the views. The text views therefore do not keep values from an earlier bean.
                // What the image shows for a null URL is up to ImageLoader.circleHead.
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.user
                    modelUser = model.getUser();
                    // read model.timeStr
                    modelTimeStr = model.getTimeStr();
                }


                if (modelUser != null) {
                    // read model.user.headimg
                    modelUserHeadimg = modelUser.getHeadimg();
                    // read model.user.username
                    modelUserUsername = modelUser.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head image and the three strings are written together, so they always reflect
            // the same snapshot of the model.
            ImageLoader.circleHead(this.ivUserHead, modelUserHeadimg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentTime, modelTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelUserUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
