/*
 * Draws the outline of box(), the sorted start-to-end box shifted by pos().
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint

class RectGraph : TwoPointGraph(GraphType.RECT) {
    override fun onDraw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.STROKE
        canvas.drawRect(box(), paint)
    }
}
