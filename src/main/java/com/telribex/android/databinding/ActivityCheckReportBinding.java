/*
 * Exposes the views of the check-report layout as typed fields together with one bindable model,
 * plus static factories that inflate or attach R.layout.activity_check_report. The concrete
 * subclass implements setModel by storing into mModel and scheduling a rebind, and getModel reads
 * that same field back. The overloads without a component forward to deprecated twins that pass
 * DataBindingUtil's default component.
 */
package com.telribex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.R;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.view.ScrollRecyclerView;

public abstract class ActivityCheckReportBinding extends ViewDataBinding {
    /**
     * A project list view type holding the answer entries; this binding only exposes it and puts
     * no data into it.
     */
    public final ScrollRecyclerView rvAnswer;
    /**
     * Binding object of the included top bar; setContainedBinding in the constructor ties it to
     * this parent.
     */
    public final LayoutTopBarRightTextBinding topBar;
    public final TextView tvAnalysis;
    public final TextView tvCheckResult;
    public final TextView tvCourseName;
    public final TextView tvCoursePracticeName;
    /**
     * Protected so the concrete subclass can write it in setModel; stays null until a model is
     * set.
     */
    @Bindable
    protected ResponseCheckReportInfo.DataBean mModel;

    protected ActivityCheckReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollRecyclerView rvAnswer, LayoutTopBarRightTextBinding topBar,
            TextView tvAnalysis, TextView tvCheckResult, TextView tvCourseName,
            TextView tvCoursePracticeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAnswer = rvAnswer;
        this.topBar = topBar;
        setContainedBinding(this.topBar);
        this.tvAnalysis = tvAnalysis;
        this.tvCheckResult = tvCheckResult;
        this.tvCourseName = tvCourseName;
        this.tvCoursePracticeName = tvCoursePracticeName;
    }

    /**
     * Left abstract so that setting the model also marks the text views for rebinding, which the
     * subclass does.
     */
    public abstract void setModel(ResponseCheckReportInfo.DataBean model);

    /**
     * Returns the last model passed to setModel, or null if none was set.
     */
    public ResponseCheckReportInfo.DataBean getModel() {
        return mModel;
    }

    public static ActivityCheckReportBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckReportBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // A non-null root supplies layout parameters; attachToRoot controls whether the views are
        // also added to it.
        return ViewDataBinding.<ActivityCheckReportBinding>inflateInternal(inflater, R.layout.activity_check_report, root, attachToRoot, component);
    }

    public static ActivityCheckReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckReportBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates detached: null root and false, so no parent layout parameters apply.
        return ViewDataBinding.<ActivityCheckReportBinding>inflateInternal(inflater, R.layout.activity_check_report, null, false, component);
    }

    public static ActivityCheckReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckReportBinding bind(View view, Object component) {
        // The view must come from the check-report layout; the cast narrows the runtime's general
        // binding to this type.
        return (ActivityCheckReportBinding)bind(component, view, R.layout.activity_check_report);
    }
}
