/*
 * Keeps a static, process-wide list of handlers and gives each message to every registered handler
 * in the order they were registered. Registration refuses null, a handler already listed, or one
 * whose class already has an instance in the list.
 */
package com.melvirex.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息分发，将消息依次交给已注册的处理器
 */
public class PushMsgDispatcher {

	private static List<IPushHandler> mHandlers = new ArrayList<IPushHandler>();


	/**
	 * 注册PushMsg业务处理
	 *
	 * @param handler
	 * @return true[成功];false[失败]
	 */
	public static boolean regHandler(IPushHandler handler) {

		if (handler == null || mHandlers.contains(handler)) {
			return false;
		}
		Class<? extends IPushHandler> clazz = handler.getClass();
		boolean same = false;
		// If a FooHandler is already registered, a second FooHandler object is refused here. So is
		// any handler whose class is a supertype of a listed handler's class.
		for (IPushHandler registered : mHandlers) {
			if (clazz.isInstance(registered)) {
				same = true;
				break;
			}
		}
		if (same) {
			return false;
		}
		return mHandlers.add(handler);

	}

	/**
	 * 反注册PushMsg业务处理
	 *
	 * @param handler
	 * @return true[成功];false[失败]
	 */
	public static boolean unRegHandler(IPushHandler handler) {
		return handler != null && mHandlers.remove(handler);
	}

	/**
	 * 进行消息分发
	 *
	 * @param context
	 * @param msg
	 */
	public static void dispatchMsg(Context context, PushMsg msg) {
		if (msg == null) {
			return;
		}
		for (IPushHandler handler : mHandlers) {
			// The returned boolean is ignored, so every handler gets the message.
			handler.handleMsg(context, msg);

		}
	}

	public static void unRegAll() {
		mHandlers.clear();

	}

}
