package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint

/** The ellipse inside the box from start to end. */
class EllipseGraph : TwoPointGraph(GraphType.ELLIPSE) {
    override fun onDraw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.STROKE
        canvas.drawOval(box(), paint)
    }
}
