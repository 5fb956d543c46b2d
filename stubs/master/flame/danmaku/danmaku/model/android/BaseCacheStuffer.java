// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: measures and draws one danmaku,
// telling the Proxy when an item is about to be drawn and when it is let go.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public static abstract class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    // Sets danmaku.paintWidth/paintHeight for text drawn with a paint like the given one.
    public abstract void measure(BaseDanmaku danmaku, TextPaint paint);

    // strokeWidth > 0 outlines the text in textShadowColor first.
    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, float strokeWidth);

    public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
        if (mProxy != null) {
            mProxy.prepareDrawing(danmaku, fromWorkerThread);
        }
    }

    public void releaseResource(BaseDanmaku danmaku) {
        danmaku.obj = null;
        if (mProxy != null) {
            mProxy.releaseResource(danmaku);
        }
    }
}
