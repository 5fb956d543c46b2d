/*
 * Each new gesture gets a fresh RectGraph, spanned from the DOWN point to the finger.
 */
package im.zego.zegowhiteboard.tools

import im.zego.zegowhiteboard.graph.RectGraph

/** Tool 16: a rectangle. */
class RectTool : DrawingTool() {
    override fun create() = RectGraph()
}
