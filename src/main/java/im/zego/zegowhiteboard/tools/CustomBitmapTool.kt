package im.zego.zegowhiteboard.tools

import android.graphics.PointF
import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.ImageGraph

/**
 * Tool 512: places the chosen picture (a local file) where the finger goes down and sizes it by the
 * drag.
 */
class CustomBitmapTool : BaseTool() {
    private var source = ""
    private var graph: ImageGraph? = null

    fun setSource(path: String) {
        source = path
    }

    override fun handleTouch(event: MotionEvent): BaseWhiteboardGraph? {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            graph = ImageGraph(source, true, PointF(event.x, event.y))
        }
        return graph?.also { it.handleTouch(event) }
    }
}
