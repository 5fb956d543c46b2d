// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: the screen density a view reports.
package master.flame.danmaku.danmaku.model.android;

import android.util.DisplayMetrics;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {
    private final float density;

    public AndroidDisplayer(DisplayMetrics metrics) {
        density = metrics.density;
    }

    @Override
    public float getDensity() {
        return density;
    }
}
