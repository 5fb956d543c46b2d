package im.zego.goclass.classroom;

import im.zego.goclass.sdk.ZegoRoomService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the small class the user is in: enters the room through the room service and tells the
 * classroom screen the result (0 when entered).
 */
public class ClassRoomManager {
    public static final ClassRoomManager INSTANCE = new ClassRoomManager();

    private final ZegoRoomService roomService = new ZegoRoomService();
    private String nickName;
    // the result of the last enterRoom, -1 while it is pending
    private int enterResult = -1;
    private Function1<Integer, Unit> enterListener;

    private ClassRoomManager() {
    }

    public void enterRoom(long uid, String nickName, String roomId, int role, Function1<Integer, Unit> callback) {
        this.nickName = nickName;
        enterResult = -1;
        roomService.loginRoom(uid, nickName, roomId, role, code -> {
            enterResult = code;
            if (enterListener != null) {
                enterListener.invoke(code);
            }
            return callback.invoke(code);
        });
    }

    /** The listener gets the result of entering the room: at once when it is known, else when it comes; null stops it. */
    public void setEnterListener(Function1<Integer, Unit> listener) {
        enterListener = listener;
        if (listener != null && enterResult >= 0) {
            listener.invoke(enterResult);
        }
    }

    public String getNickName() {
        return nickName;
    }

    public ZegoRoomService getRoomService() {
        return roomService;
    }
}
