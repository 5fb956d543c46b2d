/*
 * Holds one outgoing chat message as a nested object, so every field ends up under a single
 * content key. Callers build a ContentBean, fill its four string fields and pass it to setContent
 * before the message is serialized.
 */
package com.telribex.android.bean;

/**
 * A message sent on the chat WebSocket, serialized with Gson: {"content":{...}}.
 */
public class ChatSendMessageBean {

    /**
     * Stays null until setContent is called, so the message carries no fields before then.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * The field names keep the snake_case of the wire format because Gson writes them out exactly
     * as declared.
     */
    public static class ContentBean {
        private String type;
        private String room_id;
        private String message_type;
        private String message_id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }
    }
}
