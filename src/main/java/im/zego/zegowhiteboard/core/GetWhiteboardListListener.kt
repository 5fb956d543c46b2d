package im.zego.zegowhiteboard.core

import com.zego.edu.whiteboard.ZegoWhiteboardModel

/** The SDK's answer to one list request; the models are null when it failed at once. */
fun interface GetWhiteboardListListener {
    fun onGetList(seq: Int, errorCode: Int, models: Array<ZegoWhiteboardModel>?)
}
