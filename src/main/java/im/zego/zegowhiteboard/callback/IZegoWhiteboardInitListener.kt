/*
 * Delivers the initialisation result as one error code.
 */
package im.zego.zegowhiteboard.callback

fun interface IZegoWhiteboardInitListener {
    fun onInit(errorCode: Int)
}
