/*
 * Data model for one chat WebSocket message: an outer object wraps a content holder, whose type
 * string names the kind of message and whose msg object carries the payload. The payload fields of
 * every message type share one class, so which of them are filled depends on type.
 */
package com.telribex.android.bean;

/**
 * A message received on the chat WebSocket: {"content":{"type":...,"msg":{...}}}.
 */
public class ChatClientIdBean {

    /**
     * The only top-level field; a message without a content object leaves it null, so it must be
     * checked before type is read.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Pairs the type with its payload; type has to be read first to know which msg fields apply.
     */
    public static class ContentBean {
        /**
         * reply_init, login_success, message, member, live_status_change, click_num_change or
         * ping_success.
         */
        private String type;
        /**
         * Payload of the message; it is null when the message has no msg object.
         */
        private MsgBean msg;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        /**
         * One shape for every payload: any field that a given type does not send keeps its Java
         * default, 0 for numbers and null for strings and nested objects, unless the parser writes
         * it.
         */
        public static class MsgBean {
            /**
             * Public and without accessors, unlike the other fields, so code reads and writes
             * client_id directly.
             */
            public String client_id;
            private int online_num;
            private int status;
            private int click_num;
            private String username;
            private String headimg;
            private String content;
            /**
             * Declared long rather than int, so the value can exceed the int range without
             * overflow.
             */
            private long time;
            private AudioBean audio;
            private GiftBean gift;

            public int getOnline_num() {
                return online_num;
            }

            public void setOnline_num(int online_num) {
                this.online_num = online_num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getClick_num() {
                return click_num;
            }

            public void setClick_num(int click_num) {
                this.click_num = click_num;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public AudioBean getAudio() {
                return audio;
            }

            public void setAudio(AudioBean audio) {
                this.audio = audio;
            }

            public GiftBean getGift() {
                return gift;
            }

            public void setGift(GiftBean gift) {
                this.gift = gift;
            }

            /**
             * Nested audio record holding url and duration as sent, with no unit conversion here;
             * it is null when a message has no audio object.
             */
            public static class AudioBean {
                private String url;
                private int duration;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }
            }

            /**
             * Nested gift record holding id, name, icon and num as sent; it is null when a message
             * has no gift object.
             */
            public static class GiftBean {
                private int id;
                private String name;
                private String icon;
                private int num;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }
            }
        }
    }
}
