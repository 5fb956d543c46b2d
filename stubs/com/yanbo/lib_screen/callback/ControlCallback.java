// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: result of a cast command.
package com.yanbo.lib_screen.callback;

public interface ControlCallback {
    void onSuccess();

    void onError(int code, String msg);
}
