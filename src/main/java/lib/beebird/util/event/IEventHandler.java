package lib.beebird.util.event;

/**
 * Implementations are called on the event looper thread, not the posting thread.
 */
public interface IEventHandler {
    /**
     * 接受到注册的事件
     * @param eventId 事件ID
     * @param param 事件携带的参数
     */
    void onEventReceive(int eventId, Object param);
}
