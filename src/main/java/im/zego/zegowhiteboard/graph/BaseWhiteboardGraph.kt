package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

/**
 * One graphic of the whiteboard as this view draws it. Its points stay as drawn; pos() is the offset
 * it has been moved by since (the SDK's pos), so x and y are what a move sends to the SDK canvas. id is
 * the graphic id the SDK canvas handed out when drawing began (0 before). Drawing on the SDK canvas
 * goes begin, draw to, end: addToCanvas, updateOnCanvas and commitOnCanvas.
 */
abstract class BaseWhiteboardGraph {
    /** The SDK's graphic types; SELECTION is only ever drawn here. */
    enum class GraphType(val value: Int) {
        PATH(1), TEXT(2), LINE(4), ELLIPSE(8), RECT(16), SELECTION(32), LASER(128), BITMAP(512)
    }

    private var drawType = GraphType.PATH
    private val pos = PointF()
    private var startX = 0f
    private var startY = 0f
    private var currentX = 0f
    private var currentY = 0f

    var id: Long = 0

    /** Set as a property or through setZOrder, so its setter has another JVM name. */
    var zOrder: Long = 0
        @JvmName("assignZOrder") set

    private var colorValue = 0
    private var width = 1f

    /** The drawn area on the view, kept by each graph (see updateRange). */
    protected val graphRange = RectF()

    val type: GraphType
        get() = drawType

    val strokeWidth: Float
        get() = width

    val bounds: RectF
        get() {
            updateRange()
            return graphRange
        }

    val x: Float
        get() = offsetX()

    val y: Float
        get() = offsetY()

    fun setDrawType(type: GraphType) {
        drawType = type
    }

    fun drawType(): GraphType = drawType

    fun setGraphId(graphId: Long) {
        id = graphId
    }

    fun graphId(): Long = id

    fun setZOrder(z: Long) {
        zOrder = z
    }

    fun setColor(color: Int) {
        colorValue = color
    }

    fun setStrokeWidth(width: Float) {
        this.width = width
    }

    fun strokeWidth(): Float = width

    /** The SDK's size of a graphic is its stroke width. */
    fun setSize(size: Float) {
        width = size
    }

    fun pos(): PointF = pos

    open fun offsetX(): Float = pos.x

    open fun offsetY(): Float = pos.y

    open fun translate(dx: Float, dy: Float) {
        pos.offset(dx, dy)
    }

    fun moveBy(dx: Float, dy: Float) {
        translate(dx, dy)
    }

    /** Takes the style and the moved-by offset the SDK holds for this graphic. */
    protected fun applyStyle(properties: ZegoWhiteboardGraphicProperties) {
        setColor(properties.color())
        setSize(properties.size().toFloat())
        zOrder = properties.zOrder()
        val p: Point = properties.pos()
        pos.set(p.x.toFloat(), p.y.toFloat())
    }

    fun startX() = startX
    fun startY() = startY
    fun currentX() = currentX
    fun currentY() = currentY

    /** Records where the gesture started and where it is now, then lets the graph react. */
    fun handleTouch(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            startX = event.x
            startY = event.y
        }
        currentX = event.x
        currentY = event.y
        onTouch(event)
    }

    open fun onTouch(event: MotionEvent) {
    }

    open fun isDrawable(): Boolean = true

    /** A graph with nothing to show is dropped from the canvas once drawn. */
    open fun isValid(): Boolean = !bounds.isEmpty

    /** Fills graphRange with the drawn area; graphs that keep it themselves leave this. */
    protected open fun updateRange() {
    }

    open fun beginDraw(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        id = whiteboardCanvas.beginDraw(drawType.value, x, y)
    }

    open fun drawTo(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.addPoint(x, y)
    }

    open fun endDraw(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.addPoint(x, y)
        whiteboardCanvas.endDraw()
    }

    fun addToCanvas(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) = beginDraw(x, y, whiteboardCanvas)

    fun updateOnCanvas(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) = drawTo(x, y, whiteboardCanvas)

    fun commitOnCanvas(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) = endDraw(x, y, whiteboardCanvas)

    open fun removeFromCanvas(whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.deleteItem(id)
    }

    /** Draws with this graph's colour and stroke width; the paint is left as it was. */
    fun draw(canvas: Canvas, paint: Paint) {
        if (!isDrawable()) return
        val color = paint.color
        val width = paint.strokeWidth
        val style = paint.style
        paint.color = colorValue
        paint.strokeWidth = this.width
        onDraw(canvas, paint)
        paint.color = color
        paint.strokeWidth = width
        paint.style = style
    }

    abstract fun onDraw(canvas: Canvas, paint: Paint)
}

/**
 * A graph spanned by two points: a line, an ellipse or a rectangle.
 */
abstract class TwoPointGraph(type: GraphType) : BaseWhiteboardGraph() {
    protected val start = PointF()
    protected val end = PointF()

    init {
        setDrawType(type)
    }

    fun setStart(x: Float, y: Float) {
        start.set(x, y)
        end.set(x, y)
    }

    fun setEnd(x: Float, y: Float) {
        end.set(x, y)
    }

    fun applyProperties(properties: ZegoWhiteboardGraphicProperties, start: Point, end: Point) {
        applyStyle(properties)
        this.start.set(start.x.toFloat(), start.y.toFloat())
        this.end.set(end.x.toFloat(), end.y.toFloat())
    }

    override fun isValid(): Boolean = start != end

    override fun updateRange() {
        graphRange.set(start.x, start.y, end.x, end.y)
        graphRange.sort()
        graphRange.offset(pos().x, pos().y)
        graphRange.inset(-strokeWidth / 2, -strokeWidth / 2)
    }

    /** The box from start to end, where it is shown now. */
    protected fun box(): RectF = RectF(start.x, start.y, end.x, end.y).apply {
        sort()
        offset(pos().x, pos().y)
    }
}
