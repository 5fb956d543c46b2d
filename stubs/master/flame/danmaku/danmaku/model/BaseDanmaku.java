// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: one danmaku item, its text and
// style, its start time and duration, and where the view last laid it out.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public int priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int textShadowColor;

    // Filled in by the view: measured size (-1 until measured), row, position and drawing cache.
    public float paintWidth = -1;
    public float paintHeight = -1;
    public int line = -1;
    public float left;
    public float top;
    public Object obj;

    private final int type;
    private final long duration;
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        return paintWidth >= 0;
    }

    public void requestRemeasure() {
        paintWidth = -1;
        paintHeight = -1;
    }

    public boolean isTimeOut(long now) {
        return now > time + duration;
    }
}
