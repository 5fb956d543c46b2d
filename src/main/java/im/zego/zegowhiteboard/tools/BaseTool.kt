package im.zego.zegowhiteboard.tools

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.PolylineGraph
import im.zego.zegowhiteboard.graph.TwoPointGraph

/**
 * Turns the touches of one gesture into the graph they draw: the same graph from DOWN to UP, or null
 * when the tool draws nothing.
 */
abstract class BaseTool {
    abstract fun handleTouch(event: MotionEvent): BaseWhiteboardGraph?
}

/**
 * A tool that draws a new graph from each DOWN: a shape spans from there to the finger, a stroke takes
 * every point.
 */
abstract class DrawingTool : BaseTool() {
    private var graph: BaseWhiteboardGraph? = null

    protected abstract fun create(): BaseWhiteboardGraph

    override fun handleTouch(event: MotionEvent): BaseWhiteboardGraph? {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            graph = create()
        }
        val g = graph ?: return null
        when (g) {
            is TwoPointGraph ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) g.setStart(event.x, event.y) else g.setEnd(event.x, event.y)
            is PolylineGraph -> g.addPoint(event.x, event.y)
        }
        return g
    }
}
