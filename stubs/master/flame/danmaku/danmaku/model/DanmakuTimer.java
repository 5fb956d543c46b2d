// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: the danmaku clock in ms.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    // Moves the clock to curr and returns how far it moved.
    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
