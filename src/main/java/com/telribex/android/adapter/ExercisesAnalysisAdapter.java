/*
 * Renders one page per exercise: the question stem, options, correct rate and answer time, plus
 * three analysis tabs (text, video, voice). Each item's analysis type, URLs and purchase flags
 * decide which tab, pay panel and no-data panel are visible. Full binds go through convert(),
 * while binds that carry payloads redraw only the voice seek bar through dealVoice, so playback
 * progress updates without reloading the web views. Seek-bar touches go to the OnVoiceSeekListener
 * set by the caller. Tab, pay and play clicks are registered as child clicks, and the ll_pay panel
 * opens AnalysisPayActivity with an AnalysisPayBean built from the item.
 */
package com.telribex.android.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhihu.matisse.GlideApp;
import com.telribex.android.R;
import com.telribex.android.activity.course.pay.AnalysisPayActivity;
import com.telribex.android.bean.AnalysisPayBean;
import com.telribex.android.bean.ExercisesAnalysisBean;
import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.view.X5WebView;

import java.util.List;
import java.util.Locale;

public class ExercisesAnalysisAdapter extends BaseQuickAdapter<ExercisesAnalysisBean, BaseViewHolder> {

    /**
     * Receives seek-bar events from dealVoice; while it is null those events are dropped.
     */
    private OnVoiceSeekListener mListener;

    /**
     * Set in convert() from the bound item's analysis type (0 word, 1 video, 2 voice); ll_pay's
     * click uses the value captured when it is bound.
     */
    public int type = 0;

