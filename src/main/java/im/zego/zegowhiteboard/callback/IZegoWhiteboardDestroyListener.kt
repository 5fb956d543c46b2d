/*
 * Delivers a destroy result: an error code and the destroyed board's id.
 */
package im.zego.zegowhiteboard.callback

fun interface IZegoWhiteboardDestroyListener {
    fun onDestroy(errorCode: Int, whiteboardID: Long)
}
