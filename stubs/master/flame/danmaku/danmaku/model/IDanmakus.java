// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not served: a collection of danmaku.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    BaseDanmaku first();

    BaseDanmaku last();

    // A copy, safe to walk while the collection changes.
    List<BaseDanmaku> getCollection();
}
