/*
 * Fills ItemOfCourseLiveBinding from an inflated view tree and pushes a DataBean's title, status
 * text, summary, time and reservation visibility into the views. The constructor maps ten view
 * slots, stores them and requests a full refresh. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock,
 * then writes every bound view.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.bean.CourseLiveBean.DataBean;

public class ItemOfCourseLiveBindingImpl extends ItemOfCourseLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The four id-only views take slots 6 to 9; slots 0 to 5 hold the root llBg and the five text
    // views whose tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llIcon, 6);
    sViewsWithIds.put(R.id.ivIcon, 7);
    sViewsWithIds.put(R.id.ivFace, 8);
    sViewsWithIds.put(R.id.tvCourseLive, 9);
  }

  public ItemOfCourseLiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 10 covers slots 0 to 9, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemOfCourseLiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order: slot 8 becomes ivFace, slot 7 ivIcon, slot
    // 0 llBg, and so on.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.llBg.setTag(null);
    this.tvLiveStatus.setTag(null);
    this.tvReserve.setTag(null);
    this.tvSummary.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Must follow every field assignment, because the rebind it requests reads those fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with just the full-refresh bit; either value passes
        // the 0x3 test in executeBindings.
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
    // Only variable id 1 is accepted and routed to setModel; any other id returns false, and a
    // value of another type throws at the cast.
    if (1 == variableId) {
      setModel((DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DataBean Model) {
    // The model is stored before the dirty bit is set, so the requested pass sees the new value.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Fields inside the model are not observed, so changing state or text in place needs another
    // setModel call before the views follow.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a concurrent setModel set a new bit that triggers another
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String tvTitleGetTvTitle = null;
    int modelStateInt0VisibleGone = 0;
    java.lang.String modelTitle = null;
    java.lang.String modelSummary = null;
    int modelState = 0;
    java.lang.String modelTime = null;
    com.telribex.android.bean.CourseLiveBean.DataBean model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model the strings stay null and modelState stays 0, so tvReserve is still made
      // VISIBLE; a state of 0 gives VISIBLE and, say, 2 gives GONE.
      if (model != null) {
        // read model.getTvTitle()
        tvTitleGetTvTitle = model.getTvTitle();
        // read model.title
        modelTitle = model.title;
        // read model.summary
        modelSummary = model.summary;
        // read model.state
        modelState = model.state;
        // read model.getTime()
        modelTime = model.getTime();
      }


      // read (model.state == 0)
      boolean modelStateInt0 = (modelState == 0);
      if((dirtyFlags & 0x3L) != 0) {
        if(modelStateInt0) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // read (model.state == 0) ? View.VISIBLE : View.GONE
      modelStateInt0VisibleGone = ((modelStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
      // tvLiveStatus shows getTvTitle() while tvTitle shows the title field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveStatus, tvTitleGetTvTitle);
      // Only tvReserve's visibility depends on state; the other views receive only text.
      this.tvReserve.setVisibility(modelStateInt0VisibleGone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, modelSummary);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): (model.state == 0) ? View.VISIBLE : View.GONE
      flag 3 (0x8L): (model.state == 0) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
