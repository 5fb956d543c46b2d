/*
 * Common base of the activities: onCreate binds the layout, builds the view model and runs the
 * three init hooks, and onDestroy releases what the page holds. In between, it offers a loading
 * dialog that is built lazily and reused on every call, toasts that can be requested from any
 * thread, an empty-view helper for lists, and a disposable container tied to the page's lifetime.
 * The activity is registered with AppManager on create and removed on destroy.
 */
package com.telribex.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.AppManager;
import com.telribex.android.R;
import com.telribex.android.databinding.DialogLoadingViewBinding;
import com.telribex.android.view.CustomToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the pages: binds the layout from setContentLayout(), makes the view model, then calls
 * initData(), initViews() and initListener() in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends RxViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;
    /**
     * Set to this in onCreate and typed as Activity, so subclasses can pass it wherever a context
     * or an activity is needed.
     */
    protected Activity mContext;
    private Dialog mProgressDialog;
    private DialogLoadingViewBinding mLoadingBinding;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The binding is made first and the view model second, so initData, initViews and
        // initListener can all use both.
        binding = DataBindingUtil.setContentView(this, setContentLayout());
        viewModel = getViewModel();
        initData();
        initViews();
        initListener();
    }

    protected abstract int setContentLayout();

    protected abstract VM getViewModel();

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract void initListener();

    protected void showProgressDialog() {
        showTipProgressDialog(getString(R.string.base_loading_tips));
    }

    protected void showNoTipProgressDialog() {
        showTipProgressDialog(null);
    }

    /** Shows the loading dialog with the text under the spinner; no text when tips is empty. */
    protected void showTipProgressDialog(String tips) {
        // A finishing activity can no longer host a new dialog window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // Built on first use and reused after that, so repeated calls only change the text and
        // never stack dialogs.
        if (mProgressDialog == null) {
            mLoadingBinding = DialogLoadingViewBinding.inflate(getLayoutInflater());
            mProgressDialog = new Dialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(mLoadingBinding.getRoot());
            // Taps outside do not dismiss the loader, but the back key still can, because the
            // dialog stays cancelable.
            mProgressDialog.setCanceledOnTouchOutside(false);
            if (mProgressDialog.getWindow() != null) {
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingBinding.tipsLoding.setText(tips);
        // For example, showNoTipProgressDialog passes null, so the text view is hidden and only
        // the spinner shows.
        mLoadingBinding.tipsLoding.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void showToast(String msg) {
        // Posted to the UI thread so that request callbacks running on background threads can call
        // it.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    protected void showSuccessToast(String msg) {
        runOnUiThread(() -> new CustomToast(this, msg, android.R.drawable.checkbox_on_background));
    }

    protected void showErrorToast(String msg) {
        runOnUiThread(() -> new CustomToast(this, msg, android.R.drawable.ic_dialog_alert));
    }

    /** Shows the layout in the list while its adapter has no items. */
    protected void setDefaultView(RecyclerView recyclerView, int layoutResId) {
        // Only a BaseQuickAdapter knows about empty views, so the adapter must be set before this
        // call; any other adapter is left as it is.
        if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<?, ?>) recyclerView.getAdapter()).setEmptyView(layoutResId, recyclerView);
        }
    }

    /** Keeps the subscription until the page is destroyed. */
    protected void addSubscrebe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity; after that, both this page's subscriptions and the view model's are cleared.
        closeProgressDialog();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (viewModel != null) {
            viewModel.unSubscribe();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
