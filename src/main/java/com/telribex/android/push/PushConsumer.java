/*
 * Dispatches a parsed push to a handler chosen by its integer type, using a fixed table built once
 * when the class loads. The boolean result tells callers whether any handler ran, and
 * PhonePushActivity uses it to decide whether to launch the app.
 */
package com.telribex.android.push;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.telribex.android.bean.PushBean;
import com.telribex.android.push.handler.IPushHandler;
import com.telribex.android.push.handler.JumpAfterSaleDetailHandler;
import com.telribex.android.push.handler.JumpCourseApplylHandler;
import com.telribex.android.push.handler.JumpCourseDetailHandler;
import com.telribex.android.push.handler.JumpCourseLiveViewHandler;
import com.telribex.android.push.handler.JumpMessageDetailHandler;
import com.telribex.android.push.handler.JumpMyCourseHandler;
import com.telribex.android.push.handler.SubmitLogHandler;

import lib.beebird.util.log.LogSvr;

public class PushConsumer {
    private static final String TAG = "PushConsumer";
    /**
     * Types without an entry, such as 6, find no handler.
     */
    private static SparseArray<IPushHandler> handlers = new SparseArray<IPushHandler>() {{
        put(1, new JumpCourseDetailHandler());
        put(2, new JumpMessageDetailHandler());
        put(3, new JumpAfterSaleDetailHandler());
        put(4, new JumpMyCourseHandler());
        put(5, new JumpCourseApplylHandler());
        put(7, new JumpCourseLiveViewHandler());
        put(10000, new SubmitLogHandler());
    }};

    /**
     * Returns false for a null context, a null push or an unmapped type, and true once the handler
     * returns. Exceptions thrown by the handler itself are not caught here and reach the caller.
     */
    public static boolean consume(Context context, PushBean pushBean, Bundle data) {
        if (context == null || pushBean == null) return false;
        LogSvr.i(TAG, "start consume push");
        IPushHandler handler = null;
        try {
            handler = handlers.get(pushBean.getType());
            LogSvr.i(TAG, "consume push with handler: " + handler);
        } catch (Throwable te) {
            LogSvr.i(TAG, "consume push with data error, no handler find :\n" + LogSvr.getStackTraceString(te));
        }
        if (handler != null) {
            handler.handle(context, pushBean, data);
            return true;
        } else {
            return false;
        }
    }
}
