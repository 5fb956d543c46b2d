/*
 * Models one item on the answer-analysis screen: a question with its options, the user's answer
 * data, an analysis mode from the Analysis enum, and separate voice and video playback state.
 * Through MultiItemEntity it feeds a multi-type list adapter, which picks each row layout from
 * getItemType, taken from the nested question's type. QuestionBean also builds the display strings
 * for the paid explanations' prices and point costs.
 */
package com.telribex.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @ClassName ExercisesAnalysisBean
 * @Description 解析页面数据
 */
public class ExercisesAnalysisBean implements MultiItemEntity {

    public int course_id; //课程id 如果course_id>0那么代表就是付费题 如果course_id为0那么就是免费题

    /**
     * Playback state for the voice explanation; no constructor creates it, so it stays null until
     * setVoicePlay is called.
     */
    private VoicePlayBean voicePlay;

    /**
     * Same for the video explanation, which adds a connection-error flag.
     */
    private VideoPlayBean videoPlay;

    private int question_id;
    private String id; //答题解析id
    private String option_id;
    private int answer_time;
    private float rate;
    /**
     * Collected flag kept as an int, not a boolean.
     */
    private int is_collect;
    public String desc;
    /**
     * Chooses among WORD, VIDEO and VOICE analysis; both constructors set it from their argument.
     */
    private Analysis analysisType;
    /**
     * Null until setQuestion is called; getItemType checks for this.
     */
    private QuestionBean question;

    /**
     * Builds an item with only its analysis type, so id stays null.
     */
    public ExercisesAnalysisBean(Analysis analysisType) {
        this.analysisType = analysisType;
    }

    /**
     * Builds an item with the analysis id and the type already set.
     */
    public ExercisesAnalysisBean(String id, Analysis analysisType) {
        this.id = id;
        this.analysisType = analysisType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public int getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(int answer_time) {
        this.answer_time = answer_time;
    }

    public Analysis getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(Analysis analysisType) {
        this.analysisType = analysisType;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Analysis modes; as a plain enum their ordinals are 0, 1 and 2 for WORD, VIDEO and VOICE.
     */
    public enum Analysis {
        WORD, VIDEO, VOICE
    }

    /**
     * Returns 0 when no question is set, otherwise the question's type. QuestionBean.type also
     * starts at 0, so a question whose type was never set gets the same layout as a missing
     * question.
     */
    @Override
    public int getItemType() {
        //布局类型取题目类型
        if (getQuestion() == null) {
            return 0;
        } else {
            return getQuestion().getType();
        }
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public VoicePlayBean getVoicePlay() {
        return voicePlay;
    }

    public void setVoicePlay(VoicePlayBean voicePlay) {
        this.voicePlay = voicePlay;
    }

    public VideoPlayBean getVideoPlay() {
        return videoPlay;
    }

    public void setVideoPlay(VideoPlayBean videoPlay) {
        this.videoPlay = videoPlay;
    }
    /**
     * Progress state for the voice player bar: progress measured against max, plus secondProgress.
     */
    public static class VoicePlayBean {
        public int progress;
        public int max;
        //音频播放或暂停状态isPause[true:暂停 false:播放中]
        public boolean isPause;
        //音频滚动条是否拖动
        public boolean isSeek;

        /**
         * A second progress value kept beside progress; nothing in this class sets it.
         */
        public int secondProgress;

        /**
         * Sets the pause and seek flags to false explicitly; Java already defaults booleans to
         * false, so a new instance starts as playing and not being dragged.
         */
        public VoicePlayBean() {
            isPause = false;
            isSeek = false;
        }
    }

    /**
     * Progress state for the video player bar; it has no second progress but adds a
     * connection-error flag.
     */
    public static class VideoPlayBean {
        public int progress;
        public int max;

        //视频播放或暂停状态isPause[true:暂停 false:播放中]
        public boolean isPause;
        //视频滚动条是否拖动
        public boolean isSeek;
        //是否连接错误
        public boolean connectError;

        /**
         * Starts as playing, not dragged and with no connection error, which all match Java's
         * defaults.
         */
        public VideoPlayBean() {
            isPause = false;
            isSeek = false;
            connectError = false;
        }
    }

    /**
     * Question content, explanation media, purchase flags, point and price costs, and the answer
     * options as AnswerBean items.
     */
    public static class QuestionBean {

        private int id;
        private String content;
        /**
         * Defaults to 0, the same value getItemType returns when no question is set.
         */
        private int type = 0;
        private String video_explain;
        private String audio_explain;
        private String exam_point;
        private String thinking;

        private String video_cover;
        private int is_buy_video;
        private int is_buy_audio;

        /**
         * Point costs and prices for the explanations; the price strings divide these prices by
         * 100 for display.
         */
        private int video_explain_integral;
        private int video_explain_price;
        private int audio_explain_integral;
        private int audio_explain_price;

        private String origin;
        private List<AnswerBean> options;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVideo_explain() {
            return video_explain;
        }

        public void setVideo_explain(String video_explain) {
            this.video_explain = video_explain;
        }

        public String getAudio_explain() {
            return audio_explain;
        }

        public void setAudio_explain(String audio_explain) {
            this.audio_explain = audio_explain;
        }

        public String getExam_point() {
            return exam_point;
        }

        public void setExam_point(String exam_point) {
            this.exam_point = exam_point;
        }

        public String getThinking() {
            return thinking;
        }

        public void setThinking(String thinking) {
            this.thinking = thinking;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public List<AnswerBean> getOptions() {
            return options;
        }

        public void setOptions(List<AnswerBean> options) {
            this.options = options;
        }

        public int getIs_buy_video() {
            return is_buy_video;
        }

        public void setIs_buy_video(int is_buy_video) {
            this.is_buy_video = is_buy_video;
        }

        public int getIs_buy_audio() {
            return is_buy_audio;
        }

        public void setIs_buy_audio(int is_buy_audio) {
            this.is_buy_audio = is_buy_audio;
        }

        public int getVideo_explain_integral() {
            return video_explain_integral;
        }

        /**
         * Joins a slash, the point count and the points label; for example 50 gives "/50积分".
         */
        public String getVideo_explain_integralStr() {
            return "/" + String.valueOf(video_explain_integral) + "积分";
        }

        public void setVideo_explain_integral(int video_explain_integral) {
            this.video_explain_integral = video_explain_integral;
        }

        public int getAudio_explain_integral() {
            return audio_explain_integral;
        }
        public String getAudio_explain_integralStr() {
            return "/" + String.valueOf(audio_explain_integral) + "积分";
        }

        public void setAudio_explain_integral(int audio_explain_integral) {
            this.audio_explain_integral = audio_explain_integral;
        }

        /**
         * Divides by 100f, so the float is printed by Java's float-to-string rules: 1990 gives
         * "¥19.9", 2000 gives "¥20.0", 5 gives "¥0.05".
         */
        public String getVideo_explain_priceStr() {
            return "¥" + video_explain_price / 100f;
        }

        public int getVideo_explain_price() {
            return video_explain_price;
        }

        public void setVideo_explain_price(int video_explain_price) {
            this.video_explain_price = video_explain_price;
        }

        public int getAudio_explain_price() {
            return audio_explain_price;
        }

        /**
         * Same conversion for the audio price; 990 gives "¥9.9".
         */
        public String getAudio_explain_priceStr() {
            return "¥" + audio_explain_price / 100f;
        }

        public void setAudio_explain_price(int audio_explain_price) {
            this.audio_explain_price = audio_explain_price;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }
    }

}
