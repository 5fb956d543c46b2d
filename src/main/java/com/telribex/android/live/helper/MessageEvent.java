/*
 * An Observable that defines integer codes for text, command and other message types.
 */
package com.telribex.android.live.helper;

import java.util.Observable;

public class MessageEvent extends Observable {
    public static final int MSGTYPE_TEXT = 0;
    public static final int MSGTYPE_CMD = 1;
    public static final int MSGTYPE_OTHER = 2;

}
