package im.zego.zegowhiteboard.core

import com.zego.edu.whiteboard.ZegoWhiteboardModel

/** The SDK's answer to one create request, with the seq the request returned. */
fun interface CreateWhiteboardListener {
    fun onCreate(seq: Int, errorCode: Int, model: ZegoWhiteboardModel?)
}
