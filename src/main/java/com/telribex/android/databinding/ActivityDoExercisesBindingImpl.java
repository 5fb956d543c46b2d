/*
 * Connects the exercise screen's layout to the typed fields of ActivityDoExercisesBinding.
 * mapBindings reads the root into an 11-slot array using the include and id tables built once in
 * the static block. The private constructor then casts each slot to its field. mDirtyFlags,
 * guarded by this object's monitor, tracks whether a rebind is due. The top bar include is
 * invalidated, checked and bound alongside this binding, and lifecycle owners are passed down to
 * it.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.BR;
import com.telribex.android.R;

public class ActivityDoExercisesBindingImpl extends ActivityDoExercisesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout, slot 1 the top bar include placed under slot 0, and slots 2
    // to 10 the id'd views below. The size must equal the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_right_text_and_image"},
        new int[] {1},
        new int[] {com.telribex.android.R.layout.layout_top_bar_right_text_and_image});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_have_data, 2);
    sViewsWithIds.put(R.id.tv_current_position, 3);
    sViewsWithIds.put(R.id.tv_total_exercises, 4);
    sViewsWithIds.put(R.id.chronometer, 5);
    sViewsWithIds.put(R.id.iv_collect, 6);
    sViewsWithIds.put(R.id.rv_exercises, 7);
    sViewsWithIds.put(R.id.tv_commit, 8);
    sViewsWithIds.put(R.id.tv_commit_schedule, 9);
    sViewsWithIds.put(R.id.tv_no_data, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDoExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityDoExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count; field id 0 is the top bar, handled in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.Chronometer) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.telribex.android.databinding.LayoutTopBarRightTextAndImageBinding) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        // Any nonzero value means work is pending; right after construction, for example, the
        // value is 0x2.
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
        // Any other local field id is not observed here and yields false.
        return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightTextAndImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopBar(com.telribex.android.databinding.LayoutTopBarRightTextAndImageBinding TopBar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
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
      // Flags are cleared before the child runs, so a change reported during that run sets a fresh
      // bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(topBar);
  }

  // The layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and the value ignored, so callers never get false back.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TopBar
      flag 1 (0x2L): null
    flag mapping end*/
}
