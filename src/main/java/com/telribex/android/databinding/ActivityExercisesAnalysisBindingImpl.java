/*
 * Ties the exercise analysis layout to ActivityExercisesAnalysisBinding's fields and keeps its two
 * included bindings, the top bar and the floating video panel, in step with it. mapBindings fills
 * a 9-slot array from the static include and id tables, and the constructor casts the slots and
 * marks everything dirty. Invalidation, pending checks, lifecycle owners and binding runs are each
 * forwarded to both includes. mDirtyFlags holds one bit per include plus one for a full
 * invalidation.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.BR;
import com.telribex.android.R;

public class ActivityExercisesAnalysisBindingImpl extends ActivityExercisesAnalysisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout holding the top bar (slot 2), and slot 1 is a RelativeLayout
    // holding the float video (slot 3), since setIncludes takes the parent's slot first. Slots 4
    // to 8 are the id'd views.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_right_text_and_image"},
        new int[] {2},
        new int[] {com.telribex.android.R.layout.layout_top_bar_right_text_and_image});
    sIncludes.setIncludes(1, 
        new String[] {"layout_float_video"},
        new int[] {3},
        new int[] {com.telribex.android.R.layout.layout_float_video});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 4);
    sViewsWithIds.put(R.id.tv_current_position, 5);
    sViewsWithIds.put(R.id.tv_total_exercises, 6);
    sViewsWithIds.put(R.id.iv_collect, 7);
    sViewsWithIds.put(R.id.rv_analysis, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public ActivityExercisesAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityExercisesAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: field id 0 is the top bar and 1 the float video, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[7]
        , (com.telribex.android.databinding.LayoutFloatVideoBinding) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.telribex.android.databinding.LayoutTopBarRightTextAndImageBinding) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is not in the id table; it is the float video's parent and is held only by this
    // class.
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit, above the two include bits.
        mDirtyFlags = 0x4L;
    }
    topBar.invalidateAll();
    layoutFloatVideo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // After construction, for example, the value is 0x4, and a top bar change on top of that
        // makes it 0x4 | 0x1 = 0x5; either way a rebind is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (topBar.hasPendingBindings()) {
        return true;
    }
    if (layoutFloatVideo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
    layoutFloatVideo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBar((com.telribex.android.databinding.LayoutTopBarRightTextAndImageBinding) object, fieldId);
      case 1 :
        return onChangeLayoutFloatVideo((com.telribex.android.databinding.LayoutFloatVideoBinding) object, fieldId);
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
  private boolean onChangeLayoutFloatVideo(com.telribex.android.databinding.LayoutFloatVideoBinding LayoutFloatVideo, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // Bit 0x2 marks a float video change, separate from the top bar's 0x1.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the includes run, so a change they report during the run leaves a new bit
      // set.
      mDirtyFlags = 0;
    }
    // Both includes are bound on every run, whichever bits were set.
    executeBindingsOn(topBar);
    executeBindingsOn(layoutFloatVideo);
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
      flag 1 (0x2L): LayoutFloatVideo
      flag 2 (0x4L): null
    flag mapping end*/
}
