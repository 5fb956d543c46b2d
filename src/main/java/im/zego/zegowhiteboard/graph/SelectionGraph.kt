/*
 * Draws the dashed selection rectangle. Its colour and width are fixed by the shared style when it
 * is created.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

/** The rubber band of a selection, from where the finger went down to where it is. */
class SelectionGraph(x: Float, y: Float) : TwoPointGraph(GraphType.SELECTION) {
    class Style(val color: Int, val width: Float)

    companion object {
        /**
         * A single style object is shared by every selection.
         */
        val style = Style(Color.parseColor("#0044ff"), 2f)
    }

    init {
        setStart(x, y)
        setColor(style.color)
        setStrokeWidth(style.width)
    }

    override fun updateRange() {
        // Unlike TwoPointGraph's range, this adds no half-stroke margin.
        graphRange.set(box())
    }

    override fun onDraw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.STROKE
        val effect = paint.pathEffect
        // Dashes run 10 px on and 6 px off. The earlier path effect is put back afterwards, since
        // the base draw() does not restore it.
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 6f), 0f)
        canvas.drawRect(box(), paint)
        paint.pathEffect = effect
    }
}
