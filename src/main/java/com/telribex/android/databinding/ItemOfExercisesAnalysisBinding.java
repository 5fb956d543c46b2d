/*
 * Base type for the exercise analysis item binding. It exposes twenty views as public final
 * fields, including a ScrollView root, an X5WebView, a ScrollRecyclerView, several LinearLayout
 * groups, many TextViews and three plain View markers. It declares no bindable variable, so
 * callers read and configure these views directly instead of setting a model. Instances come only
 * from the static inflate and bind factories. These resolve R.layout.item_of_exercises_analysis
 * through ViewDataBinding and use DataBindingUtil's default component when the caller gives none.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.view.ScrollRecyclerView;
import com.telribex.android.view.X5WebView;

public abstract class ItemOfExercisesAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAnswerSelect;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayMsg;

  @NonNull
  public final LinearLayout llTrueRate;

  @NonNull
  public final ScrollRecyclerView rvAnswer;

  /**
   * This is the layout root; ItemOfExercisesAnalysisBindingImpl fills it from slot 0 and also
   * clears its mapping tag.
   */
  @NonNull
  public final ScrollView svAnalysis;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvExercisesId;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrueRate;

  @NonNull
  public final TextView tvVideoAnalysis;

  @NonNull
  public final TextView tvVideoMsg;

  @NonNull
  public final TextView tvVoiceAnalysis;

  @NonNull
  public final TextView tvWordAnalysis;

  @NonNull
  public final View videoAnalysis;

  @NonNull
  public final View voiceAnalysis;

  /**
   * The layout uses the app's own X5WebView and ScrollRecyclerView classes, so these fields carry
   * those types rather than framework ones.
   */
  @NonNull
  public final X5WebView webView;

  @NonNull
  public final View wordAnalysis;

  /**
   * The parameters come in alphabetical order by field name, not in layout order. Twelve of them
   * are TextViews, so passing the bindings slots in another sequence would still compile but would
   * silently assign the wrong views to fields.
   */
  protected ItemOfExercisesAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemAnswerSelect, LinearLayout llPay, LinearLayout llPayMsg,
      LinearLayout llTrueRate, ScrollRecyclerView rvAnswer, ScrollView svAnalysis,
      TextView tvAnswerTime, TextView tvExercisesId, TextView tvIntegral, TextView tvMsg,
      TextView tvPrice, TextView tvTrueRate, TextView tvVideoAnalysis, TextView tvVideoMsg,
      TextView tvVoiceAnalysis, TextView tvWordAnalysis, View videoAnalysis, View voiceAnalysis,
      X5WebView webView, View wordAnalysis) {
    // The subclass passes zero local fields, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAnswerSelect = itemAnswerSelect;
    this.llPay = llPay;
    this.llPayMsg = llPayMsg;
    this.llTrueRate = llTrueRate;
    this.rvAnswer = rvAnswer;
    this.svAnalysis = svAnalysis;
    this.tvAnswerTime = tvAnswerTime;
    this.tvExercisesId = tvExercisesId;
    this.tvIntegral = tvIntegral;
    this.tvMsg = tvMsg;
    this.tvPrice = tvPrice;
    this.tvTrueRate = tvTrueRate;
    this.tvVideoAnalysis = tvVideoAnalysis;
    this.tvVideoMsg = tvVideoMsg;
    this.tvVoiceAnalysis = tvVoiceAnalysis;
    this.tvWordAnalysis = tvWordAnalysis;
    this.videoAnalysis = videoAnalysis;
    this.voiceAnalysis = voiceAnalysis;
    this.webView = webView;
    this.wordAnalysis = wordAnalysis;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemOfExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the factories meet: the layout id picks both the layout to inflate and the
    // binding class to return.
    return ViewDataBinding.<ItemOfExercisesAnalysisBinding>inflateInternal(inflater, R.layout.item_of_exercises_analysis, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the result's root view wherever it is needed.
   */
  @NonNull
  public static ItemOfExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfExercisesAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached view with no container layout params.
    return ViewDataBinding.<ItemOfExercisesAnalysisBinding>inflateInternal(inflater, R.layout.item_of_exercises_analysis, null, false, component);
  }

  /**
   * Wraps an already inflated item_of_exercises_analysis view, using the default component.
   */
  @NonNull
  public static ItemOfExercisesAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOfExercisesAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the existing view through its layout id. The cast relies on the view having come
    // from this layout.
    return (ItemOfExercisesAnalysisBinding)bind(component, view, R.layout.item_of_exercises_analysis);
  }
}
