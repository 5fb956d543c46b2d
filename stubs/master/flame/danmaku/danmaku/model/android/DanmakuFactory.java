// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: makes danmaku of the supported
// types with the context's durations (3.8 s, scrolling ones stretched by the scroll speed factor).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public static final long DANMAKU_DURATION = 3800;
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    // Returns null for a type this stand-in does not draw.
    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku;
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            danmaku = new BaseDanmaku(type, (long) (DANMAKU_DURATION * context.getScrollSpeedFactor()));
        } else if (type == BaseDanmaku.TYPE_FIX_TOP) {
            danmaku = new BaseDanmaku(type, DANMAKU_DURATION);
        } else {
            return null;
        }
        danmaku.textSize = 25;
        return danmaku;
    }
}
