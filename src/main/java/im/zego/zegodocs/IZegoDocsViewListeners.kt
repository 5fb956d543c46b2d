package im.zego.zegodocs

/** The result of loading a file or a sheet: 0, or the error code. */
fun interface IZegoDocsViewLoadListener {
    fun onLoadFile(errorCode: Int)
}

fun interface IZegoDocsViewScrollCompleteListener {
    fun onScrollComplete(result: Boolean)
}

interface IZegoDocsViewCurrentStepChangeListener {
    fun onChanged()
    fun onStepChangeForClick()
}

fun interface IZegoDocsViewAnimationListener {
    fun onPlayAnimation(json: String?)
}

fun interface IZegoDocsViewListener {
    fun onScroll(isScrollFinish: Boolean)
}

fun interface IZegoDocsViewInitListener {
    fun onInit(errorCode: Int)
}

/**
 * An upload's progress and result. infoMap holds the upload's [SEQ], its [PERCENT] while
 * [UPLOADING], and the new file's [FILE_ID] once [UPLOADED].
 */
fun interface IZegoDocsViewUploadListener {
    fun onUpload(state: Int, errorCode: Int, infoMap: HashMap<String, Any>)

    companion object {
        const val UPLOADING = 1
        const val CONVERTING = 2
        const val UPLOADED = 3
        const val SEQ = "seq"
        const val PERCENT = "upload_percent"
        const val FILE_ID = "upload_fileid"
    }
}

fun interface IZegoDocsViewCancelUploadFileListener {
    fun onCancelUpload(errorCode: Int)
}

/** A cache job's progress (state 1, infoMap's percent) and result (state 3). */
fun interface IZegoDocsViewCacheListener {
    fun onCache(state: Int, errorCode: Int, infoMap: HashMap<String, Any>)
}

fun interface IZegoDocsViewCancelCacheFileListener {
    fun onCancelCache(errorCode: Int)
}

fun interface IZegoDocsViewQueryFileCachedListener {
    fun onQueryCached(errorCode: Int, fileCached: Boolean)
}
