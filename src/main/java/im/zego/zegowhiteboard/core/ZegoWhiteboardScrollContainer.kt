/*
 * Hosts a whiteboard content view inside a scroll view picked from the board's aspect ratio, keeps
 * the scroll position in sync with the WMC layer as fractions of content size, and routes touches
 * between scrolling, zooming and drawing. onMeasure sizes the content to cover the viewport,
 * chooses the vertical or horizontal host on the first pass and wires the zoom controller's
 * listeners; scrollToInner2 does nothing until that pass has set sizeSetToSdk. Local scrolls go
 * from the host's onScrollChanged to dispatchScrollChanged and the scroll listener. After a finger
 * lifts, a settle task waits for the scroll to stop before notifySdkToScroll reports it, while
 * moves from elsewhere arrive through onScrollCanvas, onCanvasScrolled2 and scrollToPage. Both
 * hosts share one touch routing, gated either by enableUserOperation or by the operation-mode
 * bitmask, and whichever of those is set first disables the other.
 */
package im.zego.zegowhiteboard.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties

import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageType
import im.zego.zegowhiteboard.callback.IZegoWhiteboardAddImageListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewAnimationListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScaleListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScrollListener
import im.zego.zegowhiteboard.model.ZegoFileInfoModel
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.core.WhiteboardManager as WMC

import java.io.File

import kotlin.math.abs

/**
 * A FrameLayout sized by wrapLayoutParams whose single child, added in the first onMeasure, is one
 * scroll host, which in turn holds contentView.
 */
