package im.zego.zegowhiteboard.tools

import android.graphics.RectF
import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph

/** Tool 64: erases the graphs the finger passes over; it draws nothing. */
class EraserTool : BaseTool() {
    override fun handleTouch(event: MotionEvent): BaseWhiteboardGraph? = null

    object Hit {
        /** How far from a graph's bounds a finger still touches it, in px. */
        private const val RADIUS = 12f

        /** Whether the finger, at this event or at a point the event batched since the last, is on the bounds. */
        fun isTouched(bounds: RectF, event: MotionEvent): Boolean {
            val area = RectF(bounds).apply { inset(-RADIUS, -RADIUS) }
            if (area.contains(event.x, event.y)) return true
            return (0 until event.historySize).any { area.contains(event.getHistoricalX(it), event.getHistoricalY(it)) }
        }
    }
}
