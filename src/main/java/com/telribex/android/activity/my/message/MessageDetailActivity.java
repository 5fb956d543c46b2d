/*
 * Shows one message: its fields are bound to the layout, its HTML content is rendered in a web
 * view, and it is then marked read on the server, after which a read event is reported. The
 * message comes either as a serialized UserMessageBean under "message" or as a numeric "id" that
 * triggers a fetch. When both extras are present both paths run, and each one binds, marks and
 * renders in turn. initViews depends on initData having already read both extras.
 */
package com.telribex.android.activity.my.message;

import android.view.View;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.MessageBean;
import com.telribex.android.bean.UserMessageBean;
import com.telribex.android.databinding.ActivityDetailMessageBinding;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.view.X5WebView;

import java.util.Properties;

import lib.beebird.report.ReportUtil;

public class MessageDetailActivity extends BaseActivity<ActivityDetailMessageBinding, MessageDetailViewModel> {

    private UserMessageBean mUserMessage;
    /**
     * Zero, the default when the intent carries no "id", means no fetch is made.
     */
    private int id;
    @Override
    protected void initData() {
        mUserMessage = (UserMessageBean) getIntent().getSerializableExtra("message");
        id = getIntent().getIntExtra("id",0);

    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("消息详情");
        binding.topBar.tvRightText.setVisibility(View.GONE);

        if (mUserMessage != null) {

            binding.setModel(mUserMessage);

            readMessage(mUserMessage.getId());

            initWebView(binding.webView,mUserMessage.getContent());
        }
        if(id!=0){
            viewModel.getData(id, new RequestImpl() {
                @Override
                public void onSuccess(Object o) {
                    MessageBean messageBean = (MessageBean) o;
                    // The fetched data is copied into a UserMessageBean so that the same binding
                    // model is used as for a message passed in the intent.
                    mUserMessage = new UserMessageBean(messageBean.getData().getId(),messageBean.getData().getTitle(),messageBean.getData().getContent(),messageBean.getData().getIs_read(),messageBean.getData().getCreated_at());
                    binding.setModel(mUserMessage);
                    readMessage(messageBean.getData().getId());
                    initWebView(binding.webView,messageBean.getData().getContent());

                }

                @Override
                public void onFailed(Throwable throwable) {

                    FailException.setThrowable(mContext, throwable);
                }
            });
        }
    }

    /**
     * The server call is made first, and the USER_READ_MESSAGE event is reported only after it
     * succeeds, with the message id boxed as an Integer under "messageId".
     */
    private void readMessage(int id) {
        viewModel.readMessage(new RequestImpl() {
            @Override
            public void onSuccess(Object o) {
                Properties properties = new Properties();
                properties.put("messageId", id);
                ReportUtil.report("USER_READ_MESSAGE", properties);
            }

            @Override
            public void onFailed(Throwable throwable) {
                FailException.setThrowable(mContext, throwable);
            }
        }, id + "");

    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_detail_message;
    }

    @Override
    protected MessageDetailViewModel getViewModel() {
        return new MessageDetailViewModel();
    }

    // 简单设置WebView
    private void initWebView(X5WebView webView,String content){
        // The content is placed inside a minimal page that zeroes margins, padding and borders and
        // caps images at the view width; it is inserted as-is without escaping, so it is parsed as
        // HTML markup.
        String webContent = "<html>\n" +
                "  <head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                "    <meta name=\"format-detection\" content=\"telephone=no\"/>\n" +
                "    \n" +
                "    <style>\n" +
                "      html, body, div, span, applet, object, iframe, h1, h2, h3, h4, h5, h6, p, blockquote, pre, a, abbr, acronym, address, big, cite, code, del, dfn, em, img, ins, kbd, q, s, samp, small, strike, strong, sub, sup, tt, var, b, u, i, center, dl, dt, dd, ol, ul, li, fieldset, form, label, legend, table, caption, tbody, tfoot, thead, tr, th, td, article, aside, canvas, details, embed, figure, figcaption, footer, header, hgroup, menu, nav, output, ruby, section, summary, time, mark, audio, video {\n" +
                "        margin: 0;\n" +
                "        padding: 0;\n" +
                "        border: 0;\n" +
                "      }\n" +
                "      \n" +
                "      img {\n" +
                "        max-width: 100%!important; }\n" +
                "        \n" +
                "    </style>\n" +
                "  </head>\n" +
                "  <body>\n" +content+
                "  </body>\n" +
                "</html>\n";
        // With a null base URL and a null history URL, the assembled string is loaded as UTF-8
        // HTML text.
        webView.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
    }


}
