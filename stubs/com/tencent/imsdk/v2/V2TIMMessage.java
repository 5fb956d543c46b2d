// Stand-in for Tencent IM V2TIMMessage (com.tencent.imsdk.v2), not served here: a group text message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;

    private final String msgID;
    private final String groupID;
    private final String sender;
    private final long seq;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String groupID, String sender, long seq, String text) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.seq = seq;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    // The sender's user ID.
    public String getSender() {
        return sender;
    }

    // No user profiles are kept here, so there is no avatar.
    public String getFaceUrl() {
        return null;
    }

    public long getSeq() {
        return seq;
    }

    public int getElemType() {
        return V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
