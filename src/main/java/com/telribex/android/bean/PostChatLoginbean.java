/*
 * Holds a room id and a client id for chat login.
 */
package com.telribex.android.bean;

public class PostChatLoginbean {

    public int room_id;
    public String client_id;
}
