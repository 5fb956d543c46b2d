/*
 * Process-wide publish/subscribe hub that maps integer event ids to sets of IEventHandler
 * callbacks and delivers posted events on the looper returned by LooperHelper's getEventLooper.
 * Registration and removal change the map while synchronized on it. postEvent only enqueues a
 * Message, and handleMessage later reads the map under the same lock and invokes the callbacks.
 * Callers may post from any thread, but callbacks run on the event looper's thread, not on the
 * poster's.
 */
package lib.beebird.util.event;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.HashSet;

import lib.beebird.util.LooperHelper;

public class EventProceed {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile EventProceed sInstance;
    private HashMap<Integer, HashSet<IEventHandler>> mCallbackMap;
    private Handler mHandler;

    public static EventProceed getInstance() {
        if (sInstance == null) {
            synchronized (EventProceed.class) {
                if (sInstance == null) {
                    sInstance = new EventProceed();
                }
            }
        }
        return sInstance;
    }

    private EventProceed(){
        mCallbackMap = new HashMap<>();
        mHandler = new Handler(LooperHelper.getInstance().getEventLooper()){
            @Override
            public void handleMessage(Message msg) {
                int msgId = msg.what;
                // Handlers are copied under the lock and called outside it, so a callback can
                // register or unregister without a ConcurrentModificationException and without
                // holding the map lock while it runs.
                HashSet<IEventHandler> copy = new HashSet<>();
                synchronized (mCallbackMap) {
                    if (mCallbackMap.containsKey(msgId)) {
                        copy.addAll(mCallbackMap.get(msgId));
                    }
                }
                if (!copy.isEmpty()) {
                    for (IEventHandler handler : copy) {
                        handler.onEventReceive(msgId, msg.obj);
                    }
                }
            }
        };
    }

    /**
     * 注册事件处理
     * @param eventId 想要关注的事件
     * @param handler 事件监听
     * @return 成功注册则返回true
     */
    public static boolean regEvent(int eventId,IEventHandler handler){
        return getInstance().regEventProc(eventId,handler);
    }

    /**
     * 取消注册事件处理
     * @param eventId 想要取消关注的事件
     * @param handler 事件监听
     * @return 成功取消监听则返回true
     */
    public static boolean unRegEvent(int eventId,IEventHandler handler){
        return getInstance().unregEventProc(eventId,handler);
    }

    /**
     * 注册事件处理监听
     * @param eventId 想要关注的事件
     * @param handler 事件监听
     * @return 成功注册则返回true
     */
    public boolean regEventProc(int eventId, IEventHandler handler){
        if (null == handler){
            return false;
        }

        synchronized (mCallbackMap) {
            if (mCallbackMap.containsKey(eventId)) {
                HashSet<IEventHandler> handlers = mCallbackMap.get(eventId);
                // A handler already in the set is rejected with false, so each handler receives a
                // given event at most once per post.
                if (handlers.contains(handler)) {
                    return false;
                }
                handlers.add(handler);
            }else{
                HashSet<IEventHandler> handlers = new HashSet<>();
                handlers.add(handler);
                mCallbackMap.put(eventId,handlers);
            }
            return true;
        }

    }

    /**
     * 取消注册事件处理监听
     * @param eventId 想要取消关注的事件
     * @param handler 事件监听
     * @return 成功取消则返回true
     */
    public boolean unregEventProc(int eventId, IEventHandler handler){
        if (null == handler){
            return false;
        }

        synchronized (mCallbackMap) {
            if (mCallbackMap.containsKey(eventId)){
                HashSet<IEventHandler> handlers = mCallbackMap.get(eventId);
                if (handlers.contains(handler)){
                    // The set stays in the map even when it becomes empty; handleMessage then
                    // finds nothing to call for that id.
                    handlers.remove(handler);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 在事件线程分发事件
     * @param what 事件id
     * @param object 参数
     */
    public void postEvent(int what, Object object){
        // This returns right away; the handlers run later, when the event looper processes the
        // message.
        Message message = mHandler.obtainMessage();
        message.what = what;
        message.obj = object;
        mHandler.sendMessage(message);
    }
}
