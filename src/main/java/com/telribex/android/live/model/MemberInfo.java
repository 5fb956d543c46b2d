/*
 * A plain bean for one member.
 */
package com.telribex.android.live.model;

/**
 * A room member with profile, for the member dialog.
 */
public class MemberInfo {

    private String userId;
    private String userName;
    private String avatar;
    /**
     * Defaults to false until setOnVideoChat(true) is called.
     */
    private boolean isOnVideoChat = false;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isOnVideoChat() {
        return isOnVideoChat;
    }

    /**
     * The setter drops the "is" of the field name, following the usual bean form for booleans.
     */
    public void setOnVideoChat(boolean onVideoChat) {
        isOnVideoChat = onVideoChat;
    }
}
