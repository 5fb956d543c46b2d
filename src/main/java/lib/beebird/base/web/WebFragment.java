/*
 * Shows a page driven by a WebBuilder. initData takes the builder from the arguments and finishes
 * the activity when there is none. initView binds the views, wires the title bar, configures the
 * WebComponent through prepareWeb and loads the builder's URL. initView and prepareWeb read
 * mBuilder directly, so they need initData to have set it.
 */
package lib.beebird.base.web;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import lib.beebird.base.BaseFragment;
import lib.beebird.base.R;
import lib.beebird.base.R2;
import lib.beebird.base.view.TitleView;
import lib.beebird.util.file.DirMgr;

public class WebFragment extends BaseFragment {
    private static final String TAG = "WebFragment";
    /**
     * Computed once when the class loads; used as the cache directory for builders that name none.
     */
    private static final String IMAGE_CACHE_DIR = DirMgr.instance().picDir() + File.separator + "web";

    @BindView(R2.id.webview)
    WebComponent mWebView;
    @BindView(R2.id.web_title_frame)
    TitleView mTitleView;
    @BindView(R2.id.web_progress)
    ProgressBar mProgress;
    private WebBuilder mBuilder;

    private String mUrl;
    private String mTitleText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("builder")) {
            mBuilder = (WebBuilder) bundle.getSerializable("builder");
        }
        if (mBuilder==null){
            // Without a builder there is nothing to show, so the host activity is closed.
            getActivity().finish();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());

        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }
        mTitleView.setFuncCallback(new TitleView.FuncCallback() {
            @Override
            public void clickBack() {
                super.clickBack();
                // Back in the title bar closes the whole activity, unlike onBackPress, which first
                // walks the web history.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void clickRight() {
                // Tapping the right slot reloads only when refresh is enabled, the same flag that
                // decides whether the slot gets its label.
                if (mBuilder.enableRefresh) {
                    mWebView.reload();
                }
            }
        });
        // This must run before loadUrl below, so that the cache settings, progress bar and title
        // callback are in place for the first load.
        prepareWeb();


        mUrl = mBuilder.url;
        mTitleText = mBuilder.title;
        boolean hideTitle = mBuilder.hideTitle;
        boolean hideBack = mBuilder.hideBack;
        boolean enableRefresh = mBuilder.enableRefresh;
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleView.setTitle(mTitleText);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
        if (hideTitle) {
            mTitleView.hide();
        }
        if (hideBack) {
            mTitleView.backImage().setVisibility(View.GONE);
        } else {
            mTitleView.backImage().setVisibility(View.VISIBLE);
        }
        if (enableRefresh) {
            mTitleView.setRight("刷新");
        }
    }

    private void prepareWeb() {
        if (TextUtils.isEmpty(mBuilder.cacheDir)) {
            // Writes the default into mBuilder before setData, so the WebComponent's cache setup
            // sees a directory.
            mBuilder.cacheDir(IMAGE_CACHE_DIR);
        }
        mWebView.setData(mBuilder);
        mWebView.attachProgress(mProgress);
        mWebView.setCallback(new WebComponent.Callback() {
            @Override
            void onReceiveTitle(WebView view, String title) {
                // A title from the builder wins and the page's title is used only when none was
                // given; the "" + turns a null title into the text null.
                if (TextUtils.isEmpty(mTitleText)) {
                    mTitleView.setTitle("" + title);
                }
            }
        });
    }

    public void refresh(String newUrl) {
        // An empty or null URL is ignored and the current page stays.
        if (TextUtils.isEmpty(newUrl)) {
            return;
        }
        mUrl = newUrl;
        mWebView.loadUrl(mUrl);
    }

    @Override
    public boolean onBackPress() {
        if (mWebView.canGoBack()) {// 获取webview的浏览记录
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            // goBack is used only when the history holds at least two entries; otherwise the press
            // goes to the base class.
            if (mWebBackForwardList != null && mWebBackForwardList.getSize() >= 2) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onBackPress();
    }
}
