/*
 * Shows an image file on the whiteboard as a resizable graph: a raster file is decoded into a
 * Bitmap scaled to the shown size, while an SVG is rendered straight into its bounds and keeps a
 * blank bitmap only to hold the size. Eight handle points are kept in image-local coordinates and
 * mapped through canvasMatrix into transformedHandles, from which onDraw derives graphRange and
 * the bitmap's drawMatrix. onTouch turns a drag on a handle into a postScale about the opposite
 * handle. On release it bakes that scale into a freshly scaled bitmap and resets the matrix to a
 * plain translation. A fixed-size image has no bitmap until its first drag, which loads it at
 * handle size and grows it with the pointer; after that it resizes like any other image. Sync with
 * the shared canvas goes through beginDraw, drawTo, endDraw and editImage, and applyProperties
 * places the graph from received properties.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.ZegoFileUtil
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.abs
import kotlin.math.min

/**
 * filePath is read again on every resize; isSizeFixed chooses between laying the image out now at
 * its intrinsic size and waiting for a drag; position is stored as pos() and becomes the top-left
 * of the first layout.
 */
class ImageGraph(
    private val filePath: String,
    private var isSizeFixed: Boolean,
    position: PointF
) : BaseWhiteboardGraph() {
    private val TAG = "BitmapGraph"
    private var url = ""
    private var hash = ""
    private val defaultWidth = 512
    private val defaultHeight = 512

    private var bitmap: Bitmap? = null

    /**
     * Maps the image's local handle points onto the canvas.
     */
    private val canvasMatrix = Matrix()

    /**
     * Matrix used to draw the bitmap: the scale of @canvasMatrix, translated to the top-left handle.
     */
    private val drawMatrix = Matrix()


    /**
     * Index into handlePoints of the handle being dragged, or -1 while no handle is chosen;
     * cleared on ACTION_DOWN and set either by hit-testing or by the first moves of a drag.
     */
    private var activeHandle = 0

    /**
     * Gives for each handle the index of the handle opposite it (i to 7 - i): corners 0/7 and 2/5,
     * edge midpoints 1/6 and 3/4; the opposite handle is the fixed point of a resize.
     */
    private val handleIndexMap = intArrayOf(7, 6, 5, 4, 3, 2, 1, 0)


    /**
     * Scratch buffers reused by mapPoint and readScaleX/readScaleY so that per-frame and per-move
     * calls allocate nothing.
     */
    private val tmpPoints = FloatArray(2)
    private val matrixValues = FloatArray(9)
    private val touchPoint = PointF()
    /**
     * Set from a touch that grabbed a handle, or from a fixed-size drag past the threshold, until
     * ACTION_UP/CANCEL; onTouch scales only while it is set, and the release rebuilds the bitmap
     * only if it was set.
     */
    private var isDraging = false
    /**
     * Makes the fixed-size layout in refreshBounds run only on the first move past the threshold
     * in a gesture; reset on every ACTION_DOWN.
     */
    private var firstMove = true
    private var isBitmapFile = false
    private var isSvgFile = false
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Side in pixels of a drawn handle square; also the core of the hit box, the minimum image
     * side while resizing and the starting size of a fixed-size image.
     */
    private var handleSize = 12f
    /**
     * False only for an SVG that gave no width and was laid out at the default size; commitEdit
     * reports the bounds only in that case.
     */
    private var hasDocumentWidth = true

    /**
     * Handle points in image coordinates and their positions on the canvas
     */
    private val handlePoints = Array(8) { PointF() }
    /**
     * Canvas positions of handlePoints, refreshed from canvasMatrix in onDraw, refreshBounds,
     * applyProperties and on release, so after a translate they lag the matrix until one of these
     * runs.
     */
    private val transformedHandles = Array(8) { PointF() }
    private var svg: SVG? = null

    init {
        setDrawType(BaseWhiteboardGraph.GraphType.BITMAP)

        // get bitmap size
        val options = BitmapFactory.Options()
        // Decoding bounds only reads the header and allocates no pixels; a file BitmapFactory
        // cannot read leaves outWidth at -1, which sends it to the SVG parser.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        if (options.outWidth != -1) {
            isBitmapFile = true
            isSvgFile = false
            imageWidth = options.outWidth
            imageHeight = options.outHeight
        } else {
            // Use Svg
            val ins: FileInputStream = FileInputStream(filePath)
            try {
                // A parse failure leaves svg null, which initSvgDimensions treats as an
                // unrecognised file at the default size; the stream is closed either way.
                svg = SVG.getFromInputStream(ins)
            } catch (e: Exception) {
                // Failed to parse SVG
            } finally {
                try {
                    ins.close()
                } catch (e: IOException) {}
            }

            // Check if SVG has width and height attributes
            initSvgDimensions()
        }

        // pos() must be set before refreshBounds, which translates the layout to it.
        pos().set(position.x, position.y)

        // A fixed-size image is laid out once it is dragged
        if (!isSizeFixed) {
            refreshBounds()
        }
    }

    /**
     * Distance from pos() to the current top-left handle, which drifts away from pos() as the
     * image is translated or resized about another handle.
     */
    override fun offsetY(): Float {
        return getTopLeftHandle().y - pos().y
    }

    override fun offsetX(): Float {
        return getTopLeftHandle().x - pos().x
    }

    /**
     * Only the matrix moves; transformedHandles and graphRange catch up on the next onDraw or
     * handle remap.
     */
    override fun translate(dx: Float, dy: Float) {
        canvasMatrix.postTranslate(dx, dy)
    }

    /**
     * canvasMatrix only ever receives scales and translations here, so this entry is the real
     * horizontal factor, and it is negative if the image has been mirrored.
     */
    private fun readScaleX(matrix: Matrix): Float {
        matrix.getValues(matrixValues)
        // MSCALE_X
        return matrixValues[0]
    }

    private fun readScaleY(matrix: Matrix): Float {
        matrix.getValues(matrixValues)
        // MSCALE_Y
        return matrixValues[4]
    }

    /**
     * @param width @param height Specify the size of the bitmap
     */
    private fun loadBitmap(filePath: String, width: Int, height: Int): Bitmap {
        val bitmap: Bitmap
        if (isBitmapFile) {
            val array = ZegoFileUtil.getByteArrayFromFile(filePath)
            // Bytes 1 to 3 of a PNG signature spell PNG; only then is the alpha-capable ARGB_8888
            // chosen, and other formats use the smaller RGB_565, which has no alpha channel.
            val isPng = (array[1].toInt().toChar() == 'P') && (array[2].toInt().toChar() == 'N') && (array[3].toInt().toChar() == 'G')

            val options = BitmapFactory.Options()
            options.inPreferredConfig = if (isPng) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565

            bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(filePath, options), width, height, true)
        } else {
            // Blank bitmap for SVG or unreadable files
            val bitmapConfig: Bitmap.Config = if (isSvgFile) {
                Bitmap.Config.ARGB_8888 // SVG uses ARGB_8888
            } else {
                Bitmap.Config.RGB_565 // Default fallback
            }

            bitmap = Bitmap.createBitmap(width, height, bitmapConfig)
        }

        // Integer megabytes, so any bitmap under 1 MB is logged as 0.
        val bms = bitmap.byteCount / 1024 / 1024
        Logger.i(
            Logger.KEY_VIEW,
            "decodeBitmapFromPathSync()",
            529,
            "",
            "",
            "bitmap size:${bitmap.width}*${bitmap.height} memory:${bms} M"
        )
        return bitmap
    }

    override fun drawTo(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        // The image is sent by url and hash; the local file and bitmap play no part here.
        whiteboardCanvas.addImage(url, hash, x, y)
    }

    override fun endDraw(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        whiteboardCanvas.endDraw()
    }

    override fun beginDraw(x: Int, y: Int, whiteboardCanvas: ZegoWhiteboardCanvas) {
        // The id returned by the shared canvas becomes this graph's id, which editOnCanvas and
        // commitEdit later pass to editImage.
        setGraphId(whiteboardCanvas.beginDraw(drawType().value, x, y))
    }

    fun editOnCanvas(whiteboardCanvas: ZegoWhiteboardCanvas) {
        // Reports graphRange, truncated to ints, as the image's new bounds; graphRange holds
        // whatever the last onDraw or refreshBounds left in it.
        whiteboardCanvas.editImage(
            graphId(),
            graphRange.left.toInt(),
            graphRange.top.toInt(),
            graphRange.right.toInt(),
            graphRange.bottom.toInt()
        )
    }

    /**
     * For painting commands
     */
    override fun onDraw(canvas: Canvas, paint: Paint) {
        // Handles are remapped every frame, so changes that translate or onTouch make to
        // canvasMatrix show up here.
        for (i in this.handlePoints.indices) {
            mapPoint(canvasMatrix, this.transformedHandles[i], handlePoints[i])
        }

        val topLeftHandle = getTopLeftHandle()
        val bottomRightHandle = getBottomRightHandle()

        // drawMatrix keeps only the size of the scale and starts at the top-left handle, so a
        // mirrored canvasMatrix still draws the bitmap upright inside graphRange. Example: a
        // 200x100 bitmap with scale 1.5 and translate (10, 20) is drawn from (10, 20) at 300x150.
        drawMatrix.reset()
        val scaleX: Float = abs(readScaleX(canvasMatrix))
        val scaleY: Float = abs(readScaleY(canvasMatrix))
        drawMatrix.setScale(scaleX, scaleY)
        drawMatrix.postTranslate(topLeftHandle.x, topLeftHandle.y)

        // graphRange is the box that editOnCanvas and commitEdit send, and its size becomes the
        // bitmap size on release.
        graphRange.set(
            topLeftHandle.x, topLeftHandle.y,
            bottomRightHandle.x, bottomRightHandle.y
        )

        if (isSvgFile) {
            svg?.let {
                // save state
                canvas.save()
                // initSvgDimensions set the SVG to 100% width and height with STRETCH, so it fills
                // graphRange whatever the aspect ratio; the clip keeps any overflow inside the
                // box.
                canvas.clipRect(graphRange)
                // Render SVG into the graph range
                it.renderToCanvas(canvas, graphRange)
                // restore state
                canvas.restore()
            }
        } else {
            // After a release the bitmap already has graphRange's size and canvasMatrix has scale
            // 1, so drawMatrix is then a pure translation.
            bitmap?.let { canvas.drawBitmap(it, drawMatrix, null) }
        }
    }

    private fun mapPoint(matrix: Matrix, dst: PointF, src: PointF) {
        tmpPoints[0] = src.x
        tmpPoints[1] = src.y
        matrix.mapPoints(tmpPoints)
        dst.set(tmpPoints[0], tmpPoints[1])
    }

    /**
     * Selection frame dragging judgment touch inside the range
     * A touch slop is added around each handle.
     */
    private val touchSlop = 24
    /**
     * The hit box is a square centred on the handle that reaches handleSize / 2 + touchSlop each
     * way, with open bounds; with the defaults 12 and 24, a touch counts when it is less than 30
     * px from the handle on both axes.
     */
    private fun isTouchingHandle(event: MotionEvent, handle: PointF): Boolean {
        val left = handle.x - handleSize / 2 - touchSlop
        val right = handle.x + handleSize / 2 + touchSlop
        val top = handle.y - handleSize / 2 - touchSlop
        val bottom = handle.y + handleSize / 2 + touchSlop
        return (event.x > left && event.x < right) && (event.y > top && event.y < bottom)
    }

    fun setHandleSize(size: Float) {
        handleSize = size
    }

    /**
     * Pointer action
     */
    override fun onTouch(event: MotionEvent) {
        touchPoint.set(event.x, event.y)
        // ACTION_DOWN clears the previous gesture; a resizable image then grabs the lowest-index
        // handle whose hit box holds the touch, while a fixed-size image waits for movement.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            firstMove = true
            activeHandle = -1
            if (!isSizeFixed) {
                for (i in transformedHandles.indices) {
                    if (isTouchingHandle(event, transformedHandles[i])) {
                        activeHandle = i
                        isDraging = true
                        break
                    }
                }
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            // If the size is fixed and you drag it, then you must load the bitmap first
            if (isSizeFixed) {
                // A fixed-size image starts dragging only once the pointer is more than 8 px from
                // the start on both axes; the first such move loads the bitmap at handle size
                // through refreshBounds.
                val dx = abs(currentX() - startX())
                val dy = abs(currentY() - startY())
                if (dx > 8 && dy > 8) {
                    if (firstMove) {
                        refreshBounds()
                        isDraging = true
                        drawMatrix.set(canvasMatrix)
                    }
                    firstMove = false
                }
            }
            // With no bitmap yet (a fixed-size image below the threshold), moves change nothing.
            bitmap?.let { bmp ->
                if (isDraging) {
                    // When no handle is chosen, the drag direction picks the corner that moves:
                    // right and down selects 7, so the image grows from its top-left. The event
                    // then returns without scaling, and a move with dx or dy exactly 0 leaves the
                    // handle unset.
                    if (activeHandle == -1) {
                        val dx = event.x - startX()
                        val dy = event.y - startY()

                        if (dx > 0 && dy > 0) {
                            activeHandle = 7
                        } else if (dx < 0 && dy > 0) {
                            activeHandle = 5
                        } else if (dx > 0 && dy < 0) {
                            activeHandle = 2
                        } else if (dx < 0 && dy < 0) {
                            activeHandle = 0
                        }
                        return
                    }

                    // Signed pointer travel along each axis, oriented so that moving a handle
                    // outward is positive: right-side handles 2, 4, 7 use +dx, left-side 0, 3, 5
                    // use -dx and middle handles 1, 6 ignore x. The y axis works the same way,
                    // with bottom handles 5, 6, 7 and top handles 0, 1, 2.
                    var scaleX = 0f
                    var scaleY = 0f
                    if (activeHandle == 2 || activeHandle == 4 || activeHandle == 7) {
                        scaleX = event.x - startX()
                    } else if (activeHandle == 1 || activeHandle == 6) {
                        scaleX = 0f
                    } else {
                        scaleX = startX() - event.x
                    }
                    if (activeHandle == 5 || activeHandle == 6 || activeHandle == 7) {
                        scaleY = event.y - startY()
                    } else if (activeHandle == 3 || activeHandle == 4) {
                        scaleY = 0f
                    } else {
                        scaleY = startY() - event.y
                    }

                    val width = bmp.width.toFloat()
                    val height = bmp.height.toFloat()
                    // Target total scale relative to the bitmap's pixel size. A resizable image
                    // uses 1 + travel / size: a 200 px wide bitmap dragged 50 px outward gives
                    // 1.25. A fixed-size image uses travel / size, so the shown side equals the
                    // drag distance: 100 px over a 512 px image gives about 0.195.
                    val moveScaleX = if (isSizeFixed) (scaleX / width) else 1 + (scaleX / width)
                    val moveScaleY = if (isSizeFixed) (scaleY / height) else 1 + (scaleY / height)
                    // Corner handles on a resizable image keep the aspect ratio by using the
                    // smaller factor; edge handles and fixed-size drags scale each axis on its
                    // own.
                    if ((activeHandle == 0 || activeHandle == 2 || activeHandle == 5 || activeHandle == 7) && !isSizeFixed) {
                        scaleX = min(moveScaleX, moveScaleY).toFloat()
                        scaleY = min(moveScaleX, moveScaleY).toFloat()
                    } else {
                        scaleX = moveScaleX
                        scaleY = moveScaleY
                    }

                    val absX = (bmp.width * abs(scaleX))
                    val absY = (bmp.height * abs(scaleY))
                    // The resize is skipped while either side would be no larger than handleSize;
                    // abs lets a negative, mirroring factor through if the resulting size is large
                    // enough.
                    if (absX > handleSize && absY > handleSize) {
                        val focus =
                            transformedHandles[handleIndexMap[activeHandle]]

                        // Dividing by the current scale turns the target total into an increment:
                        // a target of 1.25 with the matrix at 1.1 posts about 1.136. Scaling about
                        // the opposite handle, as last mapped in onDraw, keeps that handle still
                        // on screen.
                        scaleX /= readScaleX(canvasMatrix)
                        scaleY /= readScaleY(canvasMatrix)
                        canvasMatrix.postScale(scaleX, scaleY, focus.x.toFloat(), focus.y.toFloat())
                    }
                    Log.d(
                        TAG,
                        "ACTION_MOVE() called with:111 graphRange = $graphRange,canvasMatrix:${canvasMatrix}"
                    )
                }
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // On release the scale is baked into pixels: the bitmap is rebuilt at graphRange's
            // size, canvasMatrix becomes a plain translation to the old top-left and the handles
            // take the new size, so the next drag measures from scale 1.
            if (isDraging && bitmap != null) {
                // firstHandle is an element of transformedHandles, so it must be read before
                // updateHandles overwrites it.
                val firstHandle = getTopLeftHandle()
                bitmap = loadBitmap(
                    filePath,
                    graphRange.width().toInt(),
                    graphRange.height().toInt()
                )
                canvasMatrix.reset()
                canvasMatrix.setTranslate(firstHandle.x.toFloat(), firstHandle.y.toFloat())
                updateHandles(graphRange.width(), graphRange.height())
                for (i in transformedHandles.indices) {
                    mapPoint(canvasMatrix, transformedHandles[i], handlePoints[i])
                }
                Log.d(
                    TAG,
                    "ACTION_UP() called with:222 graphRange = $graphRange,canvasMatrix:${canvasMatrix}"
                )
            }
            // Once the image has been laid out it always resizes through its handles.
            if (bitmap != null) {
                isSizeFixed = false
            }
            isDraging = false
        }
    }

    /**
     * Places the handles in image-local coordinates, with 0 at the origin, 7 at (width, height)
     * and edge midpoints in between, and copies them unmapped into transformedHandles; callers
     * then map them through canvasMatrix.
     */
    private fun updateHandles(width: Float, height: Float) {
        // Corners and edge midpoints of the image
        handlePoints[0].set(0.0f, 0.0f)
        handlePoints[1].set(width / 2, 0.0f)
        handlePoints[2].set(width, 0.0f)
        handlePoints[3].set(0.0f, height / 2)
        handlePoints[4].set(width, height / 2)
        handlePoints[5].set(0.0f, height)
        handlePoints[6].set(width / 2, height)
        handlePoints[7].set(width, height)

        for (i in 0..<handlePoints.size) {
            transformedHandles[i].set(handlePoints[i].x, handlePoints[i].y)
        }
    }

    /**
     * Picks the handle with the largest x + y, starting from 7 and switching only on a strictly
     * larger sum, so the true bottom-right corner is still found when the image is mirrored.
     */
    private fun getBottomRightHandle(): PointF {
        var index = 7
        var maxSum = transformedHandles[7].x + transformedHandles[7].y

        for (i in transformedHandles.indices) {
            val handle =
                transformedHandles[i]
            val sum = handle.x + handle.y
            if (maxSum < sum) {
                maxSum = sum
                index = i
            }
        }
        return transformedHandles[index]
    }

    /**
     * Mirror of getBottomRightHandle: the smallest x + y, starting from 0.
     */
    private fun getTopLeftHandle(): PointF {
        var index = 0
        var minSum = transformedHandles[0].x + transformedHandles[0].y

        for (i in transformedHandles.indices) {
            val handle =
                transformedHandles[i]
            val sum = handle.x + handle.y
            if (minSum > sum) {
                minSum = sum
                index = i
            }
        }

        return transformedHandles[index]
    }

    /**
     * A fixed-size image can be drawn only after its first drag has loaded the bitmap.
     */
    override fun isDrawable(): Boolean {
        return !isSizeFixed || (bitmap != null)
    }

    /**
     * Lays the image out at pos(): a resizable image appears at its intrinsic size, while a
     * fixed-size one is scaled to a handleSize square, e.g. 12 / 512 is about 0.023. setScale
     * replaces the matrix only in the fixed case; otherwise the translation is posted onto the
     * current matrix.
     */
    private fun refreshBounds() {
        bitmap = loadBitmap(filePath, imageWidth, imageHeight)

        updateHandles(imageWidth.toFloat(), imageHeight.toFloat())

        if (isSizeFixed) {
            // A fixed-size image starts at the handle size
            canvasMatrix.setScale(
                (handleSize / imageWidth),
                (handleSize / imageHeight)
            )
        }

        canvasMatrix.postTranslate(pos().x, pos().y)

        for (i in handlePoints.indices) {
            mapPoint(canvasMatrix, transformedHandles[i], handlePoints[i])
        }
        val handle = getTopLeftHandle()
        val bottomHandle = getBottomRightHandle()
        graphRange.set(handle.x, handle.y, bottomHandle.x, bottomHandle.y)
    }


    /**
     * Places the graph from received properties: the size comes from the begin and end points, and
     * the position is pointBegin plus the offset in the properties' pos. The bitmap is rebuilt
     * only if one exists and its size differs, so a fixed-size image that was never loaded still
     * has none.
     */
    fun applyProperties(
        graphicProperties: ZegoWhiteboardGraphicProperties,
        pointBegin: Point,
        pointEnd: Point,
        url: String,
        hash: String
    ) {
        val width: Int = abs(pointEnd.x - pointBegin.x)
        val height: Int = abs(pointEnd.y - pointBegin.y)
        bitmap?.let {
            if (it.width != width || it.height != height) {
                bitmap = loadBitmap(filePath, width, height)
            }
        }
        canvasMatrix.reset()
        canvasMatrix.setTranslate(pointBegin.x.toFloat(), pointBegin.y.toFloat())
        setSource(url, hash)
        updateHandles(width.toFloat(), height.toFloat())
        setColor(graphicProperties.color())
        setSize(graphicProperties.size().toFloat())
        setZOrder(graphicProperties.zOrder())
        // This is posted after setTranslate, so the offset adds to pointBegin.
        translate((graphicProperties.pos().x).toFloat(), graphicProperties.pos().y.toFloat())

        for (i in handlePoints.indices) {
            mapPoint(canvasMatrix, transformedHandles[i], handlePoints[i])
        }
    }

    fun setSource(url: String,hash: String) {
        this.url = url
        this.hash = hash
    }

    fun isDraging(): Boolean {
        return isDraging
    }

    /**
     * Draw this image's box and handles.
     */
    fun drawHandles(canvas: Canvas, paint: Paint) {
        // Only colour and style are restored at the end; the stroke width keeps the value set
        // here.
        val preColor = paint.color
        val preStyle = paint.style

        // draw border
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#b0b3b8")
        paint.strokeWidth = strokeWidth().toFloat()
        val topLeftHandle = getTopLeftHandle()
        val bottomRightHandle = getBottomRightHandle()
        // The border sits half a handle outside the image box on every side.
        canvas.drawRect(
            topLeftHandle.x - handleSize / 2,
            topLeftHandle.y - handleSize / 2,
            bottomRightHandle.x + handleSize / 2,
            bottomRightHandle.y + handleSize / 2,
            paint
        )

        // Draw handles
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth().toFloat()
        // Each handle is a handleSize square, with half-size offsets for edge midpoints, placed
        // outside the image at its corner or edge: corner 0 spans from (x - handleSize, y -
        // handleSize) to (x, y). This pass fills the squares.
        for (i in handlePoints.indices) {
            var left = 0f
            var right = 0f
            var top = 0f
            var bottom = 0f

            when (i) {
                0 -> { // left top
                    val imageRectBorder = handleSize
                    left = -imageRectBorder
                    top = -imageRectBorder
                }
                1 -> { // top center
                    val imageRectBorder = handleSize
                    left = -imageRectBorder / 2
                    right = -left
                    top = -imageRectBorder
                }
                2 -> { // right top
                    val imageRectBorder = handleSize
                    right = imageRectBorder
                    top = -imageRectBorder
                }
                3 -> { // left center
                    val imageRectBorder = handleSize
                    left = -imageRectBorder
                    top = -imageRectBorder / 2
                    bottom = -top
                }
                4 -> { // right center
                    val imageRectBorder = handleSize
                    right = imageRectBorder
                    top = -imageRectBorder / 2
                    bottom = -top
                }
                5 -> { // left bottom
                    val imageRectBorder = handleSize
                    left = -imageRectBorder
                    bottom = imageRectBorder
                }
                6 -> { // bottom center
                    val imageRectBorder = handleSize
                    left = -imageRectBorder / 2
                    right = -left
                    bottom = imageRectBorder
                }
                7 -> { // right bottom
                    val imageRectBorder = handleSize
                    right = imageRectBorder
                    bottom = imageRectBorder
                }
            }

            val x = transformedHandles[i].x
            val y = transformedHandles[i].y
            canvas.drawRect(x + left, y + top, x + right, y + bottom, paint)
        }

        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#b0b3b8")
        paint.strokeWidth = strokeWidth().toFloat()
        // Same rectangles as the fill pass, outlined in the border colour.
        for (i in handlePoints.indices) {
            var left = 0f
            var right = 0f
            var top = 0f
            var bottom = 0f
            when (i) {
                0 -> { // Upper left corner
                    val imageRectBorder = handleSize
                    left = -imageRectBorder
                    top = left
                }
                1 -> { // Above center
                    val imageRectBorder = handleSize
                    top = -imageRectBorder
                    right = imageRectBorder / 2
                    left = top / 2
                }
                2 -> { // Upper right corner
                    val imageRectBorder = handleSize
                    right = imageRectBorder
                    top = -imageRectBorder
                }
                3 -> { // In the left
                    val imageRectBorder = handleSize
                    left = -imageRectBorder
                    top = -imageRectBorder / 2
                    bottom = -top
                }
                4 -> { // Right center
                    val imageRectBorder = handleSize
                    right = imageRectBorder
                    top = -imageRectBorder / 2
                    bottom = -top
                }
                5 -> { // Lower left corner
                    val imageRectBorder = handleSize
                    left = -imageRectBorder
                    bottom = imageRectBorder
                }
                6 -> { // Below center
                    val imageRectBorder = handleSize
                    bottom = imageRectBorder
                    left = -bottom / 2
                    right = bottom / 2
                }
                7 -> { // Lower right corner
                    val imageRectBorder = handleSize
                    right = imageRectBorder
                    bottom = imageRectBorder
                }
                else -> {
                    // do nothing
                }
            }

            canvas.drawRect(
                transformedHandles[i].x + left,
                transformedHandles[i].y + top,
                transformedHandles[i].x + right,
                transformedHandles[i].y + bottom,
                paint
            )
        }

        paint.color = preColor
        paint.style = preStyle
    }

    /**
     * Get image's intrinsic size
     */
    private fun initSvgDimensions() {
        // A parsed SVG takes its intrinsic size from its document width and height; if it has no
        // view box, one is set so that the percentage sizing below can scale the drawing.
        svg?.let {
            isSvgFile = true
            isBitmapFile = false
            if (it.documentWidth != -1f) {
                hasDocumentWidth = true
                imageWidth = it.documentWidth.toInt()
                imageHeight = it.documentHeight.toInt()
                if (it.documentViewBox == null) {
                    val w = it.documentWidth
                    val h = it.documentHeight
                    it.setDocumentViewBox(0f, 0f, w, h)
                }
            } else {
                // documentWidth is -1 when the SVG states no width; such a file is laid out at
                // 512x512 and gets a 1024x1024 view box if it has none.
                hasDocumentWidth = false
                imageWidth = defaultWidth
                imageHeight = defaultHeight
                if (it.documentViewBox == null) {
                    // if not, use default view box
                    it.setDocumentViewBox(0f, 0f, 1024f, 1024f)
                }
            }

            // set view box to scale image to fill view
            it.setDocumentWidth("100%")
            it.setDocumentHeight("100%")
            it.documentPreserveAspectRatio = PreserveAspectRatio.STRETCH
        } ?: run {
            // Neither format was recognised: the file gets the default size and, through
            // loadBitmap, a blank bitmap, and isLoaded reports false.
            isSvgFile = false
            isBitmapFile = false
            imageWidth = defaultWidth
            imageHeight = defaultHeight
        }
    }

    fun commitEdit(whiteboardCanvas: ZegoWhiteboardCanvas) {
        // Only an SVG without an intrinsic width reports its bounds here; editOnCanvas sends the
        // same call without this condition.
        if (isSvgFile && !hasDocumentWidth) {
            whiteboardCanvas.editImage(
                graphId(),
                graphRange.left.toInt(),
                graphRange.top.toInt(),
                graphRange.right.toInt(),
                graphRange.bottom.toInt()
            )
        }
    }

    fun isLoaded(): Boolean {
        // True once the file was recognised as a decodable image or a parsed SVG; stays false for
        // unreadable files.
        return isBitmapFile || isSvgFile
    }
}
