/*
 * Wraps one SDK board. The view model is built once from the SDK model, with its file info parsed
 * from the model's JSON content, and afterwards only its scroll fields change, through keepScroll.
 * Canvas events from the SDK are forwarded to the attached container. Each forwarding call does
 * nothing while no container is attached: before attachViewHolder, and after clear or release.
 * Scroll results update the view model before the container is called, so anything reading
 * getViewModel during that call sees the new position.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Point
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardModel
import im.zego.zegowhiteboard.model.ZegoFileInfoModel
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import org.json.JSONObject

/**
 * One board of ZegoWhiteboardManager2: the SDK's model, the view model the app sees (read from the
 * model's name, aspect ratio, scroll position and content) and the container that the board's canvas
 * events reach once its view is created.
 */
class WhiteboardSession(private val model: ZegoWhiteboardModel) {
    /**
     * buildContent writes the same three keys that the view model's init block reads back, so a
     * content string built here round-trips into fileInfo.
     */
    companion object {
        /** The document under the board, kept as the SDK model's content (JSON). */
        fun buildContent(viewModel: ZegoWhiteboardViewModel): String? = JSONObject()
            .put("file_id", viewModel.fileInfo.fileID)
            .put("file_name", viewModel.fileInfo.fileName)
            .put("file_type", viewModel.fileInfo.fileType)
            .toString()
    }

    /**
     * Null or empty content leaves fileInfo at its default plain board. A missing key falls back
     * to optString's empty string or optInt's 0. Content that is not JSON makes the JSONObject
     * constructor throw, so the session is not built.
     */
    private val viewModel = ZegoWhiteboardViewModel(
        whiteboardID = model.id(),
        name = model.name(),
        aspectWidth = model.aspectRatioWidth(),
        aspectHeight = model.aspectRatioHeight(),
        horizontalScrollPercent = model.horizontalScrollPercent(),
        verticalScrollPercent = model.verticalScrollPercent(),
        pptStep = model.pptStep(),
    ).also { vm ->
        model.content()?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }?.let { json ->
            vm.fileInfo = ZegoFileInfoModel(json.optString("file_id"), json.optString("file_name"), json.optInt("file_type"))
        }
    }

    /**
     * This is null until attachViewHolder and again after clear or release. Every event method
     * calls it through ?., so events for a board without a view are dropped.
     */
    private var container: ZegoWhiteboardScrollContainer? = null

    fun getViewModel(): ZegoWhiteboardViewModel = viewModel

    fun getWhiteboardId(): Long = model.id()

    /**
     * A second call replaces the earlier container, and only the latest one gets events.
     */
    fun attachViewHolder(container: ZegoWhiteboardScrollContainer) {
        this.container = container
    }

    /** The board leaves the manager with its graphics cleared from its view. */
    fun clear() {
        // The graphics are cleared before the link is dropped; in the other order there would be
        // no container left to clear.
        container?.clearGraphs2()
        container = null
    }

    /** The board is gone; its view gets no more events. */
    fun release() {
        // Unlike clear, the view's graphics stay as they are; only the link is dropped.
        container = null
    }

    fun changeToolType(oldToolType: Int, newToolType: Int) {
        container?.changeToolType(oldToolType, newToolType)
    }

    fun onPathUpdated(whiteboardId: Long, graphicId: Long, properties: ZegoWhiteboardGraphicProperties, points: Array<out Point>) {
        // The spread copies the Array<out Point> into a new Array<Point>.
        container?.addPolylineGraphic(graphicId, properties, arrayOf(*points))
    }

    fun onLineUpdated(whiteboardId: Long, graphicId: Long, properties: ZegoWhiteboardGraphicProperties, begin: Point, end: Point) {
        container?.updateLineGraphic(graphicId, properties, begin, end)
    }

    fun onRectUpdated(whiteboardId: Long, graphicId: Long, properties: ZegoWhiteboardGraphicProperties, begin: Point, end: Point) {
        container?.addShapeGraphic(graphicId, properties, begin, end)
    }

    fun onEllipseUpdated(whiteboardId: Long, graphicId: Long, properties: ZegoWhiteboardGraphicProperties, begin: Point, end: Point) {
        container?.updateShapeGraphic(graphicId, properties, begin, end)
    }

    fun onTextUpdated(whiteboardId: Long, graphicId: Long, properties: ZegoWhiteboardGraphicProperties, begin: Point, text: String) {
        container?.addTextGraphic(graphicId, properties, begin, text)
    }

    fun onImageUpdated(whiteboardId: Long, graphicId: Long, properties: ZegoWhiteboardGraphicProperties, begin: Point, end: Point, url: String, hash: String) {
        container?.addImageGraphic(graphicId, properties, begin, end, url, hash)
    }

    fun onLaserUpdated(graphicId: Long, properties: ZegoWhiteboardGraphicProperties, point: Point) {
        container?.addPointGraphic(graphicId, properties, point)
    }

    fun onItemDeleted(whiteboardId: Long, graphicId: Long, userId: String, userName: String) {
        container?.removeGraphic(graphicId)
    }

    fun onItemZOrderChanged(whiteboardId: Long, graphicId: Long, zOrder: Long) {
        container?.setGraphicZOrder(graphicId, zOrder)
    }

    fun onItemMoved(whiteboardId: Long, graphicId: Long, position: Point, userId: String, userName: String) {
        container?.moveGraphic(graphicId, position)
    }

    fun onClear(whiteboardId: Long, userId: String, userName: String) {
        container?.clearGraphs2()
    }

    fun onH5ExtraAppended(whiteboardId: Long, extra: String?) {
        container?.playAnimation2(extra)
    }

    /** The answer to this board's own scroll: on success the model takes the new position first. */
    fun onScrollCanvas(errorCode: Int, horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        // On an error the stored position is kept, but the container is still called with the
        // error code and the returned values.
        if (errorCode == 0) {
            keepScroll(horizontalPercent, verticalPercent, currentStep)
        }
        container?.onScrollCanvas(errorCode, horizontalPercent, verticalPercent, currentStep)
    }

    /** Another user scrolled the board. */
    fun onCanvasScrolled(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        // There is no error code here, so the remote position is always stored.
        keepScroll(horizontalPercent, verticalPercent, currentStep)
        container?.onCanvasScrolled2(horizontalPercent, verticalPercent, currentStep)
    }

    /**
     * These three fields are the only ones of the view model that change after construction.
     */
    private fun keepScroll(horizontalPercent: Float, verticalPercent: Float, currentStep: Int) {
        viewModel.horizontalScrollPercent = horizontalPercent
        viewModel.verticalScrollPercent = verticalPercent
        viewModel.pptStep = currentStep
    }
}
