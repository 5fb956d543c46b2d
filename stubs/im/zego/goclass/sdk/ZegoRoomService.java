// Stand-in for the classroom's room service (the Zego room login behind ClassRoomManager and the
// room's whiteboard state), not served: one user in one room of this process, no audio, video or
// other members; logging in answers success (0) on the main thread, and the room's current
// whiteboard is the one last set.
package im.zego.goclass.sdk;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ZegoRoomService {
    private long currentWhiteboardID;

    public void loginRoom(long uid, String nickName, String roomId, int role, Function1<Integer, Unit> callback) {
        currentWhiteboardID = 0;
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(0));
    }

    public long getCurrentWhiteboardID() {
        return currentWhiteboardID;
    }

    public void setCurrentWhiteboardID(long whiteboardID) {
        currentWhiteboardID = whiteboardID;
    }
}
