package im.zego.zegowhiteboard.core

/** Progress and result of one upload; fileId, url and hash are set once finished. */
fun interface FileUploadListener {
    fun onUploadFile(seq: Int, errorCode: Int, finished: Boolean, rate: Float, fileId: String, url: String, hash: String)
}