class ZegoWhiteboardScrollContainer(context: Context, private val contentView: ZegoWhiteboardContentView) :
    FrameLayout(context) {
    /**
     * Both hosts are built up front, but only the one chosen in onMeasure is attached; each
     * creates its own CanvasZoomController, and scaleHelper ends up pointing at the attached
     * host's controller.
     */
    private val verticalScrollHost = VerticalScrollHost(this, context)
    private val horizontalScrollHost = HorizontalScrollHost(this, context)

    /**
     * Last scroll position as fractions of the content size, written by dispatchScrollChanged;
     * e.g. scrollX 500 over a 2000 px wide content gives 0.25. These values, not the model's, are
     * what notifyScrollPosition sends.
     */
    var horizontalPercent = 0f
    var verticalPercent = 0f

    /**
     * Exclusive with setWhiteboardOperationMode: the setter records that it was called even when
     * it loses, and once the mode bitmask has been set a new value is only logged as an error and
     * the field keeps its old value.
     */
    var enableUserOperation = true
        set(value) {
            userSetEnableUserOperation = true
            if (userSetWhiteboardOperationMode) {
                Logger.e(Logger.KEY_VIEW, "setWhiteboardOperationMode()", 89, getWhiteboardID(), "", "already called setWhiteboardOperationMode(). enableUserOperation = $value", true)
            } else {
                field = value
                Logger.i(Logger.KEY_VIEW, "enableUserOperation()", 60, getWhiteboardID(), "", "enableUserOperation = $value")
            }
        }

    /**
     * Record which of the two operation APIs has been called; whichever runs first turns the other
     * into a logged no-op for the life of this container.
     */
    var userSetEnableUserOperation = false
    var userSetWhiteboardOperationMode = false
    /**
     * Built by setWhiteboardOperationMode; while it is null, the hosts fall back to
     * enableUserOperation for their draw and pan decisions.
     */
    private var operationModel: WhiteboardOperationModel? = null

    /**
     * Taken from the host chosen in onMeasure, so it is null before the first measure, and the
     * getters below then report scale 1 and zero offsets.
     */
    private var scaleHelper: CanvasZoomController? = null

    var mScrollListener: IZegoWhiteboardViewScrollListener? = null
    var mAnimationListener: IZegoWhiteboardViewAnimationListener? = null
    var mScaleListener: IZegoWhiteboardViewScaleListener? = null

    /**
     * Set at the end of each onMeasure, after the viewport size has been pushed through
     * setViewportSize2; scrollToInner2 ignores requests until then, because the content width and
     * height are not valid before.
     */
    private var sizeSetToSdk = false

    /**
     * fullLayoutParams make the host fill this container; wrapLayoutParams are the container's own
     * params, centered WRAP_CONTENT until setVisibleRegion overwrites width and height, which also
     * changes how onMeasure reads the parent size.
     */
    private val fullLayoutParams = LayoutParams(-1, -1)
    private val wrapLayoutParams = LayoutParams(-2, -2).apply {
        gravity = Gravity.CENTER
    }

    init {
        setLayoutParams(wrapLayoutParams)
    }

    /**
     * Minimum movement in pixels from the ACTION_DOWN scroll offset that a settled gesture must
     * exceed before its position is reported, so a 1 px jitter is not sent.
     */
    private val settleThreshold = 1

    val whiteboardViewModel: ZegoWhiteboardViewModel
        get() = contentView.whiteboardViewModel

    val scaleFactor: Float
        get() = scaleHelper?.scale ?: 1.0f

    val scaleOffsetX: Float
        get() = scaleHelper?.tranX ?: 0.0f

    val scaleOffsetY: Float
        get() = scaleHelper?.tranY ?: 0.0f

    /**
     * Drops the content view's drawn graphs when the view leaves the window; onVisibilityChanged
     * and onSizeChanged later request current graphics again through loadCurrentGraphics2.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshContent()
    }

    /**
     * Disables touch handling in the zoom controller; the hosts turn it back on at the next
     * ACTION_DOWN or finger up when drawing is allowed.
     */
    private fun resetScaleHelper() {
        scaleHelper?.setTouchDisabled(true)
    }

    /**
     * Sends a local scroll to WMC.scrollCanvas2 together with an empty H5 extra. When
     * scrollCanvas2 returns zero or less, the view snaps back to the position stored in the model,
     * so the screen does not keep a position the WMC layer did not take. currentStep defaults to 1
     * on the settle path.
     */
    private fun notifySdkToScroll(horizontalPercent: Float, verticalPercent: Float, currentStep: Int = 1) {
        Logger.i(Logger.KEY_VIEW, "notifySDKToScroll()", 247, getWhiteboardID(), "", "horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, currentStep = $currentStep")
        val model = contentView.whiteboardViewModel
        val whiteboardID = model.whiteboardID
        val scrollContent = WMC.scrollCanvas2(whiteboardID, horizontalPercent, verticalPercent, currentStep)
        WMC.appendH5Extra2(whiteboardID, "")
        if (scrollContent <= 0) {
            scrollToInner2(model.horizontalScrollPercent, model.verticalScrollPercent, model.pptStep)
        }
    }

    /**
     * Called by both hosts on every scroll offset change, including changes made through scrollTo;
     * converts pixels to fractions of the content size, moves the canvas drawing origin, then
     * informs the scroll listener. Example: scrollY 960 in a 3840 px tall content gives
     * verticalPercent 0.25.
     */
    private fun dispatchScrollChanged(scrollX: Int, scrollY: Int) {
        horizontalPercent = scrollX.toFloat() / contentView.width.toFloat()
        verticalPercent = scrollY.toFloat() / contentView.height.toFloat()
        contentView.offsetCanvas(scrollX, scrollY)
        Logger.i(Logger.KEY_VIEW, "onCBScrollChanged()", 94, getWhiteboardID(), "", "scrollX = $scrollX, scrollY = $scrollY")
        mScrollListener?.onScroll(horizontalPercent, verticalPercent)
    }

    /**
     * Converts fractions back to pixels and scrolls the attached host, e.g. 0.25 of 3840 gives
     * scrollY 960, with toInt truncating. Nothing happens before the first onMeasure, and
     * currentStep is only logged. A platform scroll view reports onScrollChanged only when the
     * offset really moves.
     */
    private fun scrollToInner2(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        Logger.i(Logger.KEY_VIEW, "scrollToInner()", 220, getWhiteboardID(), "", "isSizeSetToSDK:$sizeSetToSdk,horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, currentStep = $currentStep")
        if (sizeSetToSdk) {
            val scrollX: Int = (horizontalPercent * contentView.width).toInt()
            val scrollY: Int = (verticalPercent * contentView.height).toInt()
            getChildAt(0).scrollTo(scrollX, scrollY)
        }
    }

    /**
     * The ID as a string for logging; onVisibilityChanged and onSizeChanged parse it back to Long
     * for loadCurrentGraphics2.
     */
    private fun getWhiteboardID() = contentView.whiteboardViewModel.whiteboardID.toString()

    fun refreshContent() {
        contentView.clearViewGraphs()
    }

    /**
     * Used by the settle tasks to report the container's own last percents with the default step.
     */
    private fun notifyScrollPosition() {
        notifySdkToScroll(horizontalPercent, verticalPercent)
    }

    /**
     * Result callback for a scroll: the position always comes from the model, and the arguments
     * are only logged. For file type 512, a model position that maps to the same pixels as the
     * container's current percents gets no onScrollChanged from scrollTo, so the listener is
     * called here directly. Example: with width 2000, a current 0.25 and a model 0.2501 both give
     * 500.
     */
    fun onScrollCanvas(errorCode: Int, horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        val model = contentView.whiteboardViewModel
        scrollToInner2(model.horizontalScrollPercent, model.verticalScrollPercent, model.pptStep)
        Logger.i(Logger.KEY_VIEW, "onScrollCanvas()", 383, getWhiteboardID(), "", "horizontalPercent=$horizontalPercent, verticalPercent=$verticalPercent, currentStep=$currentStep, model=$model")
        if (model.fileInfo.fileType == 512) {
            val scrollX = (this.horizontalPercent * this.contentView.width).toInt()
            val scrollY = (this.verticalPercent * this.contentView.height).toInt()
            val newScrollX = (model.horizontalScrollPercent * this.contentView.width).toInt()
            val newScrollY = (model.verticalScrollPercent * this.contentView.height).toInt()
            if (scrollX == newScrollX && scrollY == newScrollY) {
                this.mScrollListener?.onScroll(model.horizontalScrollPercent, model.verticalScrollPercent)
            }
        }
        contentView.clearViewGraphs()
    }

    /**
     * Any visibility change disables zoom touch at once, and the rest is posted to run after the
     * current dispatch. On hiding, view graphs and the text input are dropped; in every case the
     * model's scroll position is reapplied and graphics for the container's percents are
     * requested.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Logger.i(Logger.KEY_VIEW, "onVisibilityChanged()", 475, getWhiteboardID(), "", "visibility = $visibility")
        resetScaleHelper()
        post {
            if (visibility != View.VISIBLE) {
                refreshContent()
                hideTextInput()
            }
            val whiteboardModel = whiteboardViewModel
            scrollToInner2(whiteboardModel.horizontalScrollPercent, whiteboardModel.verticalScrollPercent, whiteboardModel.pptStep)
            WMC.loadCurrentGraphics2(getWhiteboardID().toLong(), horizontalPercent, verticalPercent)
        }
    }

    /**
     * Posted so it runs after the new layout: growth in height clears view graphs before the model
     * position is reapplied and graphics are loaded again, while a shrink keeps them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.i(Logger.KEY_VIEW, "onSizeChanged()", 459, getWhiteboardID(), "", "w:$w,h:$h,oldw:$oldw,oldh:$oldh")
        post {
            if (h > oldh) {
                refreshContent()
            }
            val whiteboardModel = whiteboardViewModel
            scrollToInner2(whiteboardModel.horizontalScrollPercent, whiteboardModel.verticalScrollPercent, whiteboardModel.pptStep)
            WMC.loadCurrentGraphics2(getWhiteboardID().toLong(), horizontalPercent, verticalPercent)
        }
    }

    /**
     * Sizes the content to cover the viewport with the larger of the width and height scales. A
     * 16:9 board in a 1080×1920 parent gets max(67.5, 213.3) = 213.3, so the content is 3413×1920
     * and scrolls horizontally. A 9:16 board in the same parent gets 120 for both, so the content
     * is 1080×1920 and counts as vertical.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth: Int
        val parentHeight: Int
        // While the container wraps its content, the parent's measure spec sizes give the
        // viewport; after setVisibleRegion the explicit size is used instead.
        if (wrapLayoutParams.width == LayoutParams.WRAP_CONTENT) {
            parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        } else {
            parentWidth = wrapLayoutParams.width
            parentHeight = wrapLayoutParams.height
        }
        val whiteboardModel = whiteboardViewModel
        val aspectWidth: Int = whiteboardModel.aspectWidth
        val aspectHeight: Int = whiteboardModel.aspectHeight
        var scale: Float = parentWidth / aspectWidth.toFloat()
        val hScale: Float = parentHeight / aspectHeight.toFloat()
        if (scale < hScale) {
            scale = hScale
        }
        val width: Int = (aspectWidth.toFloat() * scale).toInt()
        val height: Int = (aspectHeight.toFloat() * scale).toInt()

        contentView.setCanvasSize(width, height)
        // A width within 2 px of the parent means only the height can overflow, so the vertical
        // host is used; the tolerance absorbs the toInt rounding above.
        val isVertical = abs(width - parentWidth) <= 2
        WMC.resizeWhiteboard(whiteboardModel.whiteboardID, width, height)

        // The host is chosen only on the first measure; later measures resize the content but
        // never swap orientation, even if the aspect ratio or the viewport changes.
        if (childCount == 0) {
            val target: ViewGroup = if (isVertical) verticalScrollHost else horizontalScrollHost
            scaleHelper = if (isVertical) verticalScrollHost.getZegoScaleHelper() else horizontalScrollHost.getZegoScaleHelper()
            target.addView(contentView)
            addView(target, fullLayoutParams)
            // Both listeners get the same controller, so its transform and zoom changes reach the
            // scale listener and the content view.
            scaleHelper?.run {
                setTransformListener(ScaleChangeListener(this, this@ZegoWhiteboardScrollContainer))
                setZoomListener(ScaleGestureCallback(this, this@ZegoWhiteboardScrollContainer))
            }
        }
        // The viewport size pushed to the content view and to WMC is this container's measured
        // size, read after super.onMeasure; only then is scrollToInner2 enabled.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Logger.i(Logger.KEY_VIEW, "onMeasure()", 193, getWhiteboardID(), "", "file:${whiteboardModel.fileInfo.fileName},${whiteboardModel.fileInfo.fileID},aspectWidth:$aspectWidth,aspectHeight:$aspectHeight,parentWidth:$parentWidth,parentHeight:$parentHeight,measuredWidth:${measuredWidth},measuredHeight:${measuredHeight},vertical:$isVertical,contentSize:$width,$height")
        contentView.setRectSize(measuredWidth, measuredHeight)
        WMC.setViewportSize2(whiteboardModel.whiteboardID, measuredWidth, measuredHeight)
        sizeSetToSdk = true
    }

    fun setAnimationListener(listener: IZegoWhiteboardViewAnimationListener) {
        this.mAnimationListener = listener
    }

    fun setScaleListener(listener: IZegoWhiteboardViewScaleListener?) {
        Logger.i(Logger.KEY_VIEW, "setScaleListener()", 56, getWhiteboardID(), "", "listener = $listener")
        mScaleListener = listener
    }

    fun setScrollListener(listener: IZegoWhiteboardViewScrollListener?) {
        Logger.i(Logger.KEY_VIEW, "setScrollListener()", 68, getWhiteboardID(), "", "listener = $listener")
        mScrollListener = listener
    }

    /**
     * True only for a file board (non-empty fileID) whose type is neither 512 nor 1; other boards
     * never scroll the host by touch. Example: a plain board with an empty fileID returns false
     * even when pan is enabled.
     */
    fun isFileSupportScroll(fileInfo: ZegoFileInfoModel): Boolean {
        return fileInfo.fileID.isNotEmpty() &&
                fileInfo.fileType != 512 &&
                fileInfo.fileType != 1
    }

    /********************************* 操作相关 ****************************************/

    fun hideTextInput() {
        contentView.dismissInputDialog()
    }

    // The board is being edited while marking is on (enableMark2), so the hosts hand touches to it.
    fun isTextEditing(): Boolean {
        return contentView.isInteractive()
    }

    /************************************* 画笔数据相关 ************************************/
    fun removeGraphic(graphID: Long) {
        contentView.removeGraph(graphID)
    }

    fun moveGraphic(graphID: Long, position: Point) {
        contentView.moveGraph(graphID, position)
    }

    fun setGraphicZOrder(graphID: Long, zOrder: Long) {
        contentView.setGraphZOrder(graphID, zOrder)
    }

    fun clearWhiteboard() {
        contentView.clearCanvas()
    }

    fun clearGraphs2() {
        Logger.i(Logger.KEY_VIEW, "clearGraphs()", 367, getWhiteboardID(), "", "")
        contentView.resetGraphs()
    }

    /**
     * Applies a scroll that came from elsewhere. For type 512 the listener also gets the given
     * percents directly, besides any call from dispatchScrollChanged, and view graphs are cleared
     * afterwards.
     */
    fun onCanvasScrolled2(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        val model = contentView.whiteboardViewModel
        Logger.i(Logger.KEY_VIEW, "onCanvasScrolled()", 413, getWhiteboardID(), "", "horizontalPercent=$horizontalPercent, verticalPercent=$verticalPercent, currentStep=$currentStep, model=$model")
        scrollToInner2(horizontalPercent, verticalPercent, currentStep)
        if (model.fileInfo.fileType == 512) {
            mScrollListener?.onScroll(horizontalPercent, verticalPercent)
        }
        contentView.clearViewGraphs()
    }

    fun cancelSelection() {
        contentView.clearSelection()
    }

    fun changeToolType(oldToolType: Int, newToolType: Int) {
        contentView.onToolChanged(oldToolType, newToolType)
    }

    /**
     * Compares the request with the model's stored state to decide whether to tell WMC. For type
     * 512 the step counts as a change and is stored in the model first: the same percents with
     * step 2 → 3 still call notifySdkToScroll, and because nothing scrolls, the listener is called
     * here. For other types the step is ignored and only a percent change is sent.
     */
    fun scrollToPage(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        val model = contentView.whiteboardViewModel
        val scrollChanged = !(horizontalPercent == model.horizontalScrollPercent && verticalPercent == model.verticalScrollPercent)
        val numberChanged = currentStep != model.pptStep
        Logger.i(Logger.KEY_VIEW, "scrollTo()", 274, getWhiteboardID(), "", "scrollTo, scrollChanged:$scrollChanged, stepChanged:$numberChanged, model:$model")
        if (model.fileInfo.fileType == 512) {
            model.pptStep = currentStep
            scrollToInner2(horizontalPercent, verticalPercent, currentStep)
            if (scrollChanged || numberChanged) {
                notifySdkToScroll(horizontalPercent, verticalPercent, currentStep)
            }
            if (!scrollChanged && numberChanged) {
                mScrollListener?.onScroll(horizontalPercent, verticalPercent)
            }
        } else {
            scrollToInner2(horizontalPercent, verticalPercent, currentStep)
            if (scrollChanged) {
                notifySdkToScroll(horizontalPercent, verticalPercent, currentStep)
            }
        }
    }

    /**
     * Overwrites the container's own layout params, so the next onMeasure takes this width and
     * height as the viewport instead of the parent's measure spec.
     */
    fun setVisibleRegion(visibleRegion: Size) {
        Logger.i(Logger.KEY_VIEW, "setVisibleRegion()", 365, getWhiteboardID(), "", "visibleRegion=$visibleRegion")
        wrapLayoutParams.width = visibleRegion.getWidth()
        wrapLayoutParams.height = visibleRegion.getHeight()
        setLayoutParams(wrapLayoutParams)
    }

    /**
     * Applies the zoom controller's matrix to the canvas before the children draw, so the host and
     * the content are scaled and translated together; ScaleChangeListener invalidates this view so
     * the matrix is applied again.
     */
    override fun dispatchDraw(canvas: Canvas) {
        scaleHelper?.concatMatrix(canvas)
        super.dispatchDraw(canvas)
    }

    /**
     * Decodes a bitmask where 1 blocks touch, 2 enables zoom, 4 enables pan and 8 enables draw.
     * Example: 6 gives zoom and pan, no draw and unblocked touch. Each call builds a fresh model
     * and hands the same instance to the content view. Once enableUserOperation has been set, this
     * only logs an error.
     */
    fun setWhiteboardOperationMode(v: Int) {
        userSetWhiteboardOperationMode = true
        if (userSetEnableUserOperation) {
            Logger.e(Logger.KEY_VIEW, "setWhiteboardOperationMode()", 89, getWhiteboardID(), "", "already called enableUserOperation(). setWhiteboardOperationMode = $v, ${this.operationModel}", true)
        } else {
            val model = WhiteboardOperationModel()
            this.operationModel = model
            val drawMask = 8
            val panMask = 4
            val zoomMask = 2
            val touchMask = 1
            model.setTouchBlocked(v and touchMask != 0)
            model.setZoomEnabled(v and zoomMask != 0)
            model.setPanEnabled(v and panMask != 0)
            model.setDrawEnabled(v and drawMask != 0)
            contentView.mWhiteboardOperationModel = this.operationModel
            Logger.i(Logger.KEY_VIEW, "setUserOperation()", 100, getWhiteboardID(), "", "userOperation = $v, $model")
        }
    }

    fun showTextInput(context: Context) {
        Logger.i(Logger.KEY_VIEW, "addTextInput()", 346, getWhiteboardID(), "", "activityContext = $context")
        contentView.addText(context)
    }

    fun clearRect(clearArea: RectF) {
        Logger.i(Logger.KEY_VIEW, "clearGraphs()", 433, getWhiteboardID(), "", "clear rectF: $clearArea")
        contentView.deleteGraphsIn(clearArea)
    }

    fun addText2(text: String, rectLeft: Int, rectTop: Int) {
        Logger.i(Logger.KEY_VIEW, "addText()", 377, getWhiteboardID(), "", "text=$text,positionX=$rectLeft,positionY:$rectTop")
        contentView.addTextAt(text, rectLeft, rectTop)
    }

    /**
     * Custom images are downloaded only when the URL differs from the content view's current
     * custom graph; with the same URL nothing happens and the listener is not called. For other
     * types, an imageURL that is not an existing file is downloaded and added from the local copy
     * with the URL as its source, and an existing file is uploaded and added from its local path.
     */
    fun addImage2(imageType: ZegoWhiteboardViewImageType, rectLeft: Int, rectTop: Int, imageURL: String, listener: IZegoWhiteboardAddImageListener) {
        Logger.i(Logger.KEY_VIEW, "addImage()", 728, getWhiteboardID(), "", "type = $imageType, positionX = $rectLeft, positionY = $rectTop, address = $imageURL, listener = $listener")
        if (imageType === ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCustom) {
            if (contentView.customGraphUrl != imageURL) {
                WMC.downloadFile2(imageURL, "", ZegoWhiteboardViewImageType.ZegoWhiteboardViewImageCustom.type
                ) { requestId, errorCode, success, cur, localURL ->
                    if (errorCode == 0 && success) {
                        contentView.setCustomGraph(imageURL, localURL)
                    }
                    // Called for every download callback in this branch, with the code mapped by
                    // IdMapper, whether or not the custom graph was set.
                    listener.onAddImage(IdMapper.mapId(errorCode))
                }
            }
        }else {
            val imageFile = File(imageURL)
            if (!imageFile.exists()) {
                WMC.downloadFile2(imageURL, "", imageType.type) { requestId, errorCode, success, cur, localURL ->
                    val errorCode = if (errorCode == 0) {
                        // A zero code without success returns early, so the listener is not called
                        // for that callback.
                        if (!success) {
                            return@downloadFile2
                        }
                        // A failed add is reported as 3000001 and a successful one as 0; a
                        // non-zero transfer code is mapped by IdMapper instead.
                        if (!contentView.addImageGraph(localURL, rectLeft, rectTop, imageURL, "", imageType)) {
                            3000001
                        } else {
                            0
                        }
                    } else {
                        IdMapper.mapId(errorCode)
                    }
                    listener.onAddImage(errorCode)
                }
            } else {
                WMC.uploadFile2(imageURL) { requestId, errorCode, success, cur, fileID, remoteURL, hash ->
                    val errorCode = if (errorCode == 0) {
                        // Same rules as the download branch, but the graph keeps the local path
                        // and takes the remote URL and hash returned by the upload.
                        if (!success) {
                            return@uploadFile2
                        }
                        if (!contentView.addImageGraph(imageURL, rectLeft, rectTop, remoteURL, hash, imageType)) {
                            3000001
                        } else {
                            0
                        }
                    } else {
                        IdMapper.mapId(errorCode)
                    }
                    listener.onAddImage(errorCode)
                }
            }
        }
    }

    fun updateLineGraphic(graphicID: Long, style: ZegoWhiteboardGraphicProperties, startPoint: Point, endPoint: Point) {
        contentView.drawLineGraph(graphicID, style, startPoint, endPoint)
    }

    fun enableMark2(enable: Boolean) {
        Logger.i(Logger.KEY_VIEW, "enableMark()", 358, getWhiteboardID(), "", "canDraw = $enable")
        contentView.setInteractive(enable)
    }

    fun undo2() {
        Logger.i(Logger.KEY_VIEW, "undo()", 372, getWhiteboardID(), "", "")
        contentView.undo()
    }

    fun redo2() {
        Logger.i(Logger.KEY_VIEW, "redo()", 377, getWhiteboardID(), "", "")
        contentView.redo()
    }

    /**
     * Incoming animation: passed to the animation listener only when it is non-null.
     */
    fun playAnimation2(animation: String?) {
        Logger.i(Logger.KEY_VIEW, "playAnimation()", 111, getWhiteboardID(), "", "animation = $animation")
        animation?.let {
            mAnimationListener?.onPlayAnimation(animation)
        }
    }

    /**
     * Outgoing animation: sent to WMC as this board's H5 extra, the same channel on which
     * notifySdkToScroll sends an empty extra.
     */
    fun onPlayAnimation2(animation: String?) {
        Logger.i(Logger.KEY_VIEW, "onPlayAnimation()", 96, getWhiteboardID(), "", "animation = $animation")
        val whiteboardID = contentView.whiteboardViewModel.whiteboardID
        WMC.appendH5Extra2(whiteboardID, animation)
    }

    fun updateShapeGraphic(graphicID: Long, style: ZegoWhiteboardGraphicProperties, startPoint: Point, endPoint: Point) {
        contentView.drawEllipseGraph(graphicID, style, startPoint, endPoint)
    }

    fun deleteSelectedGraphics2() {
        Logger.i(Logger.KEY_VIEW, "deleteSelectedGraphics()", 553, getWhiteboardID(), "", "")
        contentView.deleteSelectedGraphs()
    }

    // 打点
    fun addPointGraphic(graphID: Long, style: ZegoWhiteboardGraphicProperties, leftTop: Point) {
        contentView.drawPenGraph(graphID, style, leftTop)
    }

    fun addShapeGraphic(graphID: Long, style: ZegoWhiteboardGraphicProperties, leftTop: Point, rightBottom: Point) {
        contentView.drawRectGraph(graphID, style, leftTop, rightBottom)
    }

    fun addImageGraphic(graphID: Long, style: ZegoWhiteboardGraphicProperties, leftTop: Point, rightBottom: Point, url: String, hash: String) {
        contentView.drawBitmapGraph(graphID, style, leftTop, rightBottom, url, hash)
    }

    fun addTextGraphic(graphID: Long, style: ZegoWhiteboardGraphicProperties, leftTop: Point, text: String) {
        contentView.drawTextGraph(graphID, style, leftTop, text)
    }

    fun addPolylineGraphic(graphID: Long, style: ZegoWhiteboardGraphicProperties, points: Array<Point>) {
        contentView.drawPolyGraph(graphID, style, points)
    }

    /**
     * Runs settleDelay after a finger lifts and reposts itself until two samples taken 100 ms
     * apart show the same scrollX. Example: down at 0, up at 300, then samples of 450, 500 and
     * 500; the third run sees no change and |0 − 500| > 1, so the final position is reported.
     */
    class ScrollSettleTask(private val host: HorizontalScrollHost) : Runnable {
        override fun run() {
            val scrollX = host.scrollX
            val delta = host.anchorScrollX - scrollX
            if (delta == 0) {
                // A gesture that ends within settleThreshold of where it started is not reported;
                // the cast relies on the host having been added to the container in onMeasure.
                if (abs(host.lastTouchScrollX - host.scrollX) > host.container.settleThreshold) {
                    (host.parent as ZegoWhiteboardScrollContainer).notifyScrollPosition()
                }
            } else {
                // Still moving: this offset becomes the new anchor and the check runs again later.
                host.anchorScrollX = host.scrollX
                host.postDelayed(host.scrollerTask, host.settleDelay)
            }
        }
    }

    class VerticalScrollSettleTask(private val host: VerticalScrollHost) : Runnable {
        override fun run() {
            // The vertical twin of ScrollSettleTask.
            if (host.anchorScrollY == host.scrollY) {
                if (abs(host.lastTouchScrollY - host.scrollY) > host.container.settleThreshold) {
                    (host.parent as ZegoWhiteboardScrollContainer).notifyScrollPosition()
                }
            } else {
                host.anchorScrollY = host.scrollY
                host.postDelayed(host.scrollerTask, host.settleDelay)
            }
        }
    }

    /**
     * Scroll host used when the content is wider than the viewport; it intercepts every touch and
     * decides in onTouchEvent whether a gesture scrolls it, feeds the zoom controller or goes to
     * the content view.
     */
    class HorizontalScrollHost : HorizontalScrollView {
        internal val container: ZegoWhiteboardScrollContainer
        /**
         * lastTouchScrollX is the offset at ACTION_DOWN and the baseline for the settle threshold;
         * anchorScrollX is the last sample taken by the settle task.
         */
        internal var lastTouchScrollX = 0
        internal var anchorScrollX = 0
        /**
         * True from ACTION_DOWN until a second pointer goes down or up or the gesture ends; while
         * it is true, single-pointer moves go to the content view and skip the zoom controller.
         */
        private var dragging = false
        private var scaleHelper: CanvasZoomController
        internal val scrollerTask: Runnable
        internal val settleDelay: Long = 100

        constructor(container: ZegoWhiteboardScrollContainer, context: Context?) : this(container, context, null)

        constructor(container: ZegoWhiteboardScrollContainer, context: Context?, attrs: AttributeSet?) : this(
            container,
            context,
            null,
            0
        )

        constructor(
            container: ZegoWhiteboardScrollContainer,
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
        ) : super(context, attrs, defStyleAttr) {
            this.container = container
            scaleHelper = CanvasZoomController(this)
            scrollerTask = ScrollSettleTask(this)
            setVerticalFadingEdgeEnabled(false)
            setOverScrollMode(2)
        }

        /**
         * Records the current offset and schedules the settle task; called on every finger up or
         * cancel.
         */
        fun startSettleTask() {
            anchorScrollX = scrollX
            postDelayed(scrollerTask, settleDelay)
        }

        fun setZegoScaleHelper(scaleHelper: CanvasZoomController) {
            this.scaleHelper = scaleHelper
        }

        fun getZegoScaleHelper(): CanvasZoomController {
            return scaleHelper
        }

        /**
         * Claims every touch, so the content view sees only the events that onTouchEvent forwards.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            container.dispatchScrollChanged(l, t)
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            // With tool type 256 selected, the event is not consumed and goes back to this host's
            // parent; a disabled container or blocked touch swallows the event.
            if (ZegoWhiteboardManager.getInstance().getToolType() == 256) {
                return false
            }
            if (!container.enableUserOperation) {
                return true
            }
            if (container.operationModel?.isTouchBlocked() == true) {
                return true
            }
            val action = ev.actionMasked
            val pCount = ev.pointerCount
            val isUp = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
            // Without an operation model this is always true here, since a false
            // enableUserOperation has already returned; with a model it follows the draw flag.
            // Zoom touch is re-enabled at the start and end of each gesture.
            if (if (container.operationModel == null) container.enableUserOperation else container.operationModel?.isDrawEnabled() == true) {
                if (action == MotionEvent.ACTION_DOWN || isUp) {
                    scaleHelper.setTouchDisabled(false)
                }
                // During a single-finger drag the zoom controller does not see moves, and a second
                // pointer lets pinch events through to it.
                if (!dragging || pCount > 1) {
                    scaleHelper.onTouchEvent(ev)
                }
                // Each event passes through transformEvent before it is routed below, and
                // restoreTransform runs once the gesture ends.
                scaleHelper.transformEvent(ev)
                if (isUp) {
                    scaleHelper.restoreTransform()
                }
            }
            if (action == MotionEvent.ACTION_DOWN) {
                lastTouchScrollX = scrollX
            }
            if (isUp) {
                startSettleTask()
            }
            val canvas: ZegoWhiteboardContentView = container.contentView
            val model = container.whiteboardViewModel
            val fileInSupport = container.isFileSupportScroll(model.fileInfo)
            val isEditing: Boolean = container.isTextEditing()
            // Like the draw check, this is always true without an operation model; with one it
            // follows the pan flag.
            val allow = if (container.operationModel == null) container.enableUserOperation
            else container.operationModel?.isPanEnabled() == true

            // Without text editing or the zoom flag, the gesture only scrolls the host
            val forwardToCanvas = isEditing || container.operationModel?.isZoomEnabled() == true
            if (!forwardToCanvas) {
                if (fileInSupport && allow && !scaleHelper.isScaling()) {
                    super.onTouchEvent(ev)
                }
                return true
            }
            // From here the content view is involved: dragging starts with each new gesture and
            // stops when a pointer is added or removed, so pinch moves fall back to the scroll
            // host.
            if (action == MotionEvent.ACTION_DOWN) {
                dragging = true
            }
            if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN || isUp) {
                dragging = false
            }
            // Down and up reach both the scroll view (when it may scroll) and the content view, so
            // each sees a complete gesture. The offset turns host coordinates into the child's:
            // with scrollX 500 and child left 0, a touch at x 100 arrives at 600.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || isUp) {
                if (fileInSupport && allow && !scaleHelper.isScaling()) {
                    super.onTouchEvent(ev)
                }
                val childAt = getChildAt(0)
                ev.offsetLocation(scrollX.toFloat() - childAt.left.toFloat(), scrollY.toFloat() - childAt.top.toFloat())
                childAt.onTouchEvent(ev)
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Single-finger moves draw on the canvas instead of scrolling; moves with more
                // than one finger scroll the host when that is allowed.
                if (dragging) {
                    ev.offsetLocation(scrollX.toFloat() - canvas.left.toFloat(), scrollY.toFloat() - canvas.top.toFloat())
                    canvas.onTouchEvent(ev)
                } else {
                    if (fileInSupport && allow && !scaleHelper.isScaling()) {
                        super.onTouchEvent(ev)
                    }
                }
            }
            return true
        }
    }

    /**
     * Vertical counterpart of HorizontalScrollHost, used when the content is taller than the
     * viewport; it routes touches by the same rules and tracks scrollY for its settle task.
     */
    class VerticalScrollHost : ScrollView {
        internal val container: ZegoWhiteboardScrollContainer
        internal var lastTouchScrollY = 0
        internal var anchorScrollY = 0
        private var dragging = false
        private var scaleHelper: CanvasZoomController
        internal val scrollerTask: Runnable
        internal val settleDelay: Long = 100

        constructor(container: ZegoWhiteboardScrollContainer, context: Context) : super(context) {
            this.container = container
            scaleHelper = CanvasZoomController(this)
            scrollerTask = VerticalScrollSettleTask(this)
            setVerticalFadingEdgeEnabled(false)
            setOverScrollMode(2)
        }

        fun startSettleTask() {
            anchorScrollY = scrollY
            postDelayed(scrollerTask, settleDelay)
        }

        fun setZegoScaleHelper(scaleHelper: CanvasZoomController) {
            this.scaleHelper = scaleHelper
        }

        fun getZegoScaleHelper(): CanvasZoomController {
            return scaleHelper
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            return true
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            container.dispatchScrollChanged(l, t)
        }

        /**
         * Same routing as HorizontalScrollHost.onTouchEvent: tool type 256 passes the event up,
         * disabled or blocked touch swallows it, and the rest is split between the zoom
         * controller, scrolling and the content view.
         */
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (ZegoWhiteboardManager.getInstance().getToolType() == 256) {
                return false
            }
            if (!container.enableUserOperation) {
                return true
            }
            if (container.operationModel?.isTouchBlocked() == true) {
                return true
            }

            val action = ev.actionMasked
            val pCount = ev.pointerCount
            val isUp = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
            if (if (container.operationModel == null) container.enableUserOperation                                                        else container.operationModel?.isDrawEnabled() == true
            ) {
                if (action == MotionEvent.ACTION_DOWN || isUp) {
                    scaleHelper.setTouchDisabled(false)
                }
                if (!dragging || pCount > 1) {
                    scaleHelper.onTouchEvent(ev)
                }
                scaleHelper.transformEvent(ev)
                if (isUp) {
                    scaleHelper.restoreTransform()
                }
            }
            if (action == MotionEvent.ACTION_DOWN) {
                lastTouchScrollY = scrollY
            }
            // Finger up or cancel starts the settle check, which is measured against
            // lastTouchScrollY from ACTION_DOWN.
            if (isUp) {
                startSettleTask()
            }
            val canvas = container.contentView
            val model = container.whiteboardViewModel

            val fileInSupport = container.isFileSupportScroll(model.fileInfo)
            val isEditing = container.isTextEditing()
            val allow = if (container.operationModel ==
                null
            ) container.enableUserOperation else container.operationModel?.isPanEnabled() == true

            // Without text editing or the zoom flag, the gesture only scrolls the host
            val forwardToCanvas =
                isEditing || container.operationModel?.isZoomEnabled() ==
                        true
            if (!forwardToCanvas) {
                if (fileInSupport && allow && !scaleHelper.isScaling()) {
                    super.onTouchEvent(ev)
                }
                return true
            }
            if (action == MotionEvent.ACTION_DOWN) {
                dragging = true
            }
            if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN || isUp) {
                dragging = false
            }
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || isUp) {
                if (fileInSupport && allow && !scaleHelper.isScaling()) {
                    super.onTouchEvent(ev)
                }
                val childAt = getChildAt(0)
                ev.offsetLocation(
                    scrollX.toFloat() - childAt.left.toFloat(),
                    scrollY.toFloat() - childAt.top.toFloat()
                )
                childAt.onTouchEvent(ev)
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (dragging) {
                    ev.offsetLocation(
                        scrollX.toFloat() - canvas.left.toFloat(),
                        scrollY.toFloat() - canvas.top.toFloat()
                    )
                    canvas.onTouchEvent(ev)
                } else {
                    if (fileInSupport && allow && !scaleHelper.isScaling()) {
                        super.onTouchEvent(ev)
                    }
                }
            }
            return true
        }
    }

    /**
     * Forwards each transform change. The scale listener gets the controller's current totals
     * rather than the callback arguments, the content view moves any selected shape using the
     * values and deltas, and invalidate makes dispatchDraw apply the new matrix.
     */
    class ScaleChangeListener(
        private val helper: CanvasZoomController,
        private val container: ZegoWhiteboardScrollContainer
    ) : CanvasZoomController.TransformListener {
        override fun onTransformChanged(scale: Float, dScale: Float, tranX: Float, tranY: Float, dTranY: Float) {
            container.mScaleListener?.onScaleChanged(helper.scale, helper.tranX, helper.tranY)
            container.contentView.moveSelectedShape(scale, dScale, tranX, tranY, dTranY)
            container.invalidate()
        }
    }

    /**
     * Keeps the content view in step with pinch zoom: the origin is resynced from the selection on
     * each change, and the controller is applied at each scale point, while the end of a scale
     * needs no action.
     */
    class ScaleGestureCallback(private val helper: CanvasZoomController, private val container: ZegoWhiteboardScrollContainer) :
        CanvasZoomController.ZoomListenerAdapter() {
        override fun onScaleChanged(scaleHelper: CanvasZoomController) {
            container.contentView.syncOriginFromSelected()
        }

        override fun onScaleFinished(scaleHelper: CanvasZoomController) {
        }

        override fun onScaleAt(scaleHelper: CanvasZoomController) {
            container.contentView.applyScale(helper)
        }
    }
}
