package im.zego.zegowhiteboard.utils

import com.telribex.android.BuildConfig
import lib.beebird.util.log.LogSvr

/**
 * The whiteboard layer's log: one line per event through LogSvr, naming the module, the function and
 * source line, and the whiteboard and graphic it concerns.
 */
object Logger {
    const val KEY_MANAGER = "manager"
    const val KEY_MODULE = "module"
    const val KEY_GRAPHIC = "graphic"
    const val KEY_VIEW = "view"
    const val KEY_ERROR = "error"

    private const val TAG = "ZegoWhiteboard"

    /** A release build logs at a lower level. */
    fun isFinalReleaseVersion(): Boolean = !BuildConfig.DEBUG

    fun i(key: String, func: String, line: Int, whiteboardId: String, graphicId: String, msg: String) {
        LogSvr.i(TAG, line(key, func, line, whiteboardId, graphicId, msg))
    }

    fun d(key: String, func: String, line: Int, whiteboardId: String, graphicId: String, msg: String) {
        LogSvr.d(TAG, line(key, func, line, whiteboardId, graphicId, msg))
    }

    /** [apiMisuse] marks an error of the app's use of the API rather than of the whiteboard. */
    fun e(key: String, func: String, line: Int, whiteboardId: String, graphicId: String, msg: String, apiMisuse: Boolean = false) {
        LogSvr.e(TAG, (if (apiMisuse) "[api] " else "") + line(key, func, line, whiteboardId, graphicId, msg))
    }

    private fun line(key: String, func: String, line: Int, whiteboardId: String, graphicId: String, msg: String) =
        "[$key] $func:$line wb=$whiteboardId graphic=$graphicId $msg"
}
