package im.zego.zegowhiteboard.tools

import android.view.MotionEvent
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.PenGraph

/** Tool 128: the laser point, one per board, which follows the finger. */
class SelectTool : BaseTool() {
    val selection = PenGraph()

    override fun handleTouch(event: MotionEvent): BaseWhiteboardGraph {
        selection.location.set(event.x, event.y)
        return selection
    }
}
