package com.melvirex.tools;

import android.content.Context;

/**
 * 推送业务处理接口
 * 
 *
 */
public interface IPushHandler {

	/**
	 * 处理PushMsg
	 * 
	 * @param msg
	 * @return 处理结果
	 */
	boolean handleMsg(Context context, PushMsg msg);

}
