/*
 * Shows a course introduction as HTML in a WebView. The lifecycle hooks are empty, so nothing
 * appears until the host calls loadIntroduce. That method wraps the HTML fragment in a full page
 * with a fixed, non-zoomable mobile viewport and a rule that stretches images to the full width.
 */
package com.telribex.android.activity.course.apply;

import android.os.Bundle;
import android.webkit.WebView;

import com.telribex.android.R;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.databinding.FragmentIntroduceBinding;

public class IntroduceFragment extends BaseFragment<FragmentIntroduceBinding, IntroduceViewModel> {

    public static IntroduceFragment newInstance() {

        IntroduceFragment fragment = new IntroduceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected IntroduceViewModel getViewModel() {
        return new IntroduceViewModel();
    }

    public void loadIntroduce(String intro) {
        // initViews has an empty body in this class, so this call changes nothing.
        initViews();
        // Uses binding, so this must be called only after the fragment's view has been created.
        initWebView(binding.webView, intro);
    }

    private void initWebView(WebView webView, String content) {
        // The introduction is inserted into the body without escaping, so its markup is rendered
        // as-is.
        content = "<html>\n" +
                "  <head>\n" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><style type='text/css'>img{width:100%}</style>" +
                "  </head>\n" +
                "  <body>\n" +
                content +
                "  </body>\n" +
                "</html>\n";

        // A null base URL means relative links and images in the content cannot resolve against
        // any site.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    }

}
