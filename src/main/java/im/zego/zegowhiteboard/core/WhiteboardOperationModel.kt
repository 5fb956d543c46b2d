package im.zego.zegowhiteboard.core

/**
 * What touch may do on a board, as set by ZegoWhiteboardScrollContainer.setWhiteboardOperationMode.
 */
class WhiteboardOperationModel {
    private var touchBlocked = false
    private var zoomEnabled = false
    private var panEnabled = false
    private var drawEnabled = false

    fun setTouchBlocked(blocked: Boolean) {
        touchBlocked = blocked
    }

    fun isTouchBlocked() = touchBlocked

    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    fun isZoomEnabled() = zoomEnabled

    fun setPanEnabled(enabled: Boolean) {
        panEnabled = enabled
    }

    fun isPanEnabled() = panEnabled

    fun setDrawEnabled(enabled: Boolean) {
        drawEnabled = enabled
    }

    fun isDrawEnabled() = drawEnabled

    /** The content view takes touches to draw when drawing is on and touch is not blocked. */
    val isEnabled: Boolean
        get() = drawEnabled && !touchBlocked

    override fun toString() =
        "WhiteboardOperationModel(touchBlocked=$touchBlocked, zoom=$zoomEnabled, pan=$panEnabled, draw=$drawEnabled)"
}
