/*
 * Base fragment that inflates the subclass layout, then runs initData and initView once the view
 * exists. Clicks on the fragment itself or on views bound with bindClick go to the handleClick
 * hook. It answers BaseActivity's back-key query through onBackPress and offers null-guarded
 * helpers that act only while a view or activity is present.
 */
package lib.beebird.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lib.beebird.util.Launcher;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, BaseActivity.OnBackPressed {
    /**
     * Set only by the base initView and initData, so overrides must call super for these flags to
     * become true.
     */
    protected boolean isViewInit = false;
    protected boolean isDataInit = false;
    private View.OnClickListener mOnClickListener;

    protected abstract int getLayoutId();

    protected void initView() {
        isViewInit = true;
    }

    protected void initData() {
        isDataInit = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(layoutId, container, false);
        }
        // With no layout id, the Fragment default is used.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    protected void updateView() {

    }


    @Override
    public void onClick(View v) {
        handleClick(v);
    }
    protected void handleClick(View v) {
    }

    protected void runOnUIThread(Runnable runnable) {
        Activity activity = getActivity();
        // Skipped silently when the fragment is not attached to an activity.
        if (activity != null && runnable != null) {
            activity.runOnUiThread(runnable);
        }
    }

    protected void launch(String target) {
        Launcher.launch(getActivity(), target);
    }

    protected void bindClick(int id) {
        View parent = getView();
        if (parent == null) {
            return;
        }
        View child = parent.findViewById(id);
        if (child != null) {
            child.setOnClickListener(getClickListener());
        }
    }

    protected void bindClick(View child) {
        if (child == null) {
            return;
        }
        child.setOnClickListener(getClickListener());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        T view = null;
        View parent = getView();
        if (parent != null) {
            view = (T) parent.findViewById(id);
        }
        return view;
    }

    /**
     * Separate from this fragment's own onClick, though both end in handleClick.
     */
    private View.OnClickListener getClickListener() {
        if (mOnClickListener == null) {
            mOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(v);
                }
            };
        }
        return mOnClickListener;
    }

    @Override
    public boolean onBackPress() {
        // back key is not handled by default
        return false;
    }
}
