/*
 * Loads the month-card description once when the page opens and shows it in a WebView. The
 * server's title replaces the default 月卡 when present, and the HTML content is wrapped so that it
 * fits the screen.
 */
package com.telribex.android.activity.course.monthcard;

import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseMonthCardInfo;
import com.telribex.android.databinding.ActivityMonthCardBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.StringUtils;

/**
 * 月卡介绍页
 */
public class MonthCardActivity extends BaseActivity<ActivityMonthCardBinding, MonthCardViewModel> {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_month_card;
    }

    @Override
    protected MonthCardViewModel getViewModel() {
        return new MonthCardViewModel();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("月卡");
        // The top bar's right-hand text is not used on this page.
        binding.topBar.tvRightText.setVisibility(View.GONE);
        getMonthCardInfo();
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(v -> mContext.finish());
    }

    private void getMonthCardInfo() {
        showProgressDialog();
        viewModel.getMonthCardInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                closeProgressDialog();
                ResponseMonthCardInfo info = (ResponseMonthCardInfo) data;
                // An empty answer leaves the default title and a blank page.
                if (info == null || info.getData() == null) {
                    return;
                }
                binding.setModel(info.getData());
                // An empty server title keeps 月卡.
                if (!StringUtils.isEmpty(info.getData().getTitle())) {
                    binding.topBar.tvTitle.setText(info.getData().getTitle());
                }
                loadContent(info.getData().getContent());
            }

            @Override
            public void onFailed(Throwable throwable) {
                closeProgressDialog();
                FailException.setThrowable(mContext, throwable);
            }
        });
    }

    /**
     * content is an HTML fragment; pictures are scaled to the page width.
     */
    private void loadContent(String content) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // The viewport fixes the page to the device width and turns off zooming, and the style
        // stretches every image to full width.
        String html = "<html><head>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'>"
                + "<style type='text/css'>img{width:100%}</style>"
                + "</head><body>" + content + "</body></html>";
        // With a null base URL, relative links in the content have nothing to resolve against, so
        // image sources need absolute URLs.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
