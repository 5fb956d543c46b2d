// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: cast commands to
// the chosen renderer. No renderer is reachable here, so every command reports onError on the main
// thread; the cast state is kept as callers set it.
package com.yanbo.lib_screen.manager;

import android.os.Handler;
import android.os.Looper;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.support.model.item.Item;

public class ControlManager {
    public enum CastState {
        TRANSITIONING, PLAYING, PAUSED, STOPED
    }

    public static final int ERROR_NO_DEVICE = -1;
    public static final int ERROR_NO_SERVICE = -2;

    private static final ControlManager instance = new ControlManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CastState state = CastState.STOPED;

    public static ControlManager getInstance() {
        return instance;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    /** True when the current renderer has no AVTransport service to command (always, here). */
    public boolean checkAVTService() {
        return true;
    }

    public void newPlayCast(Item item, ControlCallback callback) {
        fail("play " + (item != null ? item.getTitle() : null), callback);
    }

    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        fail("play " + (item != null ? item.getTitle() : null), callback);
    }

    public void playCast(ControlCallback callback) {
        fail("play", callback);
    }

    public void pauseCast(ControlCallback callback) {
        fail("pause", callback);
    }

    public void stopCast(ControlCallback callback) {
        fail("stop", callback);
    }

    public void seekCast(String target, ControlCallback callback) {
        fail("seek to " + target, callback);
    }

    /** Would subscribe to the renderer's position events; with no renderer there are none. */
    public void initScreenCastCallback() {
    }

    public void destroy() {
        state = CastState.STOPED;
    }

    private void fail(String action, ControlCallback callback) {
        if (callback == null) return;
        ClingDevice device = DeviceManager.getInstance().getCurrClingDevice();
        int code = device == null ? ERROR_NO_DEVICE : ERROR_NO_SERVICE;
        String msg = (device == null ? "no renderer selected" : "renderer " + device.getName() + " not reachable")
                + ", cannot " + action;
        mainHandler.post(() -> callback.onError(code, msg));
    }
}
