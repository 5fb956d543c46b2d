/*
 * Declares an IMChatHelper class with no members in the open class IM package.
 */
package com.telribex.android.activity.openclass.im;

public class IMChatHelper {
}
