package im.zego.goclass.classroom;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the small class the user is in. The Zego room SDK that would carry audio, video and the
 * shared whiteboard is not part of this build, so entering a room keeps the user's name and reports
 * success (0) on the main thread.
 */
public class ClassRoomManager {
    public static final ClassRoomManager INSTANCE = new ClassRoomManager();

    private String nickName;

    private ClassRoomManager() {
    }

    public void enterRoom(long uid, String nickName, String roomId, int role, Function1<Integer, Unit> callback) {
        this.nickName = nickName;
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(0));
    }

    public String getNickName() {
        return nickName;
    }
}
