package im.zego.zegowhiteboard.core

/** Progress and result of one download; address is the local file once finished. */
fun interface DownloadFileListener {
    fun onDownloadFile(seq: Int, errorCode: Int, finished: Boolean, progress: Float, address: String)
}
