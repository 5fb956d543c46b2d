package im.zego.zegowhiteboard.tools

import im.zego.zegowhiteboard.graph.LineGraph

/** Tool 4: a straight line. */
class LineTool : DrawingTool() {
    override fun create() = LineGraph()
}
