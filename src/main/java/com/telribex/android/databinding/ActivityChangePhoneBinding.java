/*
 * Exposes the views of the change-phone layout as typed fields and offers static factories that
 * inflate or attach that layout through the data-binding runtime. A concrete subclass finds the
 * views in the inflated tree and passes them to the protected constructor, which stores them. The
 * overloads without a component forward to their deprecated twins with DataBindingUtil's default
 * component, and all of them resolve R.layout.activity_change_phone.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;

/**
 * 换绑手机号界面
 */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivClear;
    public final LinearLayout llAreaCode;
    public final LinearLayout llCode;
    /**
     * Holds the binding object of an included layout rather than a view, so the top bar is bound
     * through its own binding class.
     */
    public final LayoutTopBarRightTextBinding topBar;
    public final TextView tvChange;
    public final TextView tvGet;
    public final TextView tvPhoneNumber;

    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etPhone, ImageView ivClear, LinearLayout llAreaCode,
            LinearLayout llCode, LayoutTopBarRightTextBinding topBar, TextView tvChange,
            TextView tvGet, TextView tvPhoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClear = ivClear;
        this.llAreaCode = llAreaCode;
        this.llCode = llCode;
        this.topBar = topBar;
        // Registers the nested binding with this parent so the top bar's pending work is tied to
        // this binding; it must follow the assignment because it reads the field.
        setContainedBinding(this.topBar);
        this.tvChange = tvChange;
        this.tvGet = tvGet;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    /**
     * A non-null root lets the inflater size the new views for that parent; attachToRoot decides
     * whether they are also added to it.
     */
    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
    }

    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePhoneBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passing a null root and false means the layout is inflated detached, with no parent
        // layout parameters applied.
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
    }

    public static ActivityChangePhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePhoneBinding bind(View view, Object component) {
        // Expects a view already inflated from this layout; the cast narrows the runtime's general
        // binding to this type.
        return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
    }
}
