/*
 * Shows one exercise per row: a type label, the id, the HTML question body in an X5WebView, and a
 * nested DoExercisesAnswerAdapter listing the options. Tapping an option toggles it in the bean's
 * options list. For single choice (type 1) the tap clears the other options and stores the tapped
 * option's label and id on the bean. Whether any option is now chosen goes to the optional
 * onIsChooseOptionListener, and isClick records that a tap happened.
 */
package com.telribex.android.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.android.R;
import com.telribex.android.bean.AnswerBean;
import com.telribex.android.bean.ExercisesBean;
import com.telribex.android.view.X5WebView;

import java.util.List;

/**
 * @description: 练习适配器
 */

public class DoExercisesAdapter extends BaseQuickAdapter<ExercisesBean, BaseViewHolder> {
    /**
     * Optional; every call site checks for null first.
     */
    onIsChooseOptionListener isChooseOptionListener;
    /**
     * Set to true on any option tap and never reset in this class.
     */
    public boolean isClick = false;

    public DoExercisesAdapter(int layoutResId, @Nullable List<ExercisesBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExercisesBean bean) {
        // 1 is single choice, 2 multiple choice and 3 short answer; any other type leaves whatever
        // label the recycled view last had.
        switch (bean.getType()) {
            case 1:
                helper.setText(R.id.tv_exercises_type, "单选题");
                break;
            case 2:
                helper.setText(R.id.tv_exercises_type, "多选题");
                break;
            case 3:
                helper.setText(R.id.tv_exercises_type, "简答题");
                break;
        }
        helper.setText(R.id.tv_exercises_id, "( ID : " + bean.getId() + " )");
        // Null or empty content still loads an empty body, so a recycled WebView does not keep
        // showing the previous question.
        if (!TextUtils.isEmpty(bean.getContent())) {
            X5WebView webView = helper.getView(R.id.webView);
            initWebView(webView, bean.getContent());
        } else {
            X5WebView webView = helper.getView(R.id.webView);
            initWebView(webView, "");
        }

        // Each bind builds a new option adapter over the bean's own options list, so selections
        // stored on the AnswerBean objects outlive the rebind.
        DoExercisesAnswerAdapter adapter = new DoExercisesAnswerAdapter(mContext, R.layout.item_of_exercises_answer, bean.getOptions());
        RecyclerView recyclerView = helper.getView(R.id.rv_answer);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Reports true as soon as an already-chosen option is found; this pass never reports
        // false.
        if (bean.getOptions() != null) {
            for (int i = 0; i < bean.getOptions().size(); i++) {
                AnswerBean b = bean.getOptions().get(i);
                if (b.isChoose() && isChooseOptionListener != null) {

                    isChooseOptionListener.isChooseOption(true);
                    break;
                }
            }
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isClick = true;
                boolean hasAnswer = false;
                // Toggles the tapped option. For type 1 it also clears every other option, then
                // sets hasAnswer if any option is chosen after the update. Example: single choice
                // with A chosen; tapping B makes B true and A false, records B's label and id, and
                // reports true. For single choice the label and id are written even when the tap
                // unchecks the option.
                for (int i = 0; i < bean.getOptions().size(); i++) {

                    AnswerBean b = bean.getOptions().get(i);
                    if (i == position) {
                        b.setChoose(!bean.getOptions().get(position).isChoose());
                    }

                    //单选
                    if (bean.getType() == 1) {
                        if (i != position) {//选择当前位置为true，则其他位置为false
                            b.setChoose(false);
                        } else {//保存数据
                            bean.setAnswer(b.getPosition());
                            bean.setAnswerId(b.getId());
                            bean.getOptions().set(i, b);
                        }
                    }


                    if (b.isChoose()) {
                        hasAnswer = true;
                    }
                }

                // For types other than 1, no answer is stored on the bean here, only the chosen
                // flags on the options.
                if (isChooseOptionListener != null) {
                    isChooseOptionListener.isChooseOption(hasAnswer);
                }

                // This adapter is the clicked option list, so only the options are redrawn.
                adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Wraps the fragment in a full page with a UTF-8 charset, a fixed non-zoomable viewport, CSS
     * that removes default margins, padding and borders, and images capped at the page width. The
     * value is inserted as raw HTML. The base URL is null.
     */
    private void initWebView(X5WebView webView, String value) {
        String html = "<html>\n"
                + "  <head>\n"
                + "    <meta charset=\"utf-8\">\n"
                + "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n"
                + "    <meta name=\"format-detection\" content=\"telephone=no\"/>\n"
                + "    \n"
                + "    <style>\n"
                + "      html, body, div, span, applet, object, iframe, h1, h2, h3, h4, h5, h6, p, blockquote, pre, a, abbr, acronym, address, big, cite, code, del, dfn, em, img, ins, kbd, q, s, samp, small, strike, strong, sub, sup, tt, var, b, u, i, center, dl, dt, dd, ol, ul, li, fieldset, form, label, legend, table, caption, tbody, tfoot, thead, tr, th, td, article, aside, canvas, details, embed, figure, figcaption, footer, header, hgroup, menu, nav, output, ruby, section, summary, time, mark, audio, video {\n"
                + "        margin: 0;\n"
                + "        padding: 0;\n"
                + "        border: 0;\n"
                + "      }\n"
                + "      \n"
                + "      img {\n"
                + "        max-width: 100%!important; }\n"
                + "        \n"
                + "    </style>\n"
                + "  </head>\n"
                + "  <body>\n"
                + value
                + "  </body>\n"
                + "</html>\n";
        String mime = "text/html";
        String encoding = "UTF-8";
        webView.loadDataWithBaseURL(null, html, mime, encoding, null);
    }

    public void setIsChooseOptionListener(onIsChooseOptionListener isChooseOptionListener1) {
        this.isChooseOptionListener = isChooseOptionListener1;

    }

    /**
     * Called with whether at least one option of the current exercise is chosen.
     */
    public interface onIsChooseOptionListener {
        void isChooseOption(boolean isChoose);
    }
}
