/*
 * Passes along a board's animation info string when one plays.
 */
package im.zego.zegowhiteboard.callback

fun interface IZegoWhiteboardViewAnimationListener {
    fun onPlayAnimation(animationInfo: String)
}
