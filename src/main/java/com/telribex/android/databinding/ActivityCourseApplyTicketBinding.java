/*
 * Holds typed references to the views of the course apply ticket layout: eight EditText fields,
 * five LinearLayout rows, an image view, several text views and five plain views. The layout
 * declares no model variable, so the code that uses this binding fills and reads the views itself.
 * Static factories either inflate the layout or wrap an existing view, and each overload supplies
 * the default binding component when the caller gives none.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

/**
 * Every field is final and assigned once in the constructor, so each reference points into one
 * inflated tree for the binding's whole life.
 */
public abstract class ActivityCourseApplyTicketBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etFirmAddress;

  @NonNull
  public final EditText etFirmName;

  @NonNull
  public final EditText etFirmPhone;

  @NonNull
  public final EditText etTaxNumber;

  @NonNull
  public final EditText etUserMail;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final LinearLayout llBankAccount;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llFirmAddress;

  @NonNull
  public final LinearLayout llFirmPhone;

  @NonNull
  public final LinearLayout llTaxNumber;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvNormalTicket;

  @NonNull
  public final TextView tvSpecialTicket;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitTicket;

  @NonNull
  public final TextView tvUserTicket;

  /**
   * The vLine fields are typed only as View, so using anything beyond View methods on them needs a
   * cast.
   */
  @NonNull
  public final View vLineFive;

  @NonNull
  public final View vLineFour;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineThree;

  @NonNull
  public final View vLineTwo;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0 because nothing here
   * is observed. The argument order must match the subclass's casts exactly. Many arguments share
   * a type, such as the eight EditText and five View arguments, so a swap would compile and put
   * the wrong view in a field.
   */
  protected ActivityCourseApplyTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etBankAccount, EditText etBankName, EditText etFirmAddress,
      EditText etFirmName, EditText etFirmPhone, EditText etTaxNumber, EditText etUserMail,
      EditText etUserPhone, ImageView ivLeftIcon, LinearLayout llBankAccount,
      LinearLayout llBankName, LinearLayout llFirmAddress, LinearLayout llFirmPhone,
      LinearLayout llTaxNumber, TextView tvCommit, TextView tvCoursePrice, TextView tvCourseTitle,
      TextView tvNormalTicket, TextView tvSpecialTicket, TextView tvTitle, TextView tvUnitTicket,
      TextView tvUserTicket, View vLineFive, View vLineFour, View vLineOne, View vLineThree,
      View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etFirmAddress = etFirmAddress;
    this.etFirmName = etFirmName;
    this.etFirmPhone = etFirmPhone;
    this.etTaxNumber = etTaxNumber;
    this.etUserMail = etUserMail;
    this.etUserPhone = etUserPhone;
    this.ivLeftIcon = ivLeftIcon;
    this.llBankAccount = llBankAccount;
    this.llBankName = llBankName;
    this.llFirmAddress = llFirmAddress;
    this.llFirmPhone = llFirmPhone;
    this.llTaxNumber = llTaxNumber;
    this.tvCommit = tvCommit;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTitle = tvCourseTitle;
    this.tvNormalTicket = tvNormalTicket;
    this.tvSpecialTicket = tvSpecialTicket;
    this.tvTitle = tvTitle;
    this.tvUnitTicket = tvUnitTicket;
    this.tvUserTicket = tvUserTicket;
    this.vLineFive = vLineFive;
    this.vLineFour = vLineFour;
    this.vLineOne = vLineOne;
    this.vLineThree = vLineThree;
    this.vLineTwo = vLineTwo;
  }

  /**
   * Equivalent to the four-argument overload with the default component; with attachToRoot true,
   * the tree is added to root.
   */
  @NonNull
  public static ActivityCourseApplyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseApplyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_apply_ticket and returns its binding under this type.
    return ViewDataBinding.<ActivityCourseApplyTicketBinding>inflateInternal(inflater, R.layout.activity_course_apply_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseApplyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseApplyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the tree is neither attached nor given a parent's layout
    // params.
    return ViewDataBinding.<ActivityCourseApplyTicketBinding>inflateInternal(inflater, R.layout.activity_course_apply_ticket, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityCourseApplyTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseApplyTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from activity_course_apply_ticket.
    return (ActivityCourseApplyTicketBinding)bind(component, view, R.layout.activity_course_apply_ticket);
  }
}
