/*
 * Draws a straight line from start to end, with both points shifted by the moved-by offset pos().
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint

class LineGraph : TwoPointGraph(GraphType.LINE) {
    override fun onDraw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.STROKE
        canvas.drawLine(start.x + pos().x, start.y + pos().y, end.x + pos().x, end.y + pos().y, paint)
    }
}
