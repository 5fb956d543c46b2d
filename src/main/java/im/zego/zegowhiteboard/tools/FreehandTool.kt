package im.zego.zegowhiteboard.tools

import im.zego.zegowhiteboard.graph.PolylineGraph

/** Tool 1: a freehand stroke through every touch point. */
class FreehandTool : DrawingTool() {
    override fun create() = PolylineGraph()
}
