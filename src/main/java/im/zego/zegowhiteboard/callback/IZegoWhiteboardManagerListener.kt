package im.zego.zegowhiteboard.callback

import im.zego.zegowhiteboard.ZegoWhiteboardView

/**
 * Told when a whiteboard of the room is added or removed by someone else.
 */
interface IZegoWhiteboardManagerListener {
    fun onWhiteboardAdded(whiteboardView: ZegoWhiteboardView)

    fun onWhiteboardRemoved(whiteboardID: Long)
}
