/*
 * Throttles repeated clicks by storing the time of the last accepted click as a tag on the view,
 * and accepts a new click only once the interval has passed.
 */
package com.telribex.android.util;

import android.view.View;

import com.telribex.android.R;

/**
 * 点击发射工具
 *
 */
public class EventEmitUtil {

    //默认点击间隔毫秒单位
    public static final long DEFAULT_RESPONSE_EMIT_INTERVAL = 1000;

    public static boolean checkIsResponse(View selecetedView) {
        return checkIsResponse(selecetedView, DEFAULT_RESPONSE_EMIT_INTERVAL);
    }

    public static boolean checkIsResponse(View selecetedView, long responseEmitInterval){

        //如果没有设置点击区则直接返回
        if(selecetedView == null) return true;
        Object responseEmitTimeTagObj = selecetedView.getTag(R.id.event_emit);

        long curTimeMillis = System.currentTimeMillis();

        //没有标记直接响应
        if(responseEmitTimeTagObj == null) {
            //设置时间标记
            selecetedView.setTag(R.id.event_emit, curTimeMillis);
            return true;
        }

        // Only accepted clicks refresh the tag. With 1000 ms, clicks at t, t+500 and t+1001 give
        // true, false and true. A click exactly 1000 ms later is still refused because the
        // comparison is strict.
        long responseEmitTimeTag = (long)responseEmitTimeTagObj;
        //查看时间是否超过间隔
        if(curTimeMillis - responseEmitTimeTag > responseEmitInterval){
            //设置时间响应标记
            selecetedView.setTag(R.id.event_emit, curTimeMillis);
            return true;
        }
        return false;
    }
}
