/*
 * Builds the settings screen binding from a 14-slot array that mapBindings fills by walking the
 * root view. Slot 0 is the root LinearLayout, slot 1 the included top bar binding, and slots 2 to
 * 13 the views listed by id in the static table. The private constructor passes those slots to the
 * parent in field order, then tags the root and schedules a first bind. No variables are bound, so
 * executeBindings only clears the dirty state and forwards to the top bar. The dirty flags are
 * guarded by synchronizing on this, with bit 0x1 for a top bar change and bit 0x2 for a full
 * invalidation.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telribex.android.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 14 must match the count passed to mapBindings. The include hangs under the view in
    // slot 0 and lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_right_image"},
        new int[] {1},
        new int[] {R.layout.layout_top_bar_right_image});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the constructor reads back. For example, ll_about_us goes to slot
    // 11, which becomes llAboutUs, the first field argument.
    sViewsWithIds.put(R.id.ll_user_info, 2);
    sViewsWithIds.put(R.id.ll_change_phone, 3);
    sViewsWithIds.put(R.id.ll_change_password, 4);
    sViewsWithIds.put(R.id.llDevice, 5);
    sViewsWithIds.put(R.id.ll_issue, 6);
    sViewsWithIds.put(R.id.ll_user_privacy, 7);
    sViewsWithIds.put(R.id.ll_user_refund, 8);
    sViewsWithIds.put(R.id.llShareApp, 9);
    sViewsWithIds.put(R.id.llAccountLogout, 10);
    sViewsWithIds.put(R.id.ll_about_us, 11);
    sViewsWithIds.put(R.id.llExportAddress, 12);
    sViewsWithIds.put(R.id.tv_exit_login, 13);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;
  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves observer slot 0 for the top bar, which is the id onFieldChange
    // switches on.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.telribex.android.databinding.LayoutTopBarRightImageBinding) bindings[1]
        , (android.widget.TextView) bindings[13]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag placed on the root during mapping. setRootTag then records this binding on
    // the root view so later lookups by view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidating the top bar as well makes the next pass rebind the included layout, not only
    // this one.
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Work pending inside the top bar also counts, so a caller checking hasPendingBindings sees
    // nested changes.
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
  private boolean onChangeTopBar(LayoutTopBarRightImageBinding TopBar, int fieldId) {
    // Only field id 0 marks the top bar dirty. Any other id returns false, so no rebind is
    // requested.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(topBar);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

}
