/*
 * Adapts the SDK's callbacks to the docs view's listeners. Init results and upload and cache
 * results pass their error code through ZegoDocsErrorCodes.convertErrorCode first. Cancel and
 * query results hand the SDK's code over unchanged. Progress adapters pass on the SDK's state with
 * error 0. Result adapters always report a fixed final state of 3.
 */
package im.zego.zegodocs

import im.zego.zegodocs.sdk.ZegoDocsErrorCodes
import im.zego.zegodocs.sdk.callback.IZegoDocsCancelCallback
import im.zego.zegodocs.sdk.callback.IZegoDocsInitCallback
import im.zego.zegodocs.sdk.callback.IZegoDocsProgressCallback
import im.zego.zegodocs.sdk.callback.IZegoDocsQueryCachedCallback
import im.zego.zegodocs.sdk.callback.IZegoDocsResultCallback

// The manager's adapters from the SDK's callbacks to the docs view's listeners; each progress and
// result pair of one job fills one map.

internal class InitWithSignKeyListener(private val listener: IZegoDocsViewInitListener) : IZegoDocsInitCallback {
    override fun onInit(errorCode: Int) = listener.onInit(ZegoDocsErrorCodes.convertErrorCode(errorCode))
}

/**
 * Does exactly what InitWithSignKeyListener does; only the class differs.
 */
internal class InitWithTokenListener(private val listener: IZegoDocsViewInitListener) : IZegoDocsInitCallback {
    override fun onInit(errorCode: Int) = listener.onInit(ZegoDocsErrorCodes.convertErrorCode(errorCode))
}

internal class UploadProgressListener(private val map: HashMap<String, Any>, private val listener: IZegoDocsViewUploadListener) :
    IZegoDocsProgressCallback {
    /**
     * Overwrites seq and percent in the same map on every event, so the listener always receives
     * one map object holding the latest values.
     */
    override fun onProgress(seq: Int, state: Int, percent: Float) {
        map[IZegoDocsViewUploadListener.SEQ] = seq
        map[IZegoDocsViewUploadListener.PERCENT] = percent
        listener.onUpload(state, 0, map)
    }
}

internal class UploadResultListener(private val map: HashMap<String, Any>, private val listener: IZegoDocsViewUploadListener) :
    IZegoDocsResultCallback {
    override fun onResult(seq: Int, errorCode: Int, fileId: String?) {
        map[IZegoDocsViewUploadListener.SEQ] = seq
        // Without a file id, FILE_ID is not written. The map still holds any PERCENT a progress
        // call left in it.
        if (fileId != null) map[IZegoDocsViewUploadListener.FILE_ID] = fileId
        listener.onUpload(IZegoDocsViewUploadListener.UPLOADED, ZegoDocsErrorCodes.convertErrorCode(errorCode), map)
    }
}

internal class CancelUploadFileResultListener(private val listener: IZegoDocsViewCancelUploadFileListener) : IZegoDocsCancelCallback {
    /**
     * The seq is dropped, and the error code is passed on unconverted.
     */
    override fun onCancel(seq: Int, errorCode: Int) = listener.onCancelUpload(errorCode)
}

internal class CacheFileProgressListener(private val map: HashMap<String, Any>, private val listener: IZegoDocsViewCacheListener) :
    IZegoDocsProgressCallback {
    override fun onProgress(seq: Int, state: Int, percent: Float) {
        // Cache jobs reuse the upload listener's SEQ and PERCENT keys.
        map[IZegoDocsViewUploadListener.SEQ] = seq
        map[IZegoDocsViewUploadListener.PERCENT] = percent
        listener.onCache(state, 0, map)
    }
}

internal class CacheFileResultListener(private val map: HashMap<String, Any>, private val listener: IZegoDocsViewCacheListener) :
    IZegoDocsResultCallback {
    override fun onResult(seq: Int, errorCode: Int, fileId: String?) {
        map[IZegoDocsViewUploadListener.SEQ] = seq
        // fileId is ignored, and 3 marks the end, the same value as UPLOADED.
        listener.onCache(3, ZegoDocsErrorCodes.convertErrorCode(errorCode), map)
    }
}

internal class CancelCacheFileResultListener(private val listener: IZegoDocsViewCancelCacheFileListener) : IZegoDocsCancelCallback {
    override fun onCancel(seq: Int, errorCode: Int) = listener.onCancelCache(errorCode)
}

internal class QueryFileCachedListener(private val listener: IZegoDocsViewQueryFileCachedListener) : IZegoDocsQueryCachedCallback {
    /**
     * The error code is not converted here, unlike in the init and result adapters.
     */
    override fun onQueryCached(errorCode: Int, cached: Boolean) = listener.onQueryCached(errorCode, cached)
}
