/*
 * A lazily created singleton. Only getInstance is synchronized; the fields are read and written
 * without locking.
 */
package com.telribex.android.live.model;

/**
 * The current user's live identity (id, signature, profile). init() clears it, on logout and on
 * password or phone change.
 */
public class MySelfInfo {

    private static MySelfInfo instance;

    private String id;
    private String userSig;
    private String nickName;
    private String avatar;
    private String sign;
    /**
     * -1 is the value both before any room number is set and after init().
     */
    private int myRoomNum = -1;

    private MySelfInfo() {
    }

    /**
     * The synchronization keeps two threads from each creating their own instance.
     */
    public static synchronized MySelfInfo getInstance() {
        if (instance == null) {
            instance = new MySelfInfo();
        }
        return instance;
    }

    /**
     * Returns every field to the same state as a new instance. myRoomNum must stay -1 here to
     * match its field initializer.
     */
    public void init() {
        id = null;
        userSig = null;
        nickName = null;
        avatar = null;
        sign = null;
        myRoomNum = -1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }
}
