/*
 * Binds the device-list screen. The static tables map each id'd view and the single included top
 * bar to a slot in the array that mapBindings fills, and the private constructor casts those slots
 * into the parent's fields. The dirty-flag methods keep the top bar's pending work in step with
 * this binding. With no variables of its own, a rebind only clears mDirtyFlags and runs the top
 * bar's bindings.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.BR;
import com.telribex.android.R;

public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 4 to match the binding array. Slot 0 is the root LinearLayout, 1 the top bar include,
    // 2 rvList and 3 tv_no_data; setIncludes(0, ...) places the include under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_right_image"},
        new int[] {1},
        new int[] {com.telribex.android.R.layout.layout_top_bar_right_image});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvList, 2);
    sViewsWithIds.put(R.id.tv_no_data, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.telribex.android.databinding.LayoutTopBarRightImageBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x2, so hasPendingBindings reports true until the first executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarRightImageBinding TopBar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // Bit 0x1 records a top bar change. It is ORed in, so a pending 0x2 survives (0x2
                // | 0x1 = 0x3).
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs whichever bits were set, since the top bar is the only thing this layout binds.
    executeBindingsOn(topBar);
  }

  // The layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TopBar
      flag 1 (0x2L): null
    flag mapping end*/
}
