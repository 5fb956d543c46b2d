/*
 * Callbacks for refreshing a token and for handling an expired one.
 */
package com.telribex.android.httplib;

public interface TokenManager {

    /**
     * 刷新Token
     */
    void tokenRefresh();

    /**
     * Token过期处理
     */
    void tokenExpired();

}
