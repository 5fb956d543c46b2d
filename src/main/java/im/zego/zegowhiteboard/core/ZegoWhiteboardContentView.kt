/*
 * Shows one whiteboard's graphics as an Android view and turns single-finger touches into edits on
 * the ZegoWhiteboardCanvas chosen by the view model's whiteboardID. onTouchEvent picks a handler
 * from the manager's tool type code. The handlers build graphs with reusable tool objects, and
 * most push them to the canvas in add, update, commit order. Graph data passed in through the
 * public draw, move, remove and z-order methods is upserted by id into local lists. onDraw then
 * paints those lists. Sizes given for a 1280-pixel-wide reference are scaled by the current width
 * of viewRect.
 */
package im.zego.zegowhiteboard.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat

import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardMoveInfo

import im.zego.zegowhiteboard.R
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageType
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import im.zego.zegowhiteboard.graph.EllipseGraph
import im.zego.zegowhiteboard.graph.ImageGraph
import im.zego.zegowhiteboard.graph.LineGraph
import im.zego.zegowhiteboard.graph.PenGraph
import im.zego.zegowhiteboard.graph.PolylineGraph
import im.zego.zegowhiteboard.graph.RectGraph
import im.zego.zegowhiteboard.graph.SelectionGraph
import im.zego.zegowhiteboard.graph.TextGraph
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.tools.ArrowTool
import im.zego.zegowhiteboard.tools.BaseTool
import im.zego.zegowhiteboard.tools.CustomBitmapTool
import im.zego.zegowhiteboard.tools.EraserTool
import im.zego.zegowhiteboard.tools.FreehandTool
import im.zego.zegowhiteboard.tools.LineTool
import im.zego.zegowhiteboard.tools.RectTool
import im.zego.zegowhiteboard.tools.SelectTool
import im.zego.zegowhiteboard.tools.TextTool
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.SharedPreferencesUtil
import im.zego.zegowhiteboard.widget.WhiteboardInputDialog

/**
 * The view model's whiteboardID picks the shared canvas at construction. The view's measured size
 * comes only from setCanvasSize, because onMeasure ignores the parent's measure specs.
 */
