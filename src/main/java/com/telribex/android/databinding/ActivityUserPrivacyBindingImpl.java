/*
 * Builds the privacy screen binding from a 3-slot array: slot 0 is the root LinearLayout, slot 1
 * the included toolbar binding, and slot 2 the WebView found by id. With no variables,
 * executeBindings only clears the dirty flags and forwards to the toolbar. Bit 0x1 records a
 * toolbar change and bit 0x2 a full invalidation, and hasPendingBindings also reports work pending
 * inside the toolbar.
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

public class ActivityUserPrivacyBindingImpl extends ActivityUserPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 must match the count passed to mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_right_text"},
        new int[] {1},
        new int[] {R.layout.layout_top_bar_right_text});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits are set at first, so the binding reads as pending before its first pass.
   */
  private long dirtyFlags = -1L;
  public ActivityUserPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityUserPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.telribex.android.databinding.LayoutTopBarRightTextBinding) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which also binds the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.telribex.android.databinding.LayoutTopBarRightTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutTopBarRightTextBinding Toolbar, int fieldId) {
    // Only field id 0 marks the toolbar dirty. Other ids return false, so no rebind is requested.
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
    executeBindingsOn(toolbar);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // This layout has no variables. The value is ignored and true is returned for any id.
      return variableSet;
  }

}
