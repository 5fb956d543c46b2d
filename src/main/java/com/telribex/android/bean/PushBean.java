/*
 * Models a push message: a Body with title and text, and an Extra whose data field may hold a
 * nested JSON string. After Gson fills the object, parseExtraContent parses that string into
 * ExtData. getId, getType and getContent then read from ExtData and fall back to Extra's own
 * fields.
 */
package com.telribex.android.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushBean implements Serializable {

    /**
     * Fixed serialVersionUIDs keep Java serialization compatible as long as the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 5753228057897742361L;

    private Body body;//自定义消息

    private Extra extra;


    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public static class Extra implements Serializable {
        private static final long serialVersionUID = -5007961268148423762L;

        private String data;//数据

        public String id;//业务id 可点击跳转

        public int type;//类别   0:跳转课程介绍页、

        public String content;//跳转URL内容 如：{"key1"="value1" ,"key2"="value2"}

        /**
         * Marked transient, so both Java serialization and Gson skip it; after either one it is
         * null until parseExtraContent runs again.
         */
        private transient ExtData extData;

        public void setData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public void setExtData(ExtData extData) {
            this.extData = extData;
        }

        public ExtData getExtraData() {
            return this.extData;
        }
    }

    public static class ExtData implements Serializable {
        private static final long serialVersionUID = -3365808570576528063L;

        private String id;//业务id 可点击跳转

        private int type;//类别   0:跳转课程介绍页、

        private String content;//跳转URL内容 如：{"key1"="value1" ,"key2"="value2"}

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return this.content;
        }
    }

    public static class Body implements Serializable {

        private static final long serialVersionUID = 8765846078285410208L;
        private String title;//标题


        /**
         * Gson reads the JSON key "text" into this field.
         */
        @SerializedName("text")
        private String content;//内容

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 解析
     * id、type、content 优先从extradata中获得，没有时取extra本身的字段
     */

    public String getId() {
        // Returns "0" when there is no extra; once extData is set, its id is returned even if
        // null, with no fallback to extra.id.
        if (extra != null) {
            if (extra.getExtraData() != null)
                return extra.getExtraData().getId();
            return extra.id;
        }
        return "0";
    }

    /**
     * Uses the same order as getId; returns 0 when extra is null.
     */
    public int getType() {
        if (extra != null) {
            if (extra.getExtraData() != null)
                return extra.getExtraData().getType();
            return extra.type;
        }
        return 0;
    }

    /**
     * Uses the same order; returns an empty string when extra is null.
     */
    public String getContent() {
        if (extra != null) {
            if (extra.getExtraData() != null)
                return extra.getExtraData().getContent();
            return extra.content;
        }
        return "";
    }

    /**
     * 消息的extra里面嵌套了数据 这里要单独解析一步
     */
    public void parseExtraContent() {
        // Does nothing when extra or its data is null. It creates a new Gson on every call, and
        // malformed JSON in data makes fromJson throw, which leaves extData unchanged. Call it
        // before the getters, otherwise they use Extra's own fields.
        if (extra != null && extra.data != null) {
            //单独解析extra消息
            extra.extData = new Gson().fromJson(extra.data, ExtData.class);
        }
    }

}
