/*
 * Reports a board's new zoom factor and translation after scaling.
 */
package im.zego.zegowhiteboard.callback

fun interface IZegoWhiteboardViewScaleListener {
    fun onScaleChanged(scaleFactor: Float, transX: Float, transY: Float)
}
