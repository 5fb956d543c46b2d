/*
 * ILog backend that writes straight to Android's Log, which LogSvr falls back on when no other
 * backend is installed. Untagged calls use the fixed SysLog tag and go through the tagged form.
 */
package lib.beebird.util.log;

import android.content.Context;
import android.util.Log;

public class SysLog implements ILog {

    private static final String TAG = "SysLog";

    @Override
    public void v(String message) {
        // The null check is repeated in the tagged form, so either entry point drops null messages
        // before they reach Log.
        if (message == null) return;
        v(TAG, message);
    }

    @Override
    public void v(String tag, String message) {
        if (message == null) return;
        Log.v(tag, message);
    }

    @Override
    public void d(String message) {
        if (message == null) return;
        d(TAG, message);
    }

    @Override
    public void d(String tag, String message) {
        if (message == null) return;
        Log.d(tag, message);
    }

    @Override
    public void i(String message) {
        if (message == null) return;
        i(TAG, message);
    }

    @Override
    public void i(String tag, String message) {
        if (message == null) return;
        Log.i(tag, message);
    }

    @Override
    public void w(String message) {
        if (message == null) return;
        w(TAG, message);
    }

    @Override
    public void w(String tag, String message) {
        if (message == null) return;
        Log.w(tag, message);
    }

    @Override
    public void e(String message) {
        if (message == null) return;
        e(TAG, message);
    }

    @Override
    public void e(String tag, String message) {
        if (message == null) return;
        Log.e(tag, message);
    }

    /**
     * Messages go directly to Log with no buffering, so flush has nothing to do, and init likewise
     * needs no context.
     */
    @Override
    public void flush() {

    }

    @Override
    public void init(Context context) {

    }
}
