/*
 * Builds a shared screen frame for activities. onCreate wraps the window content in an inset-aware
 * FrameLayout whose child 0 is a Toolbar carrying a TitleView as the support action bar, then
 * inflates the subclass layout after it and offsets it below the title. Title-bar taps, views
 * bound through bindClick and the back key all lead into the overridable handleClick and
 * handleBackPressed hooks. The remembered content view anchors later layout changes: showing or
 * hiding the title, addTopView and addBottomView adjust margins around it. Subclasses supply
 * getLayoutId and fill in initData, then initView, in that order.
 */
package lib.beebird.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.List;

import lib.beebird.base.view.InsetFrameLayout;
import lib.beebird.base.view.TitleView;
import lib.beebird.util.Launcher;
import lib.beebird.util.data.CollectionsUtil;
import lib.beebird.util.statusbar.StatusBarTools;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Root added under android.R.id.content; its children are stacked by FrameLayout margins, not
     * by a linear layout.
     */
    private FrameLayout mCustomRootView;
    private TitleView mTitleView;
    private View mCustomContentView;
    /**
     * Whether the title height should be reserved above the content; read by
     * relayoutCustomContent.
     */
    private boolean isDisplayTitleBar;
    private View.OnClickListener mOnClickListener;

    /**
     * Sends title-bar taps into the same hooks as other views. Left and right pass the title's own
     * text views to handleClick, so subclasses can tell them apart by identity. Back finishes the
     * activity unless handleBackPressed claims it.
     */
    private TitleView.FuncCallback mTitleFuncCallback = new TitleView.FuncCallback() {
        @Override
        public void clickLeft() {
            handleClick(mTitleView.leftText());
        }

        @Override
        public void clickRight() {
            handleClick(mTitleView.rightText());
        }

        @Override
        public void clickBack() {
            if (handleBackPressed()) {
                return;
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTools.setStatusBarMode(this, true);

        FrameLayout contentView = (FrameLayout) findViewById(android.R.id.content);
        mCustomRootView = new InsetFrameLayout(this);
        mCustomRootView.setFitsSystemWindows(true);
        // -1 is MATCH_PARENT in both directions.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(-1, -1);
        mCustomRootView.setLayoutParams(flp);
        contentView.addView(mCustomRootView);

        mTitleView = new TitleView(this);
        // Full width, WRAP_CONTENT height.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(-1, -2);
        mTitleView.setLayoutParams(llp);
        mTitleView.setFuncCallback(mTitleFuncCallback);

        Toolbar titlebarContainer = new Toolbar(this);
        titlebarContainer.setContentInsetsAbsolute(0, 0);
        // Before the first layout pass getHeight is 0, so the height comes from measure(0, 0),
        // which passes UNSPECIFIED specs.
        int toolbarHeight = mTitleView.getHeight();
        if (toolbarHeight == 0) {
            mTitleView.measure(0, 0);
            toolbarHeight = mTitleView.getMeasuredHeight();
            if (toolbarHeight == 0) {
                // fall back to status bar height plus the default title height
                toolbarHeight = StatusBarTools.statusBarHeight(this) + getResources()
                        .getDimensionPixelOffset(R.dimen.title_height);
            }
        }
        titlebarContainer.setLayoutParams(new ActionBar.LayoutParams(-1, toolbarHeight));
        // The toolbar must stay child 0, because onCreate takes child 1 as the
        // inflated content.
        mCustomRootView.addView(titlebarContainer);

        setSupportActionBar(titlebarContainer);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mTitleView);
        isDisplayTitleBar = true;

        // A layout id of 0 inflates nothing, so mCustomContentView stays null and the margin
        // helpers below leave the content alone.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // Inflating into mCustomRootView attaches the layout after the toolbar, which is why
            // the content is read back as child 1.
            LayoutInflater.from(this).inflate(layoutId, mCustomRootView);
            mCustomContentView = mCustomRootView.getChildAt(1);
            relayoutCustomContent();
        }

        // Runs after the frame and content exist, so both hooks can look up views; data setup
        // comes before view setup.
        initData();
        initView();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    /**
     * Shared sink for title-bar and bindClick taps; does nothing unless overridden.
     */
    protected void handleClick(View child) {
    }

    /**
     * Return true to consume a back action; both the title's back button and the hardware back key
     * ask this.
     */
    protected boolean handleBackPressed() {
        return false;
    }

    /**
     * Calls made before onCreate are dropped because the title view does not exist yet.
     */
    protected void setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setTitle(title);
        }
    }

    protected void setLeft(String left) {
        if (mTitleView != null) {
            mTitleView.setLeft(left);
        }
    }

    protected void setRight(String right) {
        if (mTitleView != null) {
            mTitleView.setRight(right);
        }
    }

    protected TitleView getTitleView() {
        return mTitleView;
    }

    //当titlebar需要隐藏时调用此接口
    public void displayTitleBar(boolean displayTitleBar) {
        if (mTitleView == null) {
            return;
        }
        isDisplayTitleBar = displayTitleBar;
        if (displayTitleBar) {
            mTitleView.show();
        } else {
            mTitleView.hide();
        }
        // Re-measures the title and shifts the content so the gap matches the new state.
        relayoutCustomContent();
    }

    // the views from the second child, after the toolbar, down to the content shift together
    private void relayoutCustomContent() {
        if (mCustomContentView == null) {
            return;
        }
        int titleMargin;
        if (isDisplayTitleBar) {
            mTitleView.measure(0, 0);
            titleMargin = mTitleView.getMeasuredHeight();
        } else {
            titleMargin = 0;
        }
        // The shift is relative: delta is the wanted gap minus the current top margin of child 1.
        // For example, a title measuring 120 over a margin of 0 gives +120, and hiding it later
        // gives 0 - 120 = -120. Adding delta to every child from index 1 through the content keeps
        // views inserted by addTopView at the same offsets from each other.
        int delta = titleMargin - ((FrameLayout.LayoutParams) mCustomRootView.getChildAt(1)
                .getLayoutParams()).topMargin;
        for (int i = 1; i < mCustomRootView.getChildCount(); i++) {
            View child = mCustomRootView.getChildAt(i);
            FrameLayout.LayoutParams childLp = (FrameLayout.LayoutParams) child.getLayoutParams();
            childLp.topMargin += delta;
            child.setLayoutParams(childLp);
            // Views after the content, such as bottom views, are not shifted.
            if (child == mCustomContentView) {
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            boolean isInterceptedByFragment = false;
            if (!CollectionsUtil.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    // Only the first fragment that is both visible and marked user-visible is
                    // asked; the loop stops there even if it is not a BaseFragment.
                    if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                        if (fragment instanceof BaseFragment) {
                            BaseFragment backPressed = (BaseFragment) fragment;
                            //fragment处理返回键,其他界面忽略
                            if (backPressed.onBackPress()) {
                                isInterceptedByFragment = true;
                            }
                        }
                        break;
                    }
                }
            }

            // Returning true consumes the key, so the superclass's default back handling is
            // skipped.
            if (isInterceptedByFragment || handleBackPressed()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public View getCustomContentView() {
        return mCustomContentView;
    }

    protected void launch(String target) {
        Launcher.launch(this, target);
    }

    /**
     * Reads a query parameter from the launching intent's data URI; null when the name is empty,
     * the intent has no URI, or the parameter is absent.
     */
    protected String getStringParameter(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        String result = null;
        Uri uri = getIntent().getData();
        if (uri != null) {
            result = uri.getQueryParameter(name);
        }

        return result;
    }

    protected int getIntParameter(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }

        int result = 0;
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                // Integer.valueOf throws NumberFormatException for a missing (null) or non-numeric
                // value, so both cases return 0; ?count=42 gives 42, ?count=abc gives 0.
                result = Integer.valueOf(uri.getQueryParameter(name));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Inserts topView just before the content in child order, places it where the content now
     * starts, then pushes the content down by its height. Example: with a content top margin of
     * 120 and a 40px view, the view sits at 120 and the content moves to 160. Without content the
     * view is appended; false means null input or the content is no longer a child.
     */
    protected boolean addTopView(View topView) {
        if (topView == null) {
            return false;
        }
        int i;
        int index = -1;
        if (mCustomContentView != null) {
            for (i = 0; i < mCustomRootView.getChildCount(); i++) {
                View childView = mCustomRootView.getChildAt(i);
                if (childView == mCustomContentView) {
                    index = i;
                    break;
                }
            }
        } else {
            index = mCustomRootView.getChildCount();
        }

        if (index < 0) {
            return false;
        }

        mCustomRootView.addView(topView, index);
        if (mCustomContentView != null) {
            FrameLayout.LayoutParams customContentLp = (FrameLayout.LayoutParams) mCustomContentView
                    .getLayoutParams();
            FrameLayout.LayoutParams topViewLp = (FrameLayout.LayoutParams) topView
                    .getLayoutParams();
            topViewLp.topMargin = customContentLp.topMargin;
            topView.setLayoutParams(topViewLp);
            // A view that has not been laid out reports 0, so fall back to an unconstrained
            // measure.
            int topViewHeight = topView.getHeight();
            if (topViewHeight == 0) {
                topView.measure(0, 0);
                topViewHeight = topView.getMeasuredHeight();
            }
            customContentLp.topMargin += topViewHeight;
            mCustomContentView.setLayoutParams(customContentLp);
        }
        return true;
    }

    /**
     * Inserts bottomView right after the content, pinned to the bottom at full width and wrapped
     * height, and grows the content's bottom margin by its height. Adding two bottom views adds
     * both heights to that margin.
     */
    protected boolean addBottomView(View bottomView) {
        if (bottomView == null) {
            return false;
        }
        int i;
        int index = -1;
        if (mCustomContentView != null) {
            for (i = 0; i < mCustomRootView.getChildCount(); i++) {
                View childView = mCustomRootView.getChildAt(i);
                if (childView == mCustomContentView) {
                    index = i + 1;
                    break;
                }
            }
        } else {
            index = mCustomRootView.getChildCount();
        }

        if (index < 0) {
            return false;
        }

        FrameLayout.LayoutParams bottomViewLp = new FrameLayout.LayoutParams(-1,
                -2);//WRAP_CONTENT
        bottomViewLp.gravity = Gravity.BOTTOM;
        mCustomRootView.addView(bottomView, index, bottomViewLp);
        if (mCustomContentView != null) {
            FrameLayout.LayoutParams customContentLp = (FrameLayout.LayoutParams) mCustomContentView
                    .getLayoutParams();
            int viewHeight = bottomView.getHeight();
            if (viewHeight == 0) {
                bottomView.measure(0, 0);
                viewHeight = bottomView.getMeasuredHeight();
            }
            customContentLp.bottomMargin += viewHeight;
            mCustomContentView.setLayoutParams(customContentLp);
        }
        return true;
    }

    /**
     * Does nothing if the id is not found in the activity's hierarchy.
     */
    protected void bindClick(int id) {
        View child = findViewById(id);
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

    /**
     * One listener is created lazily and shared by every bound view; it passes the tapped view to
     * handleClick.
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

    //fragment实现此接口以处理返回键
    public interface OnBackPressed {
        /**
         * Return true when the fragment consumed the back key; onKeyDown then stops there.
         */
        boolean onBackPress();
    }
}
