// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: lays a danmaku's text (plain or
// Spanned, e.g. with ImageSpans) out in a StaticLayout kept on the item, and draws it.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {
    private static class Cache {
        final StaticLayout layout;
        final TextPaint paint;

        Cache(StaticLayout layout, TextPaint paint) {
            this.layout = layout;
            this.paint = paint;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint) {
        // Plain text is laid out in a StaticLayout here too, unlike DanmakuFlameMaster, whose
        // SpannedCacheStuffer does this only for Spanned text and measures other text as its
        // parent stuffer does.
        TextPaint own = new TextPaint(paint);
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, own));
        StaticLayout layout = new StaticLayout(text, own, Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        danmaku.obj = new Cache(layout, own);
        danmaku.paintWidth = layout.getWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = layout.getHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, float strokeWidth) {
        if (!(danmaku.obj instanceof Cache)) {
            return;
        }
        Cache cache = (Cache) danmaku.obj;
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        if (strokeWidth > 0) {
            cache.paint.setStyle(Paint.Style.STROKE);
            cache.paint.setStrokeWidth(strokeWidth);
            cache.paint.setColor(danmaku.textShadowColor);
            cache.layout.draw(canvas);
        }
        cache.paint.setStyle(Paint.Style.FILL);
        cache.paint.setColor(danmaku.textColor);
        cache.layout.draw(canvas);
        canvas.restore();
    }
}
