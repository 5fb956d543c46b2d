/*
 * Delivers a create result: an error code and the view, possibly null.
 */
package im.zego.zegowhiteboard.callback

import im.zego.zegowhiteboard.ZegoWhiteboardView

fun interface IZegoWhiteboardCreateListener {
    fun onCreate(errorCode: Int, whiteboardView: ZegoWhiteboardView?)
}
