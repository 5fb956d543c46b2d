package im.zego.zegowhiteboard.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

/**
 * A text whose top-left is at position (plus the offset it has been moved by); each line of the text
 * is drawn under the one before.
 */
class TextGraph : BaseWhiteboardGraph() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var value = ""
    private val origin = PointF()
    private var caretX = 0f

    init {
        setDrawType(GraphType.TEXT)
    }

    val text: String
        get() = value

    val position: PointF
        get() = origin

    fun setText(text: String) {
        value = text
    }

    fun setPosition(point: PointF) {
        origin.set(point)
    }

    fun setFontSize(size: Float) {
        paint.textSize = size
    }

    fun setTextColor(color: Int) {
        setColor(color)
        paint.color = color
    }

    fun setBold(bold: Boolean) {
        paint.isFakeBoldText = bold
    }

    fun setItalic(italic: Boolean) {
        paint.textSkewX = if (italic) -0.25f else 0f
    }

    /** The font of that weight from the app's assets, or the system font when there is none. */
    fun applyTypeface(context: Context, fontPath: String, bold: Boolean) {
        paint.typeface = fontPath.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Typeface.createFromAsset(context.assets, it) }.getOrNull() }
            ?: Typeface.create(Typeface.DEFAULT, if (bold) Typeface.BOLD else Typeface.NORMAL)
        paint.isFakeBoldText = false
    }

    /** The box the text would take, with its top-left at 0, 0. */
    fun measure(text: String): RectF {
        val lines = text.split('\n')
        val width = lines.maxOf { paint.measureText(it) }
        return RectF(0f, 0f, width, lineHeight() * lines.size)
    }

    fun refresh() {
        updateRange()
    }

    fun applyProperties(properties: ZegoWhiteboardGraphicProperties, point: Point, text: String) {
        applyStyle(properties)
        paint.color = properties.color()
        paint.textSize = properties.size().toFloat()
        origin.set(point.x.toFloat(), point.y.toFloat())
        value = text
    }

    /** Where an edit starts: tapped at x, the caret goes before the nearest character of the first line. */
    fun setCaretX(x: Float) {
        caretX = x
    }

    fun caretIndex(): Int {
        val line = value.substringBefore('\n')
        val room = caretX - origin.x - pos().x
        return (0..line.length).lastOrNull { paint.measureText(line, 0, it) <= room } ?: 0
    }

    private fun lineHeight(): Float = paint.fontMetrics.let { it.descent - it.ascent }

    override fun isValid(): Boolean = value.isNotEmpty()

    override fun updateRange() {
        graphRange.set(measure(value))
        graphRange.offset(origin.x + pos().x, origin.y + pos().y)
    }

    override fun drawTo(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.addText(value, x, y)
    }

    override fun endDraw(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.endDraw()
    }

    override fun onDraw(canvas: Canvas, paint: Paint) {
        val top = origin.y + pos().y - this.paint.fontMetrics.ascent
        value.split('\n').forEachIndexed { i, line ->
            canvas.drawText(line, origin.x + pos().x, top + i * lineHeight(), this.paint)
        }
    }
}
