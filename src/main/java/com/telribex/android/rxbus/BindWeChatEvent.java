/*
 * Bundles the result of a WeChat binding attempt with the unionid and nickname supplied alongside
 * it.
 */
package com.telribex.android.rxbus;

public class BindWeChatEvent {

    public boolean isSuccess;
    public String unionid;
    public String nickname;

    public BindWeChatEvent(boolean isSuccess, String unionid, String nickname) {
        this.isSuccess = isSuccess;
        this.unionid = unionid;
        this.nickname = nickname;
    }
}
