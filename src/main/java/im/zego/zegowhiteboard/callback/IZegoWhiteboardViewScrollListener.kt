/*
 * Reports a board's scroll position as horizontal and vertical percents.
 */
package im.zego.zegowhiteboard.callback

fun interface IZegoWhiteboardViewScrollListener {
    fun onScroll(horizontalPercent: Float, verticalPercent: Float)
}
