package im.zego.zegodocs

import im.zego.zegodocs.sdk.ZegoDocsErrorCodes
import im.zego.zegodocs.sdk.callback.IZegoDocsLoadCallback
import im.zego.zegodocs.sdk.d.ZegoDocsLogger
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile

class ZegoDocsViewImpl {
    private inner class LoadFileCallback(private val listener: IZegoDocsViewLoadListener) :
        IZegoDocsLoadCallback {
        override fun onLoad(
            sequence: Int,
            errorCode: Int,
            type: Int,
            fileName: String?,
            subFiles: Array<ZegoDocsSubFile>?
        ) {
            val writer = ZegoDocsLogger
            writer.info(
                "KEY_DOCSVIEW", "load()", 458,
                fileID, "[]load callback :seq:" + sequence + ",errCode:" + errorCode +
                        " docType:" + type + " fileName:" + fileName + " subFiles:" + if (subFiles == null) 0 else subFiles.size
            )
            if (fileID == null) { // load 回调返回前已被 unload，回调错误
                writer.error(
                    "KEY_ERROR", "loadFile()", 797, "",
                    "load failed:2000002, unloadfile called before load callback"
                )
                listener.onLoadFile(2000002)
                return
            }
            // Progress is reported as 100 before any error check, so listeners see 100 even when
            // the load then fails.
            if (docContentListener != null) docContentListener!!.onLoadProgress(100)
            // This check runs before the error-code checks, so a non-zero code with no sub-files
            // is reported here rather than below.
            if (subFiles == null || subFiles.isEmpty()) { // 没有可加载的子文件，报错。
                writer.error(
                    "KEY_ERROR", "loadFile()", 465, "",
                    "load failed,subFiles.isNullOrEmpty():$errorCode"
                )
                // A success code with nothing to load still fails, with 2000001; any other code is
                // converted.
                val code = if (errorCode == 0) 2000001 else ZegoDocsErrorCodes.convertErrorCode(
                    errorCode
                )
                listener.onLoadFile(code)
                return
            }

            // 免费用户文档容量超限时只记录日志，继续加载
            if (errorCode == 2030005) {
                writer.error("KEY_ERROR", "loadFile()", 474, "", "load failed,FreeSpaceLimit")
            } else if (errorCode != 0) {
                writer.error("KEY_ERROR", "loadFile()", 477, "", "load failed:$errorCode")
                listener.onLoadFile(ZegoDocsErrorCodes.convertErrorCode(errorCode))
                return
            }
            // These fields are stored before the switch is posted, so the runnable reads this
            // file's state.
            fileType = type
            this@ZegoDocsViewImpl.fileName = fileName
            this@ZegoDocsViewImpl.subFileList = subFiles
            if (subFiles.isNotEmpty()) {
                writer.info("KEY_DOCSVIEW", "loadFile()", 693, "", "subFiles isNotEmpty, start switchSubFile")
                handler.post(SwitchSubFileRunnable(this))
            } else {
                writer.error("KEY_ERROR", "loadFile()", 837, "", "subFiles empty")
                listener.onLoadFile(2030003)
            }
        }
    }
}
