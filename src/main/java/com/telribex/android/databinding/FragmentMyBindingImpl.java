/*
 * Builds the concrete binding for fragment_my. The public constructor has mapBindings gather
 * fourteen tagged views: the root and the thirteen named ones. The private constructor passes
 * these to the parent in alphabetical parameter order, clears each view's tag, tags the root with
 * this binding and marks it dirty. Nothing is stored for variables or observed fields, so
 * executeBindings only resets mDirtyFlags. That flag is read and written under this object's lock.
 */
package com.telribex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyBindingImpl extends FragmentMyBinding {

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

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with 14 slots, indexed by each view's position in the
        // layout. The include and id tables are null, so there are no extra entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example,
        // tvAddress is the third argument but comes from slot 9, and tvName comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the outer LinearLayout and is kept only here, because the parent has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llHeader.setTag(null);
        this.ivHead.setTag(null);
        this.tvName.setTag(null);
        this.tvIntegral.setTag(null);
        this.tvMyCache.setTag(null);
        this.tvMyCollect.setTag(null);
        this.tvMessage.setTag(null);
        this.tvIntegralRecord.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCourseCalendar.setTag(null);
        this.tvService.setTag(null);
        this.tvSetting.setTag(null);
        this.tvVideoRecord.setTag(null);
        // The root is tagged with this binding after the child tags are cleared. invalidateAll
        // then changes the all-ones start value to 0x1 and requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means hasPendingBindings reports false
        // afterwards. No views are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
