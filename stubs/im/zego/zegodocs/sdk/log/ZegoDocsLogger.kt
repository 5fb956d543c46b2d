// Stand-in for the ZegoDocs SDK's logger (im.zego.zegodocs.sdk.log.ZegoDocsLogger): writes to the Android log.
package im.zego.zegodocs.sdk.log

import android.util.Log

class ZegoDocsLogger {
    object Writer {
        fun info(key: String, func: String, line: Int, fileId: String?, msg: String) {
            Log.i(key, "$func:$line [$fileId] $msg")
        }

        fun warn(key: String, func: String, line: Int, fileId: String?, msg: String) {
            Log.w(key, "$func:$line [$fileId] $msg")
        }

        fun error(key: String, func: String, line: Int, fileId: String?, msg: String) {
            Log.e(key, "$func:$line [$fileId] $msg")
        }
    }

    companion object {
        val logWriter = Writer

        fun info(key: String, func: String, line: Int, fileId: String?, msg: String) = Writer.info(key, func, line, fileId, msg)

        fun error(key: String, func: String, line: Int, fileId: String?, msg: String) = Writer.error(key, func, line, fileId, msg)

        fun logInfo(key: String, func: String, line: Int, fileId: String?, msg: String) = Writer.info(key, func, line, fileId, msg)

        fun logError(key: String, func: String, line: Int, fileId: String?, msg: String) = Writer.error(key, func, line, fileId, msg)

        fun isDebugMode(): Boolean = false
    }
}
