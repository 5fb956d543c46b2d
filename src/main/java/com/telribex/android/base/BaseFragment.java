/*
 * Common base of the fragments, mirroring the activity base: onCreateView inflates the bound
 * layout, onViewCreated makes the view model once and runs the init hooks, and onDestroy releases
 * the dialog and the subscriptions. The view model and the subscriptions live as long as the
 * fragment, not its view, so a view rebuilt after being detached from a pager reuses them while
 * the init hooks run again. mContext is the host activity captured on attach, and every UI helper
 * checks it first.
 */
package com.telribex.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.telribex.android.R;
import com.telribex.android.databinding.DialogLoadingViewBinding;
import com.telribex.android.view.CustomToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the fragments: inflates the layout from setContentLayout() with data binding, makes the
 * view model once, then calls initData(), initViews() and initListener() for each new view.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends RxViewModel> extends Fragment {
    protected B binding;
    protected VM viewModel;
    protected Activity mContext;
    private Dialog mProgressDialog;
    private DialogLoadingViewBinding mLoadingBinding;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null until the fragment is attached; the dialog and toast helpers return early
        // while it is null.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, setContentLayout(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only once per instance: a second onViewCreated after the view is rebuilt keeps
        // the existing view model and whatever it already holds.
        if (viewModel == null) {
            viewModel = getViewModel();
        }
        // These run for every new view, so view setup and listeners are applied to the fresh
        // binding each time.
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

    private void showTipProgressDialog(String tips) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // Inflated from the host activity and built on it, because a Dialog needs an activity
            // context for its window.
            mLoadingBinding = DialogLoadingViewBinding.inflate(LayoutInflater.from(mContext));
            mProgressDialog = new Dialog(mContext);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(mLoadingBinding.getRoot());
            mProgressDialog.setCanceledOnTouchOutside(false);
            if (mProgressDialog.getWindow() != null) {
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingBinding.tipsLoding.setText(tips);
        // With null or empty tips the label is hidden, which leaves only the spinner.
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
        // Skipped while detached instead of posting a toast with no context.
        if (mContext != null) {
            mContext.runOnUiThread(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    protected void showErrorToast(String msg) {
        if (mContext != null) {
            mContext.runOnUiThread(() -> new CustomToast(mContext, msg, android.R.drawable.ic_dialog_alert));
        }
    }

    /** Keeps the subscription until the fragment is destroyed. */
    protected void addSubscrebe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        // This is onDestroy, not onDestroyView, so requests keep running while the view is gone;
        // the dialog is closed and both sets of subscriptions are cleared before super is called.
        closeProgressDialog();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (viewModel != null) {
            viewModel.unSubscribe();
        }
        super.onDestroy();
    }
}
