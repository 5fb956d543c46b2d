// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: display facts and text styles.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_DEFAULT = -1; // shadowed text
    int DANMAKU_STYLE_STROKEN = 2;  // outlined text; the style value is the outline width

    float getDensity();
}
