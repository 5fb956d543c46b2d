/*
 * Gives typed access to the five views of the video-record item layout and holds a bindable
 * VideoRecordsBean.DataBean model. Instances come from an inflate overload or from bind on an
 * existing view. setModel is abstract, so storing the model and refreshing the views is left to a
 * concrete subclass.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telribex.android.R;
import com.telribex.android.bean.VideoRecordsBean;

/**
 * Binding for R.layout.item_of_video_record. Its public fields are the views that the code uses.
 */
public abstract class ItemOfVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFrame;

  /**
   * Three LinearLayout containers are exposed alongside the image and time views, so callers can
   * reach each one directly.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Protected so the concrete subclass can store the bean; getModel reads it back.
   */
  @Bindable
  protected VideoRecordsBean.DataBean mModel;

  protected ItemOfVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFrame,
      LinearLayout llContent,
      LinearLayout llItem,
      LinearLayout llStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFrame = ivFrame;
    this.llContent = llContent;
    this.llItem = llItem;
    this.llStatus = llStatus;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable VideoRecordsBean.DataBean model);

  /**
   * Returns null until a model has been stored.
   */
  @Nullable
  public VideoRecordsBean.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through inflateInternal with R.layout.item_of_video_record, which
    // creates the concrete binding for that layout.
    return ViewDataBinding.<ItemOfVideoRecordBinding>inflateInternal(inflater, R.layout.item_of_video_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<ItemOfVideoRecordBinding>inflateInternal(inflater, R.layout.item_of_video_record, null, false, component);
  }

  public static ItemOfVideoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_of_video_record view and casts the result to this type.
    return (ItemOfVideoRecordBinding)bind(component, view, R.layout.item_of_video_record);
  }
}
