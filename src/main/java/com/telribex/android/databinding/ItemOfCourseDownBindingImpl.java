/*
 * Fills ItemOfCourseDownBinding from an inflated view tree and writes the model's title into
 * tvClassTitle. The constructor maps four view slots, stores them and marks the binding for a full
 * refresh. setModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later clears those bits under the lock and updates the title.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.bean.CourseClassBean;

public class ItemOfCourseDownBindingImpl extends ItemOfCourseDownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // viewLine and iv_status are found by id at slots 2 and 3; slot 0 is the root llFoot and slot
    // 1 is tvClassTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewLine, 2);
    sViewsWithIds.put(R.id.iv_status, 3);
  }

  public ItemOfCourseDownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 covers slots 0 to 3, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemOfCourseDownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.llFoot.setTag(null);
    this.tvClassTitle.setTag(null);
    setRootTag(root);
    // Runs last because the rebind it requests reads the fields set just above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is accepted and routed to setModel; any other id returns false.
    if (1 == variableId) {
      setModel((CourseClassBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable CourseClassBean Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing in the model is observed, so editing a model that is already set leaves the title
    // unchanged until setModel is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = null;
    com.telribex.android.bean.CourseClassBean model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null model leaves title null, so the title text is set to null.
      if (model != null) {
        // read model.getTitle()
        title = model.getTitle();
      }
    }
    // Runs on a full refresh or a model change; when neither bit is set the text view is left
    // alone.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassTitle, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
