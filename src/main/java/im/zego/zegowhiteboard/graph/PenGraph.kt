/*
 * The laser point holds a single graphic id on the SDK canvas. The first beginDraw or commitEdit
 * made while id is 0 asks the canvas for a graphic, and later draws only move it. removeFromCanvas
 * deletes the graphic and resets id to 0, so the next draw begins anew. The drawn area and the dot
 * come from location, size and border, not from pos().
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

/**
 * The laser point: a dot with a white ring at location. It keeps one graphic on the SDK canvas while
 * it is shown: drawing again moves that graphic, and taking it off the canvas clears its id.
 */
class PenGraph : BaseWhiteboardGraph() {
    /**
     * This is public and mutable: SelectTool sets it straight from each touch without calling the
     * SDK.
     */
    val location = PointF()
    private var size = 0f
    private var border = 0f

    init {
        setDrawType(GraphType.LASER)
    }

    val pointSize: Float
        get() = size

    val pointBorder: Float
        get() = border

    fun setPointSize(size: Float) {
        this.size = size
    }

    fun setPointBorder(border: Float) {
        this.border = border
    }

    /**
     * Unlike applyStyle, this leaves pos and the stroke width untouched; only the colour, zOrder
     * and location come from the SDK.
     */
    fun applyProperties(properties: ZegoWhiteboardGraphicProperties, point: Point) {
        setColor(properties.color())
        zOrder = properties.zOrder()
        location.set(point.x.toFloat(), point.y.toFloat())
    }

    /**
     * The radius covers the ring. For example, size 10 and border 4 give a 28 by 28 box around
     * location.
     */
    override fun updateRange() {
        val r = size + border
        graphRange.set(location.x - r, location.y - r, location.x + r, location.y + r)
    }

    override fun beginDraw(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        location.set(x.toFloat(), y.toFloat())
        // If an id is already held, a new begin moves the existing graphic instead of creating a
        // second one.
        if (id == 0L) super.beginDraw(x, y, whiteboardCanvas) else whiteboardCanvas.moveItem(id, x, y)
    }

    override fun drawTo(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        moveToOnCanvas(x.toFloat(), y.toFloat(), whiteboardCanvas)
    }

    fun moveToOnCanvas(x: Float, y: Float, whiteboardCanvas: ZegoWhiteboardCanvas) {
        location.set(x, y)
        // Before the graphic exists, only location moves. The coordinates are truncated toward
        // zero for the SDK.
        if (id != 0L) whiteboardCanvas.moveItem(id, x.toInt(), y.toInt())
    }

    fun moveOnCanvas(dx: Float, dy: Float, whiteboardCanvas: ZegoWhiteboardCanvas) {
        moveToOnCanvas(location.x + dx, location.y + dy, whiteboardCanvas)
    }

    /** Shows the point again where it is. */
    fun commitEdit(whiteboardCanvas: ZegoWhiteboardCanvas) {
        if (id == 0L) super.beginDraw(location.x.toInt(), location.y.toInt(), whiteboardCanvas)
        else moveToOnCanvas(location.x, location.y, whiteboardCanvas)
    }

    override fun removeFromCanvas(whiteboardCanvas: ZegoWhiteboardCanvas) {
        super.removeFromCanvas(whiteboardCanvas)
        // Resetting after the delete makes commitEdit or beginDraw create a fresh graphic.
        id = 0
    }

    override fun onDraw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.FILL
        canvas.drawCircle(location.x, location.y, size, paint)
        paint.style = Paint.Style.STROKE
        // The colour and stroke width are overwritten for the ring; the base draw() restores both
        // afterwards.
        paint.color = Color.WHITE
        paint.strokeWidth = border
        canvas.drawCircle(location.x, location.y, size + border / 2, paint)
    }
}
