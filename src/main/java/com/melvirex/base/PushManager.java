/*
 * Keeps one PushManager per class loader and hands push setup to a new PushImpl on each call. Both
 * init overloads return early when the context is null; otherwise they pass the context and bundle
 * to that implementation.
 */
package com.melvirex.base;

import android.content.Context;
import android.os.Bundle;

/**
 * 推送管理单例，负责初始化推送
 *
 **/


public class PushManager {
    /**
     * The holder loads on the first getInstance call, and class initialization runs once, so one
     * manager is shared.
     */
    private static class Instance {
        //静态初始化 ，保证只有一次
        static PushManager instance = new PushManager();
    }

    public static PushManager getInstance() {
        return PushManager.Instance.instance;
    }

    /**
     * Private, so getInstance is the only way to get a manager.
     */
    private PushManager() {

    }

    /**
     * 初始化推送
     *
     * @param context
     */
    public void init(Context context, Bundle bundle) {

        if (context == null)
            return;

        // No implementation is kept between calls; each init builds and discards its own.
        IPush impl = new PushImpl();

        impl.init(context, bundle);
    }

    /**
     * 初始化推送
     *
     * @param push    推送实现
     * @param context
     * @param bundle  初始化参数
     */
    public void init(Context context, Push push, Bundle bundle) {
        if (context == null)
            return;
        IPush impl = new PushImpl();
        impl.init(context, bundle);
    }

    public void release() {
        //@todo
    }


    @Deprecated
    public enum Push {
        XG_PUSH //信鸽推送
    }
}
