package im.zego.zegowhiteboard.tools

import im.zego.zegowhiteboard.graph.SelectionGraph

/**
 * Tool 32, which selects (new text is placed with it, so that it can be moved): the rubber band the
 * finger drags out.
 */
class TextTool : DrawingTool() {
    override fun create() = SelectionGraph(0f, 0f)
}
