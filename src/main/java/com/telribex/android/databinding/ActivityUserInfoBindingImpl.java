/*
 * Renders a UserInfoBean into the user info screen: a head image, name, sex and phone text views,
 * plus an included top bar. mapBindings fills a 10-slot array: slot 0 is the root, 1 to 4 the
 * model-bound views, 5 the top bar, and 6 to 9 the rows found by id. setModel or setVariable store
 * the model and set a dirty bit, and requestRebind later runs executeBindings. That pass refreshes
 * the four views only when the model bit 0x2 or the invalidate-all bit 0x4 is set.
 */
package com.telribex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telribex.android.R;
import com.telribex.android.bean.UserInfoBean;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 10 must equal the count given to mapBindings. The top bar include goes to slot 5, after
    // the four model-bound views.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_right_image"},
        new int[] {5},
        new int[] {R.layout.layout_top_bar_right_image});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_image, 6);
    sViewsWithIds.put(R.id.ll_name, 7);
    sViewsWithIds.put(R.id.ll_sex, 8);
    sViewsWithIds.put(R.id.ll_phone, 9);
  }
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * These four views have no ids in the table, so they are reached only through mapped slots 1 to
   * 4.
   */
  @NonNull
  private final ImageView headImage;
  @NonNull
  private final TextView nameText;
  @NonNull
  private final TextView sexText;
  @NonNull
  private final TextView phoneText;

  private long dirtyFlags = -1L;
  public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (com.telribex.android.databinding.LayoutTopBarRightImageBinding) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headImage = (android.widget.ImageView) bindings[1];
    this.headImage.setTag(null);
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    this.sexText = (android.widget.TextView) bindings[3];
    this.sexText.setTag(null);
    this.phoneText = (android.widget.TextView) bindings[4];
    this.phoneText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. Under the 0x6 mask in executeBindings it forces the model
        // views to refresh even when no model was set.
        dirtyFlags = 0x4L;
    }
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
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the model, and any other id returns false. A value of the wrong type fails
    // the cast with ClassCastException.
    if (1 == variableId) {
      setModel((com.telribex.android.bean.UserInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable UserInfoBean Model) {
    this.mModel = Model;
    synchronized(this) {
      // The bit is set under the lock. If it lands after executeBindings took its snapshot, it
      // stays set for the next pass.
      dirtyFlags |= 0x2L;
    }
    // Property id 1 is the same id setVariable maps to the model, so listeners on this binding
    // hear of the new value.
    notifyPropertyChanged(1);
    super.requestRebind();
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
    // Copies and zeroes the flags in one locked step, so changes flagged during this pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String modelSexStr = null;
    java.lang.String modelPhoneStr = null;
    java.lang.String modelHeadimg = null;
    com.telribex.android.bean.UserInfoBean model = mModel;
    java.lang.String modelUsername = null;

    // Example: a top bar change alone leaves 0x1, and 0x1 & 0x6 is 0, so the model is not read.
    // After setModel the flags hold 0x2, and 0x2 & 0x6 is non-zero, so the getters run.
    if ((dirtyFlags & 0x6L) != 0) {



                    // A null model leaves all four values null, so the texts are cleared and
                    // ImageLoader.circleHead receives null.
                    if (model != null) {
                        // read model.sexStr
                        modelSexStr = model.getSexStr();
                        // read model.phoneStr
                        modelPhoneStr = model.getPhoneStr();
                        // read model.headimg
                        modelHeadimg = model.getHeadimg();
                        // read model.username
                        modelUsername = model.getUsername();
                    }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The head image view and the model's headimg value go to ImageLoader.circleHead. The
        // three texts go through TextViewBindingAdapter, which skips the set when the text is
        // unchanged.
        com.telribex.android.util.ImageLoader.circleHead(this.headImage, modelHeadimg);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelUsername);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, modelSexStr);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, modelPhoneStr);
    }
    // The included top bar is bound on every pass, whatever bits were set.
    executeBindingsOn(topBar);
  }
  /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
