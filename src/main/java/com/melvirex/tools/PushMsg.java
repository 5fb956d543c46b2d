/*
 * Data holder for one push message, whose type takes one of the TYPE_ constants. toString renders
 * all public fields as JSON.
 */
package com.melvirex.tools;

import com.google.gson.Gson;

/**
 * 透传消息
 *
 */
public class PushMsg {

	/**
	 * 响应通知栏点击
	 */
	public static final int TYPE_NOTIFICATION_CLICK = 0x01;
	/**
	 * 普通文本推送消息
	 */
	public static final int TYPE_TEXT_MSG = 0x02;

	/**
	 * 通知栏消息接收
	 */
	public static final int TYPE_NOTIFICATION_RECEIVE = 0x03;
	/**
	 * 推送消息ID
	 */
	public long msgId;
	/**
	 * 推送消息标题
	 */
	public String title;
	/**
	 * 推送消息内容
	 */
	public String content;
	/**
	 * 推送消息参数
	 */
	public String param;
	/**
	 * 消息类型
	 */
	public int type;


	@Override
	public String toString() {
		// A new Gson is built per call, and with its defaults, null fields are left out of the
		// JSON.
		return new Gson().toJson(this);
	}
}
