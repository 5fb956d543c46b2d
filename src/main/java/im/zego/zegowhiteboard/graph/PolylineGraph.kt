/*
 * A stroke's points are kept unshifted, and the moved-by offset is added only when measuring or
 * drawing. Points arrive either one per touch through addPoint or all at once from the SDK through
 * applyProperties, which replaces any earlier points.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

/** A freehand stroke through its points; a single point shows as a dot. */
class PolylineGraph : BaseWhiteboardGraph() {
    private val points = ArrayList<PointF>()

    init {
        setDrawType(GraphType.PATH)
    }

    fun addPoint(x: Float, y: Float) {
        points.add(PointF(x, y))
    }

    fun applyProperties(properties: ZegoWhiteboardGraphicProperties, points: Array<Point>) {
        applyStyle(properties)
        this.points.clear()
        points.forEach { addPoint(it.x.toFloat(), it.y.toFloat()) }
    }

    override fun isValid(): Boolean = points.isNotEmpty()

    override fun updateRange() {
        if (points.isEmpty()) {
            graphRange.setEmpty()
            return
        }
        // Seeding with the first point keeps the box from also spanning 0,0, which a union into
        // the zeroed rect would add.
        graphRange.set(points[0].x, points[0].y, points[0].x, points[0].y)
        points.forEach { graphRange.union(it.x, it.y) }
        graphRange.offset(pos().x, pos().y)
        // This adds half the stroke width on each side. Points from 10,10 to 50,30 with width 4
        // give 8,8 to 52,32 when pos is 0,0.
        graphRange.inset(-strokeWidth / 2, -strokeWidth / 2)
    }

    override fun onDraw(canvas: Canvas, paint: Paint) {
        if (points.isEmpty()) return
        val dx = pos().x
        val dy = pos().y
        // A single point forms no path segment, so it is drawn as a filled dot as wide as the
        // stroke.
        if (points.size == 1) {
            paint.style = Paint.Style.FILL
            canvas.drawCircle(points[0].x + dx, points[0].y + dy, strokeWidth / 2, paint)
            return
        }
        val path = Path()
        path.moveTo(points[0].x + dx, points[0].y + dy)
        for (i in 1 until points.size) {
            path.lineTo(points[i].x + dx, points[i].y + dy)
        }
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)
    }
}
