package im.zego.zegowhiteboard.tools

import im.zego.zegowhiteboard.graph.EllipseGraph

/**
 * Tool 8, the shape popup's first shape: an ellipse (the SDK canvas knows lines, rectangles and
 * ellipses, graphic type 8 being the ellipse).
 */
class ArrowTool : DrawingTool() {
    override fun create() = EllipseGraph()
}
