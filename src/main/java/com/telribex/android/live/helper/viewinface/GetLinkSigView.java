/*
 * Single callback receiving a token, link_sig and link_accid string triple.
 */
package com.telribex.android.live.helper.viewinface;

public interface GetLinkSigView {
    void onGetSignRsp(String token, String link_sig, String link_accid);
}
