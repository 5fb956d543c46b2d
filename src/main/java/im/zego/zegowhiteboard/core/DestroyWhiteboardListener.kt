package im.zego.zegowhiteboard.core

/** The SDK's answer to one destroy request, with the seq the request returned. */
fun interface DestroyWhiteboardListener {
    fun onDestroy(seq: Int, errorCode: Int, whiteboardId: Long)
}
