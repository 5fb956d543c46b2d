// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: a View that keeps the added
// danmaku on its own clock (start/pause/resume), gives each one a row when its time comes and draws its
// text scrolling right to left (or fixed at the top) through the context's cache stuffer, and reports
// prepared/updateTimer/danmakuShown/drawingFinished and taps to its listeners.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Frames here come from a main-looper Handler every 16 ms and drawing happens in onDraw on the UI
 * thread, so callbacks also arrive on the main thread; the library's DanmakuView instead drives
 * drawing from its own DrawHandler on a separate handler thread.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long FRAME_MS = 16;

    private final Danmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint basePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, List<BaseDanmaku>> rows = new HashMap<>(); // per type, last item in each row
    private final Set<BaseDanmaku> preparedItems = Collections.newSetFromMap(new WeakHashMap<>());
    private final GestureDetector gestures;
    private DanmakuContext config = DanmakuContext.create();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean running;
    private boolean visible = true;
    private boolean frameScheduled;
    private boolean finishedReported = true;
    private long playedBefore;
    private long runningSince;

    private final Runnable frame = () -> {
        frameScheduled = false;
        tick();
    };

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                IDanmakus hits = hitsAt(e.getX(), e.getY());
                boolean consumed = !hits.isEmpty() && clickListener.onDanmakuClick(hits);
                return consumed || clickListener.onViewClick(DanmakuView.this);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                IDanmakus hits = hitsAt(e.getX(), e.getY());
                if (!hits.isEmpty()) {
                    clickListener.onDanmakuLongClick(hits);
                }
            }
        });
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        // The parser runs synchronously on the calling thread in this stub, and only the prepared
        // callback is posted; the library loads the parser's danmaku on its drawing thread
        // instead.
        parser.setDisplayer(new AndroidDisplayer(getResources().getDisplayMetrics()));
        IDanmakus initial = parser.getDanmakus();
        if (initial != null) {
            for (BaseDanmaku item : initial.getCollection()) {
                danmakus.addItem(item);
            }
        }
        prepared = true;
        handler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        started = true;
        running = true;
        playedBefore = 0;
        runningSince = SystemClock.uptimeMillis();
        scheduleFrame();
    }

    @Override
    public void pause() {
        if (running) {
            playedBefore = getCurrentTime();
            running = false;
            handler.removeCallbacks(frame);
            frameScheduled = false;
        }
    }

    @Override
    public void resume() {
        if (started && !running) {
            runningSince = SystemClock.uptimeMillis();
            running = true;
            scheduleFrame();
        }
    }

    @Override
    public void release() {
        prepared = false;
        started = false;
        running = false;
        handler.removeCallbacksAndMessages(null);
        frameScheduled = false;
        for (BaseDanmaku item : danmakus.getCollection()) {
            config.getCacheStuffer().releaseResource(item);
        }
        danmakus.clear();
        rows.clear();
        invalidate();
    }

    // Hidden danmaku keep their clock running; they are just not drawn.
    @Override
    public void show() {
        visible = true;
        invalidate();
    }

    @Override
    public void hide() {
        visible = false;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return running ? playedBefore + SystemClock.uptimeMillis() - runningSince : playedBefore;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        if (item.isLive) {
            item.setTime(getCurrentTime());
        }
        if (config.isDuplicateMergingEnabled() && isOnScreen(item.text)) {
            return;
        }
        danmakus.addItem(item);
        finishedReported = false;
        handler.post(this::scheduleFrame);
    }

    // The item is measured again before its next frame whatever remeasure says, since its text changed.
    @Override
    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        item.requestRemeasure();
        postInvalidate();
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // This stub only switches the view's layer type. In the library, the flag turns on its own
        // cached bitmap drawing of danmaku, not a hardware layer.
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    private void scheduleFrame() {
        if (running && !frameScheduled) {
            frameScheduled = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    private void tick() {
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        // Items leave when their run ends; one that waited a whole run for a free row is dropped.
        for (BaseDanmaku item : danmakus.getCollection()) {
            if (item.isTimeOut(now)) {
                danmakus.removeItem(item);
                config.getCacheStuffer().releaseResource(item);
            }
        }
        invalidate();
        if (!danmakus.isEmpty()) {
            scheduleFrame();
        } else if (!finishedReported) {
            finishedReported = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible || !started) {
            return;
        }
        long now = getCurrentTime();
        float stroke = config.getDanmakuStyle() == IDisplayer.DANMAKU_STYLE_STROKEN ? config.getStyleValue() : 0;
        for (BaseDanmaku item : danmakus.getCollection()) {
            if (item.getTime() > now || item.isTimeOut(now)) {
                continue;
            }
            if (!item.isMeasured()) {
                measure(item);
            }
            if (item.line < 0 && !place(item, now)) {
                continue;
            }
            position(item, now);
            config.getCacheStuffer().drawDanmaku(item, canvas, item.left, item.top, stroke);
        }
    }

    private void measure(BaseDanmaku item) {
        if (preparedItems.add(item)) {
            config.getCacheStuffer().prepare(item, false);
        }
        basePaint.setTextSize(item.textSize * config.getScaleTextSize());
        if (config.getDanmakuStyle() == IDisplayer.DANMAKU_STYLE_DEFAULT) {
            basePaint.setShadowLayer(3, 0, 0, item.textShadowColor);
        } else {
            basePaint.clearShadowLayer();
        }
        config.getCacheStuffer().measure(item, basePaint);
    }

    // Gives the item a row where it does not run into the row's last item; with overlapping allowed
    // a full row is shared, otherwise the item waits. Its run starts now.
    private boolean place(BaseDanmaku item, long now) {
        int type = item.getType();
        int fitting = (int) (getHeight() / Math.max(1f, item.paintHeight));
        int max = config.getMaximumLines(type);
        int lines = Math.max(1, max > 0 ? Math.min(max, fitting) : fitting);
        List<BaseDanmaku> row = rows.get(type);
        if (row == null) {
            row = new ArrayList<>();
            rows.put(type, row);
        }
        while (row.size() < lines) {
            row.add(null);
        }
        int chosen = -1;
        int roomiest = 0;
        float bestRoom = -Float.MAX_VALUE;
        for (int i = 0; i < lines && chosen < 0; i++) {
            BaseDanmaku last = row.get(i);
            if (fits(last, item, now)) {
                chosen = i;
            } else if (room(last, now) > bestRoom) {
                bestRoom = room(last, now);
                roomiest = i;
            }
        }
        if (chosen < 0) {
            if (config.isPreventOverlapping(type)) {
                return false;
            }
            chosen = roomiest;
        }
        row.set(chosen, item);
        item.line = chosen;
        item.setTime(now);
        if (callback != null) {
            callback.danmakuShown(item);
        }
        return true;
    }

    private boolean fits(BaseDanmaku last, BaseDanmaku item, long now) {
        if (last == null || last.isTimeOut(now)) {
            return true;
        }
        if (item.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
            return false;
        }
        // The last one must be fully in (with the margin) and gone before the new one catches it.
        float width = getWidth();
        float lastRight = scrollLeft(last, now) + last.paintWidth + config.getDanmakuMargin();
        if (lastRight > width) {
            return false;
        }
        float lastSpeed = (width + last.paintWidth) / last.getDuration();
        float newSpeed = (width + item.paintWidth) / item.getDuration();
        return width / newSpeed >= lastRight / lastSpeed;
    }

    private float room(BaseDanmaku last, long now) {
        if (last.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            return getWidth() - scrollLeft(last, now) - last.paintWidth;
        }
        return now - last.getTime() - last.getDuration();
    }

    private float scrollLeft(BaseDanmaku item, long now) {
        float progress = (now - item.getTime()) / (float) item.getDuration();
        return getWidth() - progress * (getWidth() + item.paintWidth);
    }

    private void position(BaseDanmaku item, long now) {
        item.left = item.getType() == BaseDanmaku.TYPE_SCROLL_RL ? scrollLeft(item, now) : (getWidth() - item.paintWidth) / 2;
        item.top = item.line * item.paintHeight;
    }

    private boolean isOnScreen(CharSequence text) {
        long now = getCurrentTime();
        for (BaseDanmaku item : danmakus.getCollection()) {
            if (item.line >= 0 && !item.isTimeOut(now) && TextUtils.equals(item.text, text)) {
                return true;
            }
        }
        return false;
    }

    private IDanmakus hitsAt(float x, float y) {
        Danmakus hits = new Danmakus();
        if (!visible) {
            return hits;
        }
        long now = getCurrentTime();
        for (BaseDanmaku item : danmakus.getCollection()) {
            if (item.line >= 0 && item.getTime() <= now && !item.isTimeOut(now)) {
                position(item, now);
                if (x >= item.left && x <= item.left + item.paintWidth && y >= item.top && y <= item.top + item.paintHeight) {
                    hits.addItem(item);
                }
            }
        }
        return hits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        return true;
    }
}
