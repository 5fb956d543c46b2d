/*
 * Shows one news article: the id read from the launching intent drives a detail request through
 * NewsDetailViewModel, and the returned title and HTML content fill the top bar and an X5WebView.
 * The request in initListener reads id, so initData has to have run first. With id 0 the web view
 * is hidden and a no-data label is shown instead. The content is passed through
 * NewsConf.formatHtmlContent and then wrapped by initWebView in a complete HTML page before
 * loading, while failures go to FailException.setThrowable.
 */
package com.telribex.android.activity.news.activity;

import android.content.Intent;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.activity.news.base.NewsConf;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.NewsDetailBean;
import com.telribex.android.databinding.ActivityNewsDetailsBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.view.X5WebView;

import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

public class NewsDetailsActivity extends BaseActivity<ActivityNewsDetailsBinding, NewsDetailViewModel> {

    private static final String TAG = "NewsDetailsActivity";
    /**
     * Set once in initData; 0 means there is no article to request.
     */
    private int id;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // 0 is the fallback when the extra is absent, and it doubles as the no-article marker
        // checked in initListener.
        id = intent.getIntExtra("id", 0);
        LogSvr.i(TAG, "the news id is -->" + id);
    }

    @Override
    protected void initViews() {
        // The right-hand text of the shared top bar is hidden because this screen gives it no
        // action.
        binding.topBar.tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(view -> {
            finish();
        });

        // Only a non-zero id is sent to the server; otherwise no request is made at all.
        if (id != 0) {
            viewModel.searchNewsList(id, new RequestImpl() {
                @Override
                public void onSuccess(Object model) {
                    // The view model hands back the bean as Object, so it is cast back here.
                    NewsDetailBean bean = (NewsDetailBean) model;
                    LogSvr.i(TAG, "news data toString -->" + bean.toString());
                    if (bean != null) {
                        // The body and title both come from the nested data object of the
                        // response.
                        String html = bean.data.content;
                        String title = bean.data.title;
                        // The body fragment that initWebView wraps in a full page. The same
                        // value is logged as the url.
                        String htmlBody = NewsConf.formatHtmlContent(html);
                        LogSvr.i(TAG, "the news url-->" + htmlBody);
                        //这里需要异步更新ui
                        ThreadPool.instance().execOnMainThread(() -> {
                            // An empty title leaves the layout's existing title in place, and an
                            // empty body skips loading the web view, so the view stays blank.
                            if (!StringUtils.isEmpty(title)) {
                                binding.topBar.tvTitle.setText(title);
                            }
                            if (!StringUtils.isEmpty(htmlBody)) {
                                initWebView(binding.webView, htmlBody);
                            }
                        });

                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // Errors are not shown on this screen directly; they are handed to the shared
                    // failure handler with the activity context.
                    FailException.setThrowable(mContext, throwable);
                }
            });
        } else {
            // Without an id the page shows the empty-state label instead of a blank web view.
            binding.webView.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected NewsDetailViewModel getViewModel() {
        return new NewsDetailViewModel();
    }


    private void initWebView(X5WebView x5WebView, String data) {
        // The wrapper declares utf-8, fixes the viewport to the device width with zooming
        // disabled, and turns off telephone-number detection. It zeroes margins, padding and
        // borders on common elements and caps images at 100% width so wide pictures in the article
        // don't force horizontal scrolling. The content is inserted between the body tags as raw
        // markup.
        String link = "<html>\n  <head>\n    <meta charset=\"utf-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n    <meta name=\"format-detection\" content=\"telephone=no\"/>\n    \n    <style>\n      html, body, div, span, applet, object, iframe, h1, h2, h3, h4, h5, h6, p, blockquote, pre, a, abbr, acronym, address, big, cite, code, del, dfn, em, img, ins, kbd, q, s, samp, small, strike, strong, sub, sup, tt, var, b, u, i, center, dl, dt, dd, ol, ul, li, fieldset, form, label, legend, table, caption, tbody, tfoot, thead, tr, th, td, article, aside, canvas, details, embed, figure, figcaption, footer, header, hgroup, menu, nav, output, ruby, section, summary, time, mark, audio, video {\n        margin: 0;\n        padding: 0;\n        border: 0;\n      }\n      \n      img {\n        max-width: 100%!important; }\n        \n    </style>\n  </head>\n  <body>\n" + data + "  </body>\n</html>\n";
        // The page is loaded from an in-memory string rather than a URL; the encoding argument
        // matches the meta charset so non-ASCII text renders correctly.
        x5WebView.loadDataWithBaseURL(null, link, "text/html", "UTF-8", null);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_news_details;
    }
}