class ZegoWhiteboardContentView(
    context: Context,
    var whiteboardViewModel: ZegoWhiteboardViewModel,
) :
    View(context) {

    private val logTag = "WhiteboardContentView"

    /**
     * Position of the latest accepted single-pointer touch, in view pixels. The touch handlers
     * send these values to the canvas instead of reading the event again.
     */
    var currentX = 0F
    var currentY = 0F

    /**
     * Every graph that onDraw paints, in list order. sortGraphs keeps the list ascending by
     * zOrder, so graphs with a higher zOrder paint later and appear on top.
     */
    private val graphs = arrayListOf<BaseWhiteboardGraph>()
    /**
     * Graphs framed by onDraw and moved together while dragging. Each entry is also in graphs, so
     * upserts and removals by id update both lists.
     */
    private val selectedGraphs = arrayListOf<BaseWhiteboardGraph>()
    /**
     * Point-style pen graphs, at most one per id. They are painted after everything else, with
     * point sizes adjusted for zoom. sortGraphs never reorders this list, so it keeps insertion
     * order.
     */
    private val penGraphs = arrayListOf<PenGraph>()
    /**
     * Rubber-band rectangle of a selection drag in progress; null when no such drag is active.
     */
    private var selectionGraph: SelectionGraph? = null

    /**
     * A single dialog instance serves both creating and editing text; its listeners are wired in
     * init.
     */
    private val inputDialog = WhiteboardInputDialog()

    /**
     * When false, touches are refused unless mWhiteboardOperationModel is present and enabled.
     */
    private var interactive = false

    /**
     * Visible area in view coordinates. offsetCanvas moves its origin and setRectSize sets its
     * size. Its width drives scaleToScreen, its centre places new text, and its top-left anchors
     * coordinates passed to addTextAt and addImageGraph.
     */
    private val viewRect = Rect()

    /**
     * May be null, and the public methods skip their canvas work in that case. onTouchEvent calls
     * the touch handlers only inside canvas?.also, so the !! in those handlers always runs with a
     * canvas present.
     */
    private val canvas: ZegoWhiteboardCanvas? = WhiteboardManager.instance.getCanvas2(whiteboardViewModel.whiteboardID)

    /**
     * Touch point of the previous accepted event. The drag branch of handleSelectorTouch moves
     * graphs by the difference between current and previous points.
     */
    var prevX = currentX
    var prevY = currentY
    /**
     * True while the next touches should drag the selected graphs instead of drawing a new
     * rubber-band selection.
     */
    var startDrag = false

    /**
     * Fed every event in handleSelectorTouch, so a double tap on a text opens it for editing.
     */
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, DoubleClickListener())

    // 当前缩放值
    private var scale = 1F
    // 已选中的图形原点
    private val originPoint = PointF()

    /**
     * Shared stroke paint for all drawing. onDraw temporarily swaps its colour and width for the
     * selection frame and restores both afterwards.
     */
    private val paint = Paint().apply {
        isDither = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * When set, its isEnabled flag can allow touches even while the view is not interactive.
     */
    var mWhiteboardOperationModel: WhiteboardOperationModel? = null

    /**
     * Activity kept by addText; showInputDialog prefers it over the view's own context.
     */
    private var activityContext: Context? = null


    /**
     * One instance per tool, reused across events so that a tool can keep the state of a gesture
     * from down to up.
     */
    private val freehandTool = FreehandTool()
    private val lineTool = LineTool()
    private val rectTool = RectTool()
    private val arrowTool = ArrowTool()
    private val textTool = TextTool()
    private val eraserTool = EraserTool()
    private val selectTool = SelectTool()
    private val bitmapTool = CustomBitmapTool()


    init {
        // Each keystroke refreshes only the local graph and redraws. Nothing reaches the canvas
        // until the dialog finishes.
        inputDialog.setOnTextUpdateListener { graph ->
            graph.refresh()
            invalidate()
        }
        inputDialog.setOnTextFinishListener { graph, isCreating ->
            if (graph.text.isEmpty()) {
                graphs.remove(graph)
                selectedGraphs.remove(graph)
                canvas?.let { graph.removeFromCanvas(it) }
            } else {
                canvas?.let {
                    // New text is added, updated and committed at one point, since a text item has
                    // a single position; an edited text takes the place of its old graphic.
                    if (!isCreating) {
                        graph.removeFromCanvas(it)
                    }
                    // The canvas position is position plus x/y, truncated toward zero. For
                    // example, position.x 100.7 with x 20 gives 120.
                    val x = (graph.position.x + graph.x).toInt()
                    val y = (graph.position.y + graph.y).toInt()
                    graph.addToCanvas(x, y, it)
                    graph.updateOnCanvas(x, y, it)
                    graph.commitOnCanvas(x, y, it)
                }
                // Deselects the text so its frame disappears. Resetting startDrag makes the next
                // touch start a fresh selection.
                selectedGraphs.remove(graph)
                startDrag = false
            }
            invalidate()
        }
    }

    private fun fontPathFor(bold: Boolean): String {
        return if (!bold)
            SharedPreferencesUtil.customRegularFontFromAsset
        else
            SharedPreferencesUtil.customBoldFontFromAsset
    }

    /**
     * Maps the tool type codes, which are powers of two, to the tool instances. Any other code,
     * such as 2 or 256, falls back to textTool.
     */
    private fun toolForType(type: Int): BaseTool = when (type) {
        1 -> freehandTool
        4 -> lineTool
        8 -> arrowTool
        16 -> rectTool
        32 -> textTool
        64 -> eraserTool
        128 -> selectTool
        512 -> bitmapTool
        else -> textTool
    }

    /**
     * Takes size, colour, weight and slant from the manager's current settings. The font size is
     * scaled from the 1280-pixel reference to this view.
     */
    private fun createTextGraph(text: String): TextGraph {
        return TextGraph().apply {
            setText(text)
            setFontSize(scaleToScreen(ZegoWhiteboardManager.getInstance().fontSize.toFloat()))
            setTextColor(ZegoWhiteboardManager.getInstance().brushColor)
            setBold(ZegoWhiteboardManager.getInstance().isFontBold)
            applyTypeface(context, fontPathFor(ZegoWhiteboardManager.getInstance().isFontBold),
                ZegoWhiteboardManager.getInstance().isFontBold)
            setItalic(ZegoWhiteboardManager.getInstance().isFontItalic)
        }
    }

    /**
     * Converts a value meant for a 1280-pixel-wide board to the current viewRect width. For
     * example, a 640-pixel view turns 20 into 10. Before setRectSize gives the rect a width, the
     * result is 0.
     */
    private fun scaleToScreen(stand: Float): Float {
        val rateX = viewRect.width() / 1280f
        return stand * rateX
    }

    /**
     * Starts with a sample text block centred in viewRect and steps away while an existing text's
     * top-left corner sits exactly on the candidate point. With a 100x40 sample centred at
     * (490,340), the steps go to (590,380), (690,420), (790,460), (890,500), then (490,540), since
     * every fifth step returns x to the centre column while y keeps growing.
     */
    private fun findFreeTextPosition(graph: TextGraph): PointF {
        val staggeredGraphs = ArrayList<TextGraph>()
        graphs.filter { it.type == BaseWhiteboardGraph.GraphType.TEXT }
            .map { it as TextGraph }
            .forEach { staggeredGraphs.add(it) }

        // Measures the localized sample string rather than the new graph's own text, so the step
        // size does not depend on what the user will type.
        val sampleText = context.getString(R.string.text)
        val bounds = graph.measure(sampleText)

        val sampleWidth = bounds.width().toInt()
        val sampleHeight = bounds.height().toInt()

        val screenCenter = Point(
            viewRect.centerX() - sampleWidth / 2,
            viewRect.centerY() - sampleHeight / 2)

        val testPoint = Point(screenCenter)
        var i = 1
        // Only exact integer matches of left and top count as occupied. Text that overlaps the
        // candidate at any other offset does not move it, and with no texts the centre is used at
        // once.
        while (staggeredGraphs.isNotEmpty() && staggeredGraphs.any { it.bounds.left.toInt() == testPoint.x && it.bounds.top.toInt() == testPoint.y }) {
            testPoint.apply {
                x = if (i % 5 == 0) screenCenter.x else x + sampleWidth
                y += sampleHeight
            }
            i++
        }

        return PointF(testPoint)
    }

    /**
     * Any drawing tool (1, 4, 8, 16) or the 128 tool drops the current selection. Any tool other
     * than 128 also takes the select tool's selection graphic off the canvas. Text (32) only
     * leaves drag mode.
     */
    fun onToolChanged(preToolType: Int, newToolType: Int) {
        if (newToolType == 1 ||
            newToolType == 4 ||
            newToolType == 8 ||
            newToolType == 16 ||
            newToolType == 128
        ) {
            clearSelection()
            startDrag = false
        }

        if (newToolType != 128)
            finishSelectedPen()

        if (newToolType == 32)
            startDrag = false
    }

    /**
     * On down and move, all graphs whose bounds the eraser hits are deleted in a single
     * deleteItems call, and no call is made when nothing is hit. The graphs list itself is left
     * unchanged here. Up and cancel do nothing.
     */
    private fun eraseTouchedGraphs(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                graphs.filter { EraserTool.Hit.isTouched(it.bounds, event) }
                    .takeIf { it.isNotEmpty() }
                    ?.map { it.id }
                    ?.toLongArray()
                    ?.let { canvas?.deleteItems(it) }
            }
        }
    }

    var customGraphUrl = ""
        private set
    /**
     * Holds at most one entry, replaced on each setCustomGraph call, mapping the custom image url
     * to its local file.
     */
    private var urlToLocalAddress: MutableMap<String, String>? = null

    // 正在下载图片的图形 id
    private val downloadingGraphIds = ArrayList<Long>()

    /**
     * Does nothing until setCustomGraph has given a non-empty local file for the current url. On
     * down, the new image takes the url with an empty hash, clears the selection and is added to
     * graphs; move events only update it inside the tool. On up or cancel, a valid image is added
     * at its top-left and updated and committed at its bottom-right; otherwise it is dropped from
     * graphs.
     */
    private fun handleBitmapTouch(event: MotionEvent, toolType: Int) {
        val localAddress = urlToLocalAddress?.get(customGraphUrl).takeIf { !it.isNullOrEmpty() } ?: return
        val tool = toolForType(toolType) as CustomBitmapTool
        tool.setSource(localAddress)
        val graph = tool.handleTouch(event) as ImageGraph
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                graph.also {
                    it.setSource(customGraphUrl, "")
                    it.setHandleSize(dpToPx(context, 6f))
                    it.setStrokeWidth(dpToPx(context, 1f))
                }
                selectedGraphs.clear()
                graphs.add(graph)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (graph.isValid()) {
                    val bound = graph.bounds
                    canvas!!.let {
                        graph.addToCanvas(bound.left.toInt(), bound.top.toInt(), it)
                        graph.updateOnCanvas(graph.bounds.right.toInt(), graph.bounds.bottom.toInt(), it)
                        graph.commitOnCanvas(graph.bounds.right.toInt(), graph.bounds.bottom.toInt(), it)
                    }
                } else {
                    graphs.remove(graph)
                }
            }
        }
    }

    /**
     * Shared by the freehand, line, arrow and rect tools, and events for which the tool returns no
     * graph are ignored. Down styles the graph with the manager's colour and scaled brush size,
     * stores it and adds it on the canvas at the touch point. Move updates it and up commits it,
     * in both cases only if a graph with its id is in graphs. A graph that is still invalid after
     * the commit is deleted from the canvas.
     */
    private fun handleBrushTouch(
        event: MotionEvent,
        toolType: Int,
    ) {
        val temp: BaseWhiteboardGraph = toolForType(toolType).handleTouch(event) ?: return

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                temp.also {
                    it.setColor(ZegoWhiteboardManager.getInstance().brushColor)
                    it.setStrokeWidth(scaleToScreen(ZegoWhiteboardManager.getInstance().brushSize.toFloat()))
                }
                graphs.add(temp)
                return canvas!!.let {
                    temp.addToCanvas(currentX.toInt(), currentY.toInt(), it)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                graphs.firstOrNull { temp.id == it.id }
                    .also {
                        it?.updateOnCanvas(currentX.toInt(), currentY.toInt(), canvas!!)
                    }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                graphs.firstOrNull { temp.id == it.id }?.also { graph ->
                    canvas!!.let { graph.commitOnCanvas(currentX.toInt(), currentY.toInt(), it) }
                    if (!graph.isValid()) {
                        canvas!!.deleteItem(graph.id)
                        return
                    }
                }
            }
        }
    }

    /**
     * Runs for tool code 128, which maps to selectTool. The event is used only when the tool
     * returns a PenGraph. Down sets a 5dp point with a 1dp border, adds it on the canvas and
     * replaces any penGraphs entry with the same id. Move updates it on the canvas. Up or cancel
     * moves it to the final touch point instead of committing it.
     */
    private fun handleShapeTouch(
        event: MotionEvent,
        toolType: Int,
    ) {
        val graph = (toolForType(toolType).handleTouch(event) as? PenGraph) ?: return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                graph.setPointSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics))
                graph.setPointBorder(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics))
                canvas!!.let { graph.addToCanvas(currentX.toInt(), currentY.toInt(), it) }
                val existGraph = penGraphs.firstOrNull { graph.id == it.id }
                if (null != existGraph) penGraphs.remove(existGraph)
                penGraphs.add(graph)
            }

            MotionEvent.ACTION_MOVE -> {
                penGraphs.firstOrNull { graph.id == it.id }
                    .also {
                        it?.updateOnCanvas(currentX.toInt(), currentY.toInt(), canvas!!)
                    }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                penGraphs.firstOrNull { graph.id == it.id }
                    .also {
                        it?.moveToOnCanvas(currentX, currentY, canvas!!)
                    }
            }
        }
    }

    /**
     * Runs in two modes chosen by startDrag. When not dragging, a down on a graph selects the one
     * with the highest zOrder under the finger and falls through to set startDrag, so a
     * tap-and-move drags it at once. A move grows a rubber band and selects every intersecting
     * graph, and an up turns on dragging only if something got selected.
     */
    private fun handleSelectorTouch(event: MotionEvent, toolType: Int) {
        gestureDetector.onTouchEvent(event)
        var tool = toolForType(toolType)
        if (!startDrag) {
            selectionGraph = tool.handleTouch(event) as? SelectionGraph
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    graphs.filter { it.bounds.contains(event.x, event.y) }
                        .let { candidates ->
                            if (candidates.isNotEmpty())
                                candidates.maxByOrNull { it.zOrder }
                            else null
                        }
                        ?.let { selectedGraphs.clear(); selectedGraphs.add(it) }
                        ?: return
                }
                MotionEvent.ACTION_MOVE -> {
                    selectionGraph?.also { selection ->
                        graphs.filter { selection.bounds.intersects(it.bounds.left, it.bounds.top, it.bounds.right, it.bounds.bottom) }
                            .also { intersectGraphs ->
                                selectedGraphs.clear()
                                selectedGraphs.addAll(intersectGraphs)
                            }
                    }
                    // Returning skips the startDrag = true at the end, so a rubber-band move never
                    // switches into drag mode by itself.
                    return
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    selectionGraph = null
                    startDrag = selectedGraphs.isNotEmpty()
                    return
                }
                else -> return
            }
        } else {
            var isBitmapHandling = false
            // A lone selected image gets the event first so that it can work its own handles. Up
            // or cancel sends the edit to the canvas, and while the image reports dragging, the
            // generic move below is skipped.
            if (selectedGraphs.size == 1 && selectedGraphs.first().type == BaseWhiteboardGraph.GraphType.BITMAP) {
                val graph = selectedGraphs.first() as ImageGraph
                graph.handleTouch(event)
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) canvas!!.let { graph.editOnCanvas(it) }
                isBitmapHandling = graph.isDraging()
            }
            if (isBitmapHandling)
                return
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The early return guarantees that reduce below works on a non-empty list.
                    if (selectedGraphs.isEmpty()) return
                    val union =  selectedGraphs.map { it.bounds }
                        .reduce { acc, it -> RectF(acc).apply { union(it) } }
                    val newDragging = graphs.filter { it.bounds.contains(currentX, currentY) }
                    // A down outside the union of the selected bounds drops the selection. If no
                    // graph lies under the finger, drag mode ends and a new rubber band starts.
                    // Otherwise, the topmost graph under the finger becomes the only selection and
                    // dragging continues.
                    if (!union.contains(currentX, currentY)) {
                        selectedGraphs.clear()
                        if (newDragging.isEmpty()) {
                            startDrag = false
                            selectionGraph = tool.handleTouch(event) as? SelectionGraph
                            return
                        }
                        newDragging.let { candidates ->
                                if (candidates.isNotEmpty())
                                    candidates.maxByOrNull { it.zOrder }
                                else null
                            }
                            ?.let { selectedGraphs.add(it) }
                            ?: return
                    }

                }

                MotionEvent.ACTION_MOVE -> {
                    // Every selected graph moves by the delta since the previous event; for
                    // example, prev (100,100) and current (103,98) give moveBy(3,-2). A single
                    // graph is sent with moveItem, several go in one moveItems batch, and
                    // positions are truncated to ints.
                    val migratedGraphs = selectedGraphs.onEach {
                        it.moveBy(currentX - prevX, currentY - prevY)
                    }
                    canvas?.let { c ->
                        if (migratedGraphs.size == 1) {
                            val item = migratedGraphs.first()
                            c.moveItem(item.id, item.x.toInt(), item.y.toInt())
                        } else {
                            val items = migratedGraphs.map { ZegoWhiteboardMoveInfo().apply {
                                graphicID = it.id
                                x = it.x.toInt()
                                y = it.y.toInt()
                            } }.toTypedArray()
                            c.moveItems(items)
                        }
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    selectionGraph = null
                    startDrag = selectedGraphs.isNotEmpty()
                    return
                }

            }
        }
        startDrag = true
    }

    /**
     * Both comparators order by zOrder ascending, and sortWith is stable, so graphs with equal
     * zOrder keep their insertion order. Lists of size 0 or 1 are left alone.
     */
    private fun sortGraphs() {
        if (graphs.size > 1)
            graphs.sortWith(ZOrderComparator())
        if (selectedGraphs.size > 1)
            selectedGraphs.sortWith(ZOrderSortComparator())
    }

    /**
     * Uses the display density; for example, 6dp at density 2 gives 12 pixels.
     */
    fun dpToPx(context: Context, dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        )
    }

    /**
     * Only the canvas is cleared; the local lists keep their graphs until clearViewGraphs or
     * removeGraph.
     */
    fun clearCanvas() {
        canvas?.clear()
    }

    /**
     * Acts only with tool 128 and an existing selection, where id 0 means none. The selection
     * moves against the finger delta divided by the zoom factor; for example, old 100, new 130 and
     * scale 2 move it by -15.
     */
    fun moveSelectedShape(
        oldX: Float,
        oldY: Float,
        newX: Float,
        newY: Float,
        scaleFactor: Float,
    ) {
        if (ZegoWhiteboardManager.getInstance().toolType != 128) return
        val selection = selectTool.selection
        if (selection.id != 0L) {
            canvas!!.let { selection.moveOnCanvas(-(newX - oldX) / scaleFactor, -(newY - oldY) / scaleFactor, it) }
            invalidate()
        }
    }

    /**
     * Keeps the current left and top and sets the size from them.
     */
    fun setRectSize(width: Int, height: Int) {
        viewRect.also {
            it.right = it.left + width
            it.bottom = it.top + height
        }
    }

    /**
     * Also drops every pen graph whose id is 0, together with the one matching id.
     */
    fun removeGraph(id: Long) {
        graphs.firstOrNull { it.id == id }?.also { graphs.remove(it) }
        selectedGraphs.firstOrNull { it.id == id }?.also { selectedGraphs.remove(it) }
        penGraphs.filter { (it.id == 0L || it.id == id) }.apply { penGraphs.removeAll(this.toSet()) }
        sortGraphs()
        invalidate()
    }

    /**
     * Puts a graph where the canvas reports it (a move echoed back, or one undone); a graph already
     * there stays put.
     */
    fun moveGraph(id: Long, position: Point) {
        // moveBy takes a delta, so the current position is subtracted from the target; a graph at
        // x 40 sent to 100 moves by +60. Unknown ids are ignored.
        graphs.firstOrNull { it.id == id }?.also { it.moveBy(position.x - it.x, position.y - it.y) }
        invalidate()
    }

    /**
     * The same object may sit in both lists, so both are updated, and the re-sort makes draw order
     * follow the new value.
     */
    fun setGraphZOrder(id: Long, zorder: Long) {
        graphs.firstOrNull { it.id == id }?.also { it.zOrder = zorder }
        selectedGraphs.firstOrNull { it.id == id }?.also { it.zOrder = zorder }
        sortGraphs()
        invalidate()
    }

    /**
     * Upserts a pen point graph by id with the 5dp point and 1dp border used by handleShapeTouch,
     * then applies the given properties and position.
     */
    fun drawPenGraph(
        id: Long,
        graphPenData: ZegoWhiteboardGraphicProperties,
        point: Point
    ) {
        var graph = penGraphs.firstOrNull { id == it.id }
        if (graph == null) {
            graph = PenGraph()
        }

        if (null == penGraphs.firstOrNull { id == it.id }) {
            graph?.id = id
            penGraphs.add(graph)
        }
        graph?.setPointSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics))
        graph?.setPointBorder(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics))
        graph?.applyProperties(graphPenData, point)
        sortGraphs()
        invalidate()
    }

    /**
     * Upserts a line by id. The stroke width set by applyProperties is then rescaled to this
     * view's width. A graph updated this way leaves the selection, so a stale frame is not drawn
     * around changed bounds.
     */
    fun drawLineGraph(
        id: Long,
        data: ZegoWhiteboardGraphicProperties,
        start: Point,
        end: Point,
    ) {
        var graph  = graphs.firstOrNull { id == it.id } as? LineGraph
        if (graph == null) {
            graph = LineGraph()
        }
        if (null == graphs.firstOrNull { id == it.id }) {
            graph?.id = id
            graphs.add(graph)
        }
        graph?.applyProperties(data, start, end)
        graph?.setStrokeWidth(scaleToScreen(graph.strokeWidth))

        val deleted = selectedGraphs.firstOrNull { id == it.id }
        if (deleted != null) {
            selectedGraphs.remove(deleted)
        }
        sortGraphs()
        invalidate()
    }

    /**
     * Same upsert, rescale and deselect steps as drawLineGraph, for rectangles.
     */
    fun drawRectGraph(
        id: Long,
        data: ZegoWhiteboardGraphicProperties,
        start: Point,
        end: Point,
    ) {
        var graph  = graphs.firstOrNull { id == it.id } as? RectGraph
        if (graph == null) {
            graph = RectGraph()
        }
        if (null == graphs.firstOrNull { id == it.id }) {
            graph?.id = id
            graphs.add(graph)
        }
        graph?.applyProperties(data, start, end)
        graph?.setStrokeWidth(scaleToScreen(graph.strokeWidth))

        val deleted = selectedGraphs.firstOrNull { id == it.id }
        if (deleted != null) {
            selectedGraphs.remove(deleted)
        }
        sortGraphs()
        invalidate()
    }

    /**
     * Same upsert, rescale and deselect steps as drawLineGraph, for ellipses.
     */
    fun drawEllipseGraph(
        id: Long,
        data: ZegoWhiteboardGraphicProperties,
        start: Point,
        end: Point,
    ) {
        var graph  = graphs.firstOrNull { id == it.id } as? EllipseGraph
        if (graph == null) {
            graph = EllipseGraph()
        }
        if (null == graphs.firstOrNull { id == it.id }) {
            graph?.id = id
            graphs.add(graph)
        }
        graph?.applyProperties(data, start, end)
        graph?.setStrokeWidth(scaleToScreen(graph.strokeWidth))

        val deleted = selectedGraphs.firstOrNull { id == it.id }
        if (deleted != null) {
            selectedGraphs.remove(deleted)
        }
        sortGraphs()
        invalidate()
    }

    /**
     * Ignores images with zero width or height. An existing image is updated in place like the
     * other shapes. A new one is only created once its file has been downloaded, and an id already
     * downloading is skipped, so repeated calls start one download.
     */
    fun drawBitmapGraph(
        id: Long,
        data: ZegoWhiteboardGraphicProperties,
        start: Point,
        end: Point,
        url: String,
        hash: String,
    ) {
        val width = end.x - start.x
        val height = end.y - start.y
        if (width == 0 || height == 0) return

        // 图片下载中，不重复处理
        if (downloadingGraphIds.firstOrNull { it == id } != null) return

        if (graphs.firstOrNull { id == it.id } != null) {
            val graph = graphs.firstOrNull { id == it.id } as ImageGraph
            graph.applyProperties(data, start, end, url, hash)
            graph.setStrokeWidth(scaleToScreen(graph.strokeWidth))

            val deleted = selectedGraphs.firstOrNull { id == it.id }
            if (deleted != null) {
                selectedGraphs.remove(deleted)
            }
            sortGraphs()
            invalidate()
            return
        }

        downloadingGraphIds.add(id)
        val type = ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageGraphic.type
        WhiteboardManager.instance.downloadFile2(url, hash, type, object : DownloadFileListener {
            override fun onDownloadFile(seq: Int, errorCode: Int, isFinish: Boolean, progress: Float, address: String) {
                // The id is released on every callback, so after a failure a later call for the
                // same id starts a new download. Only error code 0 creates the image, placed at
                // start.
                downloadingGraphIds.remove(id)
                if (errorCode == 0) {
                    val graph = ImageGraph(address, false, PointF(start))
                    graph.id = id
                    graphs.add(graph)
                    graph.applyProperties(data, start, end, url, hash)
                    graph.setStrokeWidth(scaleToScreen(graph.strokeWidth))

                    val deleted = selectedGraphs.firstOrNull { id == it.id }
                    if (deleted != null) {
                        selectedGraphs.remove(deleted)
                    }
                    sortGraphs()
                    invalidate()
                }
            }
        })
    }

    /**
     * Upserts a text by id. The typeface follows the data's bold flag, and the font size applied
     * by applyProperties is rescaled to this view before the layout is refreshed.
     */
    fun drawTextGraph(
        id: Long,
        data: ZegoWhiteboardGraphicProperties,
        point: Point,
        text: String,
    ) {
        var graph = graphs.firstOrNull { id == it.id } as? TextGraph
        if (null == graph)
            graph = TextGraph()
        if (null == graphs.firstOrNull { id == it.id }) {
            graph.id = id
            graphs.add(graph)
        }
        graph.applyProperties(data, point, text)
        graph.applyTypeface(
            context,
            fontPathFor(data.bold()),
            data.bold()
        )
        graph.setFontSize(scaleToScreen(graph.paint.textSize))
        graph.refresh()

        val deleted = selectedGraphs.firstOrNull { id == it.id }
        if (deleted != null) {
            selectedGraphs.remove(deleted)
        }
        sortGraphs()
        invalidate()
    }

    /**
     * Same upsert, rescale and deselect steps as drawLineGraph, for polylines.
     */
    fun drawPolyGraph(
        id: Long,
        data: ZegoWhiteboardGraphicProperties,
        points: Array<Point>,
    ) {
        var graph  = graphs.firstOrNull { id == it.id } as? PolylineGraph
        if (graph == null) {
            graph = PolylineGraph()
        }
        if (null == graphs.firstOrNull { id == it.id }) {
            graph?.id = id
            graphs.add(graph)
        }
        graph?.applyProperties(data, points)
        graph?.setStrokeWidth(scaleToScreen(graph.strokeWidth))

        val deleted = selectedGraphs.firstOrNull { id == it.id }
        if (deleted != null) {
            selectedGraphs.remove(deleted)
        }
        sortGraphs()
        invalidate()
    }

    /**
     * Needs an AppCompatActivity to host the dialog, and otherwise only logs. It switches the tool
     * to text, places the manager's default text at a free spot, selects it and opens the dialog
     * in creating mode. The canvas receives the text only when the dialog finishes.
     */
    fun addText(activityContext: Context) {
        if ((activityContext as? AppCompatActivity) == null) {
            Log.e(logTag, "\u9700\u8981 androidx.appcompat.app.AppCompatActivity \u7c7b\u578b\u7684activity,\u8bf7\u68c0\u67e5 context\u7c7b\u578b")
        } else {
            this.activityContext = activityContext
            ZegoWhiteboardManager.getInstance().toolType = 32
            val defaultTextValue = ZegoWhiteboardManager.getInstance().customText
            val textGraph = createTextGraph(defaultTextValue)
            textGraph.setPosition(findFreeTextPosition(textGraph))
            graphs.add(textGraph)
            selectedGraphs.clear()
            selectedGraphs.add(textGraph)
            invalidate()
            showInputDialog(textGraph, true)
        }
    }

    fun setCustomGraph(url: String, localAddress: String) {
        urlToLocalAddress = mutableMapOf(url to localAddress)
        customGraphUrl = url
    }

    /**
     * x and y are relative to viewRect's top-left. Unlike addText, the text is added, updated and
     * committed on the canvas at once with no dialog.
     */
    fun addTextAt(text: String, x: Int, y: Int) {
        canvas?.also {
            val textGraph = createTextGraph(text).apply { setPosition(PointF((viewRect.left + x).toFloat(), (viewRect.top + y).toFloat())) }
            graphs.add(textGraph)
            selectedGraphs.clear().also {
                selectedGraphs.add(textGraph)
            }
            textGraph.addToCanvas(textGraph.position.x.toInt(), textGraph.position.y.toInt(), it)
            textGraph.updateOnCanvas(textGraph.position.x.toInt(), textGraph.position.y.toInt(), it)
            textGraph.commitOnCanvas(textGraph.position.x.toInt(), textGraph.position.y.toInt(), it)
            invalidate()
        }
    }

    /**
     * Custom images use x and y as given, while other types are offset by viewRect's top-left. The
     * image is added at its position, updated at its bottom-right, committed and then
     * edit-committed. The result tells whether the image has loaded, and it is false when there is
     * no canvas.
     */
    fun addImageGraph(
        address: String,
        x: Int,
        y: Int,
        url: String,
        hash: String,
        type: ZegoWhiteboardViewImageType
    ): Boolean {
        canvas?.also {
            val point = if (type == ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCustom)
                PointF(x.toFloat(), y.toFloat())
            else
                PointF((viewRect.left + x).toFloat(), (viewRect.top + y).toFloat())
            val graph = ImageGraph(address, false, point).apply {
                setSource(url, hash)
                setHandleSize(dpToPx(context, 6f))
                setStrokeWidth(dpToPx(context, 1f))
            }
            graphs.add(graph).also {
                selectedGraphs.clear()
            }
            graph.addToCanvas(graph.pos().x.toInt(), graph.pos().y.toInt(), it)
            graph.updateOnCanvas(graph.bounds.right.toInt(), graph.bounds.bottom.toInt(), it)
            graph.commitOnCanvas(graph.pos().x.toInt(), graph.pos().y.toInt(), it)
            graph.commitEdit(canvas!!)
            invalidate()
            return graph.isLoaded()
        }

        return false
    }

    /**
     * 裁边画布矩形尺寸为 [[width]]x[[height]]
     */
    fun setCanvasSize(width: Int, height: Int) {
        // onMeasure reports exactly these values, so the new size applies on the next measure
        // pass.
        viewWidth = width
        viewHeight = height
    }

    /**
     * Removes the select tool's selection graphic from the canvas when one exists; its id is left
     * as it is.
     */
    fun finishSelectedPen() {
        selectTool.selection.also {
            if (it.id != 0L)
                canvas!!.let { canvas -> it.removeFromCanvas(canvas) }
        }
        invalidate()
    }

    /**
     * 取消当前选中的图形
     */
    fun clearSelection() {
        // Local only; nothing is sent to the canvas.
        selectedGraphs.clear()
        startDrag = false
        invalidate()
    }

    fun isInteractive() = interactive
    fun setInteractive(value: Boolean) {
        interactive = value
    }

    /**
     * All selected ids go in one call, even when the array is empty. The local lists change only
     * through later removals.
     */
    fun deleteSelectedGraphs() {
        val ids = selectedGraphs.map { it.id }.toLongArray()
        canvas?.deleteItems(ids)
    }

    /**
     * Deletes every graph whose bounds overlap rect in one canvas call.
     */
    fun deleteGraphsIn(rect: RectF) {
        canvas?.also {
            val ids = graphs.filter { it.bounds.intersect(rect) }
                .map { it.id }
                .toLongArray()
            it.deleteItems(ids)
        }
    }

    /**
     * The stored scale is read by onDraw for the pen points. With tool 128 and a selection, the
     * selection is placed at originPoint mapped through the zoom. For example, left 0, tranX -100,
     * scale 2 and origin x 50 give diffX 50 and offsetX 25, so the target x is 75.
     */
    fun applyScale(scaleHelper: CanvasZoomController) {
        scale = scaleHelper.scale
        
        val tools = ZegoWhiteboardManager.getInstance().toolType
        if (tools == 128) {
            val selection = selectTool.selection
            if (selection.id != 0L) {
                val diffY = viewRect.top - (scaleHelper.tranY / scaleHelper.scale)
                val diffX = viewRect.left - (scaleHelper.tranX / scaleHelper.scale)
                val offsetX = (originPoint.x - viewRect.left) / scaleHelper.scale
                val offsetY = (originPoint.y - viewRect.top) / scaleHelper.scale
                canvas!!.let { selection.moveToOnCanvas(offsetX + diffX, offsetY + diffY, it) }
            }
        }
        
        invalidate()
    }

    /**
     * 记录已选中图形的原点
     */
    fun syncOriginFromSelected() {
        // applyScale reads originPoint, which stays (0,0) until this has run with a selection.
        val selection = selectTool.selection
        if (selection.id != 0L)
            originPoint.set(selection.location)
    }

    fun undo() {
        canvas?.undo()
    }

    fun redo() {
        canvas?.redo()
    }

    /**
     * Paints in layers: graphs in zOrder, then the rubber band, then the selection frame or a lone
     * image's handles, and finally the pen points.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = paint

        graphs.forEach {
            it.draw(canvas, paint)
        }

        selectionGraph?.draw(canvas, paint)

        if (selectedGraphs.isNotEmpty()) {
            if (selectedGraphs.size == 1 && selectedGraphs.first().type == BaseWhiteboardGraph.GraphType.BITMAP) {
                (selectedGraphs.first() as ImageGraph).drawHandles(canvas, paint)
            } else {
                val paintColor = paint.color
                val paintStrokeWidth = paint.strokeWidth
                paint.color = SelectionGraph.style.color
                paint.strokeWidth = SelectionGraph.style.width

                // The frame surrounds the union of all selected bounds, padded by the scaled brush
                // size, with a white outline one pixel further out. For example, brush 10 on a
                // 640-pixel view gives 5 and 6.
                val min = selectedGraphs.map { it.bounds }.reduce { acc, bounds ->
                    RectF(acc).apply { union(bounds) }
                }
                val b = scaleToScreen(ZegoWhiteboardManager.getInstance().brushSize.toFloat())
                canvas.drawRect(min.left - b, min.top - b, min.right + b, min.bottom + b, paint)
                paint.color = Color.WHITE
                val u = b + 1
                canvas.drawRect(min.left - u, min.top - u, min.right + u, min.bottom + u, paint)
                paint.color = paintColor
                paint.strokeWidth = paintStrokeWidth
            }
        }

        penGraphs.forEach {
            val pointSize = it.pointSize
            val pointBorder = it.pointBorder
            // Dividing by scale keeps points the same size on screen under zoom; for example, 10
            // at scale 2 draws as 5. The stored values are restored right after drawing.
            it.setPointSize(pointSize / scale)
            it.setPointBorder(pointBorder / scale)
            it.draw(canvas, paint)
            it.setPointSize(pointSize)
            it.setPointBorder(pointBorder)
        }


    }

    /**
     * Set only by setCanvasSize and reported by onMeasure.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Set by offsetCanvas and cleared on down, up or cancel. While it is set, the remaining events
     * of the gesture neither draw nor update prevX/prevY.
     */
    private var offsetChanged = false

    /**
     * Returns false when touches are not allowed, letting the event pass elsewhere. Otherwise it
     * always claims the event, so the rest of the gesture arrives here. Events with more than one
     * pointer are consumed without drawing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> offsetChanged = false
        }

        when (mWhiteboardOperationModel) {
            null -> {
                if (!isInteractive()) {
                    return false
                }
            }
            else -> {
                // With a model present, either the view's own flag or the model's enabled flag
                // lets touches through.
                if (!isInteractive() && mWhiteboardOperationModel?.isEnabled != true) {
                    return false
                }
            }
        }


        if (!offsetChanged && event.pointerCount <= 1) {
            this.currentX = event.x
            this.currentY = event.y

            canvas?.also {

                val manager = ZegoWhiteboardManager.getInstance()
                val toolType = manager.toolType
                // Dispatches by tool code: 1, 4, 8 and 16 draw, 32 selects and drags, 64 erases,
                // 128 edits pen points and 512 places the custom image. Other codes do nothing but
                // are still consumed.
                when (toolType) {
                    1,
                    4,
                    8,
                    16 -> {
                        handleBrushTouch(event, toolType)
                        invalidate()
                    }

                    32 -> {
                        handleSelectorTouch(event, toolType)
                        invalidate()
                    }

                    64 -> {
                        eraseTouchedGraphs(event)
                        invalidate()
                    }

                    128 -> {
                        handleShapeTouch(event, toolType)
                        invalidate()
                    }

                    512 -> {
                        handleBitmapTouch(event, toolType)
                        invalidate()
                    }

                }

            }
            // Updated after the handler runs, so the drag branch sees the delta from the previous
            // accepted event.
            this.prevX = this.currentX
            this.prevY = this.currentY
        }
        return true
    }


    /**
     * Picks the last matching text in the zOrder-sorted list, which is the topmost one under the
     * tap. It sets the caret at the tap's x and opens the dialog in edit mode.
     */
    inner class DoubleClickListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            graphs.asSequence()
                .filter { it.type == BaseWhiteboardGraph.GraphType.TEXT }
                .map { it as TextGraph }
                .lastOrNull { it.bounds.contains(e.x, e.y) }
                ?.let { graph ->
                    graph.setCaretX(e.x)
                    showInputDialog(graph, false)
                    invalidate()
                }
            return true
        }
    }

    /**
     * If neither the stored activity nor the view's own context is an AppCompatActivity, no dialog
     * is shown.
     */
    private fun showInputDialog(textGraph: TextGraph, isCreating: Boolean) {
        ((activityContext as? AppCompatActivity) ?: (context as? AppCompatActivity))?.also { activity ->
            inputDialog.show(activity.supportFragmentManager, "", textGraph, isCreating)
        }
    }

    /**
     * Clears only local graphs and the selection; penGraphs and the canvas stay as they are.
     */
    fun clearViewGraphs() {
        Logger.i(Logger.KEY_VIEW, "clearViewGraphs()",
            928, whiteboardViewModel.whiteboardID.toString(), "", "")

        graphs.clear()
        selectedGraphs.clear()
        startDrag = false
        invalidate()
    }

    fun dismissInputDialog() {
        inputDialog.dismiss()
    }

    /**
     * Both comparators sort by zOrder ascending and behave the same way. They cast their arguments
     * to BaseWhiteboardGraph, so they only apply to lists of graphs.
     */
    class ZOrderComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues((o as BaseWhiteboardGraph).zOrder, (o1 as BaseWhiteboardGraph).zOrder)
        }
    }

    class ZOrderSortComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues((o as BaseWhiteboardGraph).zOrder, (o1 as BaseWhiteboardGraph).zOrder)
        }
    }

    /**
     * Empties every local list. If the select tool still has a selection, it is committed on the
     * canvas and kept as the only pen graph.
     */
    fun resetGraphs() {
        clearViewGraphs()
        penGraphs.clear()
        val selection = selectTool.selection
        if (selection.id != 0L) {
            canvas!!.let { selection.commitEdit(it) }
            penGraphs.add(selection)
        }
        invalidate()
    }

    /**
     * Resetting the id to 0 makes the other methods treat the select tool as having no selection.
     */
    fun deleteSelectedPen() {
        val selection = selectTool.selection
        if (selection.id != 0L) {
            canvas!!.deleteItem(selection.id)
            selection.id = 0L
        }

        invalidate()
    }

    /**
     * Moves viewRect's origin without changing its size and shifts the select tool's selection by
     * the same delta; for example, left 0 to 30 moves it by 30. Setting offsetChanged ignores the
     * rest of the current touch gesture.
     */
    fun offsetCanvas(left: Int, top: Int) {
        val offsetX = left - viewRect.left
        val offsetY = top - viewRect.top
        viewRect.offsetTo(left, top)
        offsetChanged = true

        canvas?.also {
            val selection = selectTool.selection
            if (selection.id != 0L)
                selection.moveOnCanvas(offsetX.toFloat(), offsetY.toFloat(), it)
            invalidate()
        }
    }
}
