/*
 * Delivers the room's boards as views, with an error code.
 */
package im.zego.zegowhiteboard.callback

import im.zego.zegowhiteboard.ZegoWhiteboardView

fun interface IZegoWhiteboardGetListListener {
    fun onGetList(errorCode: Int, whiteboardViewList: Array<ZegoWhiteboardView>)
}