    /**
     * An empty payload list means a full bind, which the base class routes to convert(). When
     * payloads are present, only VOICE items are updated, and other items keep their views
     * unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, List<Object> payloads) {
        ExercisesAnalysisBean bean = mData.get(position);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            if (bean.getAnalysisType() == ExercisesAnalysisBean.Analysis.VOICE) {
                if (payloads.isEmpty()) {
                    return;
                }
                dealVoice(bean, holder);
            }
        }
    }

    //处理音频的拖动条
    private void dealVoice(ExercisesAnalysisBean bean, BaseViewHolder holder) {
        // All values come from the item's VoicePlay state, so a payload bind reflects whatever the
        // caller last stored there before notifying.
        SeekBar sbVoice = holder.getView(R.id.sb_voice);
        TextView tvVoiceTime = holder.getView(R.id.tv_voice_time);
        ImageView ivVoicePause = holder.getView(R.id.iv_voice_pause);
        //正确的显示音频时间
        String str = String.format(Locale.getDefault(), "%02d:%02d",
                bean.getVoicePlay().progress / 60,
                bean.getVoicePlay().progress % 60)
                + "/" +
                String.format(Locale.getDefault(), "%02d:%02d",
                        bean.getVoicePlay().max / 60,
                        bean.getVoicePlay().max % 60);
        // progress and max are each split by /60 and %60 into two-digit minutes and seconds;
        // progress 75 and max 200 give "01:15/03:20".
        tvVoiceTime.setText(str);
        sbVoice.setProgress(bean.getVoicePlay().progress);
        //如果音频为空，则显示的缓冲进度为0
        if (bean.getVoicePlay().max == 0) {
            sbVoice.setSecondaryProgress(0);
        } else {
            sbVoice.setSecondaryProgress(bean.getVoicePlay().secondProgress);
        }
        sbVoice.setMax(bean.getVoicePlay().max);
        // A new listener replaces the previous one on every bind, so a recycled bar reports
        // through the current adapter state. Progress is forwarded only when fromUser is true, so
        // the setProgress call above does not echo back, and every callback passes replay as
        // false.
        sbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null && fromUser) {
                    mListener.onProgressChanged(false, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(false);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(false);
                }
            }
        });
        // The pause icon is marked selected while playback is paused and unselected otherwise.
        if (bean.getVoicePlay().isPause) {
            ivVoicePause.setSelected(true);
        } else {
            ivVoicePause.setSelected(false);
        }
    }

    public ExercisesAnalysisAdapter(int layoutResId, @Nullable List<ExercisesAnalysisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesAnalysisBean item) {
        ScrollView svAnalysis = helper.getView(R.id.sv_analysis);
        TextView tvWordAnalysis = helper.getView(R.id.tv_word_analysis);
        TextView tvVideoAnalysis = helper.getView(R.id.tv_video_analysis);
        TextView tvVoiceAnalysis = helper.getView(R.id.tv_voice_analysis);
        View wordAnalysis = helper.getView(R.id.word_analysis);
        View videoAnalysis = helper.getView(R.id.video_analysis);
        View voiceAnalysis = helper.getView(R.id.voice_analysis);

        //正确率，答题时间
        TextView tvTrueRate = helper.getView(R.id.tv_true_rate);
        TextView tvAnswerTime = helper.getView(R.id.tv_answer_time);

        //考点：文字，web，标题
        X5WebView wvExamPoint = helper.getView(R.id.wv_exam_point);
        LinearLayout wvExamPointHint = helper.getView(R.id.wv_exam_point_hint);
        //思路方法
        X5WebView wvThinking = helper.getView(R.id.wv_thinking);
        LinearLayout wvThinkingHint = helper.getView(R.id.wv_thinking_hint);
        //文字解析
        X5WebView wvOrigin = helper.getView(R.id.wv_origin);
        LinearLayout wvOriginHint = helper.getView(R.id.wv_origin_hint);
        //音视频解析
        TextView tvVideoNoData = helper.getView(R.id.tv_video_no_data);
        TextView tvVoiceNoData = helper.getView(R.id.tv_voice_no_data);

        RelativeLayout rlVideoPlay = helper.getView(R.id.rl_video_play);
        RelativeLayout rlVoicePlay = helper.getView(R.id.rl_voice_play);
        LinearLayout llVideoNoPay = helper.getView(R.id.ll_video_no_pay);
        LinearLayout llVoiceNoPay = helper.getView(R.id.ll_voice_no_pay);
        TextView tvVideoIntegral = helper.getView(R.id.tv_video_integral);
        TextView tvVoiceIntegral = helper.getView(R.id.tv_voice_integral);
        TextView tvVideoPrice = helper.getView(R.id.tv_video_price);
        TextView tvVoicePrice = helper.getView(R.id.tv_voice_price);
        LinearLayout llTrueRate = helper.getView(R.id.ll_true_rate);
        ImageView ivVideoCover = helper.getView(R.id.iv_video_cover);
        TextView itemAnswerSelect = helper.getView(R.id.item_answer_select);
        //提示信息：暂无文字或者视频可以购买
        TextView tvVideoMsg = helper.getView(R.id.tv_video_msg);
        LinearLayout llPayMsg = helper.getView(R.id.ll_pay_msg);
        TextView tvMsg = helper.getView(R.id.tv_msg);

        // An item without a question gets nothing bound beyond the view lookups above.
        if (item.getQuestion() == null) {
            return;
        }

        //设置题型
        switch (item.getQuestion().getType()) {
            // Types 2, 1 and 3 become the multiple-choice, single-choice and short-answer labels;
            // any other value leaves the label text as it was from the previous bind.
            case 2:
                itemAnswerSelect.setText("多选题");
                break;
            case 1:
                itemAnswerSelect.setText("单选题");
                break;
            case 3:
                itemAnswerSelect.setText("简答题");
                break;
        }

        // Question 42 is shown as "( ID : 42 )".
        helper.setText(R.id.tv_exercises_id, "( ID : " + item.getQuestion_id() + " )");
        //设置标题
        X5WebView webView = helper.getView(R.id.webView);
        // An empty stem loads an empty page, so the web view doesn't keep the previous stem.
        if (!TextUtils.isEmpty(item.getQuestion().getContent())) {
            initWebView(webView, item.getQuestion().getContent());
        } else {
            initWebView(webView, "");
        }
        //设置正确选项
        ExercisesAnalysisAnswerAdapter analysisAnswerAdapter = new ExercisesAnalysisAnswerAdapter(mContext,
                R.layout.item_of_analysis_answer, item.getQuestion().getOptions());
        // A new options adapter is built on every bind, and it receives the question type along
        // with the option list.
        analysisAnswerAdapter.setType(item.getQuestion().getType());
        RecyclerView rvAnswer = helper.getView(R.id.rv_answer);
        rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        rvAnswer.setAdapter(analysisAnswerAdapter);
        //设置正确率
        llTrueRate.setVisibility(View.VISIBLE);
        // Answer time is split by /60 and %60, so 125 gives "02分05秒".
        tvAnswerTime.setText(String.format(Locale.getDefault(), "%02d分%02d秒", item.getAnswer_time() / 60, item.getAnswer_time() % 60));

        // The rate is a fraction that is scaled and truncated rather than rounded, so 0.678 shows
        // "67%".
        tvTrueRate.setText((int) (item.getRate() * 100) + "%");

        // Sets the shared type field, colours the active tab blue_55 and the other two black_A9,
        // then chooses between the analysis panel and the ll_pay panel.
        switch (item.getAnalysisType()) {
            case WORD:
                type = 0;
                tvWordAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.blue_55));
                tvVideoAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.black_A9));
                tvVoiceAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.black_A9));
                wordAnalysis.setVisibility(View.VISIBLE);
                videoAnalysis.setVisibility(View.GONE);
                voiceAnalysis.setVisibility(View.GONE);
                helper.getView(R.id.ll_pay).setVisibility(View.GONE);
                break;
            // All three panels are hidden first, and the video panel is shown again only when a
            // video URL exists and is_buy_video is 1.
            case VIDEO:
                type = 1;
                wordAnalysis.setVisibility(View.GONE);
                voiceAnalysis.setVisibility(View.GONE);
                videoAnalysis.setVisibility(View.GONE);
                tvWordAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.black_A9));
                tvVideoAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.blue_55));
                tvVoiceAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.black_A9));
                tvMsg.setText("付费观看");

                // Without a video URL, ll_pay is still shown, but only with the no-video message;
                // its click then returns without opening payment.
                if (TextUtils.isEmpty(item.getQuestion().getVideo_explain())) {
                    videoAnalysis.setVisibility(View.GONE);
                    helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);
                    tvVideoMsg.setVisibility(View.VISIBLE);
                    tvVideoMsg.setText("暂无解析视频");
                    llPayMsg.setVisibility(View.GONE);
                } else {
                    tvVideoMsg.setVisibility(View.GONE);
                    llPayMsg.setVisibility(View.VISIBLE);
                    // A value of 1 counts as purchased. Any other value shows ll_pay with the
                    // points and price filled in by setVideoBuy.
                    if (item.getQuestion().getIs_buy_video() == 1) {
                        videoAnalysis.setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_pay).setVisibility(View.GONE);
                    } else {
                        videoAnalysis.setVisibility(View.GONE);
                        helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);
                        setVideoBuy(helper, item);
                    }
                }
                break;
            case VOICE:
                type = 2;
                wordAnalysis.setVisibility(View.GONE);
                videoAnalysis.setVisibility(View.GONE);
                voiceAnalysis.setVisibility(View.GONE);
                tvWordAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.black_A9));
                tvVideoAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.black_A9));
                tvVoiceAnalysis.setTextColor(ContextCompat.getColor(mContext, R.color.blue_55));
                tvMsg.setText("付费收听");
                // Follows the same flow as VIDEO, using the audio URL, is_buy_audio and
                // setAudioBuy.
                if (TextUtils.isEmpty(item.getQuestion().getAudio_explain())) {
                    voiceAnalysis.setVisibility(View.GONE);
                    helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);
                    tvVideoMsg.setVisibility(View.VISIBLE);
                    tvVideoMsg.setText("暂无解析音频");
                    llPayMsg.setVisibility(View.GONE);
                } else {
                    tvVideoMsg.setVisibility(View.GONE);
                    llPayMsg.setVisibility(View.VISIBLE);
                    if (item.getQuestion().getIs_buy_audio() == 1) {
                        voiceAnalysis.setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_pay).setVisibility(View.GONE);
                    } else {
                        voiceAnalysis.setVisibility(View.GONE);
                        helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);
                        setAudioBuy(helper, item);
                    }
                }
                break;
        }

        // Each optional HTML section (exam point, thinking, origin) is loaded and shown with its
        // header only when its text is non-empty; otherwise the section and header are both
        // hidden.
        if (!TextUtils.isEmpty(item.getQuestion().getExam_point())) {
            initWebView(wvExamPoint, item.getQuestion().getExam_point());
            wvExamPoint.setVisibility(View.VISIBLE);
            wvExamPointHint.setVisibility(View.VISIBLE);
        } else {
            wvExamPoint.setVisibility(View.GONE);
            wvExamPointHint.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getQuestion().getThinking())) {
            initWebView(wvThinking, item.getQuestion().getThinking());
            wvThinking.setVisibility(View.VISIBLE);
            wvThinkingHint.setVisibility(View.VISIBLE);
        } else {
            wvThinking.setVisibility(View.GONE);
            wvThinkingHint.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getQuestion().getOrigin())) {
            initWebView(wvOrigin, item.getQuestion().getOrigin());
            wvOrigin.setVisibility(View.VISIBLE);
            wvOriginHint.setVisibility(View.VISIBLE);
        } else {
            wvOrigin.setVisibility(View.GONE);
            wvOriginHint.setVisibility(View.GONE);
        }

        //显示视频解析
        if (TextUtils.isEmpty(item.getQuestion().getVideo_explain()) || item.getVideoPlay().connectError) {
            rlVideoPlay.setVisibility(View.GONE);
            llVideoNoPay.setVisibility(View.GONE);
            tvVideoNoData.setVisibility(View.VISIBLE);
            if (item.getVideoPlay().connectError) {
                tvVideoNoData.setText("连接不上");
            } else {
                tvVideoNoData.setText("暂无解析");
            }
        } else {
            tvVideoNoData.setVisibility(View.GONE);
            rlVideoPlay.setVisibility(View.VISIBLE);
            if (item.getQuestion().getIs_buy_video() == 1) {
                llVideoNoPay.setVisibility(View.GONE);
            } else {
                llVideoNoPay.setVisibility(View.VISIBLE);
            }
        }

        // The stored price is divided by 100 before two-decimal formatting, so 1990 becomes 19.9
        // before keep2Point; points get the 积分 suffix.
        tvVideoPrice.setText("￥" + NumberFormatUtil.keep2Point(item.getQuestion().getVideo_explain_price() / 100f));
        tvVideoIntegral.setText(item.getQuestion().getVideo_explain_integral() + "积分");

        // If the cover fails to load, a black drawable is shown in its place.
        GlideApp.with(mContext)
                .load(item.getQuestion().getVideo_cover())
                .error(new ColorDrawable(ContextCompat.getColor(mContext, R.color.black)))
                .into(ivVideoCover);

        //显示音频解析
        if (TextUtils.isEmpty(item.getQuestion().getAudio_explain())) {
            // With no audio URL, the player and the unpaid overlay are hidden and only the no-data
            // text shows; unlike video, there is no connection-error case.
            rlVoicePlay.setVisibility(View.GONE);
            llVoiceNoPay.setVisibility(View.GONE);
            tvVoiceNoData.setVisibility(View.VISIBLE);
            tvVoiceNoData.setText("暂无解析");
        } else {
            tvVoiceNoData.setVisibility(View.GONE);
            rlVoicePlay.setVisibility(View.VISIBLE);
            if (item.getQuestion().getIs_buy_audio() == 1) {
                llVoiceNoPay.setVisibility(View.GONE);
            } else {
                llVoiceNoPay.setVisibility(View.VISIBLE);
            }
        }

        tvVoicePrice.setText("￥" + NumberFormatUtil.keep2Point(item.getQuestion().getAudio_explain_price() / 100f));
        tvVoiceIntegral.setText(item.getQuestion().getAudio_explain_integral() + "积分");

        // Registered ids are delivered to the child click listener the caller sets on
        // BaseQuickAdapter. ll_pay is not registered here and gets its own listener below instead.
        helper.addOnClickListener(R.id.tv_word_analysis);//切换解析页面
        helper.addOnClickListener(R.id.tv_video_analysis);//切换解析页面
        helper.addOnClickListener(R.id.tv_voice_analysis);//切换解析页面

        helper.addOnClickListener(R.id.ll_voice_pay_money);//付款
        helper.addOnClickListener(R.id.ll_voice_pay_integral);//积分支付
        helper.addOnClickListener(R.id.ll_video_pay_money);//付款

        helper.addOnClickListener(R.id.ll_video_pay_integral);//积分支付

        helper.addOnClickListener(R.id.iv_voice_pause);//语音播放
        helper.addOnClickListener(R.id.rl_video_play);//视频播放
        // For example, if a VIDEO page is bound and a WORD page after it, the field ends at 0, but
        // the first page's ll_pay still acts as type 1.
        final int payType = type;
        helper.getView(R.id.ll_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 has nothing to buy. Types 1 and 2 also stop here when their URL is empty,
                // which matches the no-analysis message ll_pay shows in that case.
                int type = payType;
                AnalysisPayBean payBean = new AnalysisPayBean();
                if (type == 0) {
                    return;
                } else if (type == 1) {
                    if (TextUtils.isEmpty(item.getQuestion().getVideo_explain())) {
                        return;
                    }
                    // The price is passed as stored, not divided by 100 as in the display text
                    // above.
                    payBean.integral = item.getQuestion().getVideo_explain_integral();
                    payBean.price = item.getQuestion().getVideo_explain_price();
                } else if (type == 2) {
                    if (TextUtils.isEmpty(item.getQuestion().getAudio_explain())) {
                        return;
                    }
                    payBean.integral = item.getQuestion().getAudio_explain_integral();
                    payBean.price = item.getQuestion().getAudio_explain_price();
                }
                payBean.analysisType = type;
                payBean.title = item.desc;
                payBean.course_id = item.course_id;
                payBean.question_id = item.getQuestion_id();
                // The bean travels under the "ANALYSIS_PAY" key, so AnalysisPayBean must be a type
                // that Intent.putExtra accepts, such as Serializable or Parcelable.
                Intent intent = new Intent(mContext, AnalysisPayActivity.class);
                intent.putExtra("ANALYSIS_PAY", payBean);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Both buy helpers write the preformatted strings into the same tv_integral and tv_price views
     * inside ll_pay; convert calls only the helper for the current analysis type.
     */
    private void setVideoBuy(BaseViewHolder helper, ExercisesAnalysisBean item) {
        helper.setText(R.id.tv_integral, item.getQuestion().getVideo_explain_integralStr())
                .setText(R.id.tv_price, item.getQuestion().getVideo_explain_priceStr());
    }

    private void setAudioBuy(BaseViewHolder helper, ExercisesAnalysisBean item) {
        helper.setText(R.id.tv_integral, item.getQuestion().getAudio_explain_integralStr())
                .setText(R.id.tv_price, item.getQuestion().getAudio_explain_priceStr());
    }

    /**
     * Wraps an HTML fragment in a page that removes default margins, padding and borders, caps
     * images at the view width, and turns off zoom and phone-number detection. The page is loaded
     * with a null base URL, so relative links inside the content have no base to resolve against.
     */
    private void initWebView(X5WebView webView, String content) {
        String data = "<html>\n" +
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
                "  <body>\n" +
                content +
                "  </body>\n" +
                "</html>\n";
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Replaces any earlier listener; a null value makes dealVoice drop seek events.
     */
    public void setOnVoiceSeekListener(OnVoiceSeekListener l) {
        mListener = l;
    }

    /**
     * Seek callbacks from the voice analysis bar; this adapter always passes replay as false.
     */
    public interface OnVoiceSeekListener {

        void onProgressChanged(boolean replay, int progress);

        void onStartTrackingTouch(boolean replay);

        void onStopTrackingTouch(boolean replay);
    }
}
