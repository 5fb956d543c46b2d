/*
 * Reports an image-add request's outcome as an error code.
 */
package im.zego.zegowhiteboard.callback

fun interface IZegoWhiteboardAddImageListener {
    fun onAddImage(errorCode: Int)
}
