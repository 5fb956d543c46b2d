/*
 * Declares what a docs view offers: load and unload a file by id and auth key, move by page, step,
 * or vertical percent, scale, and query the loaded file's pages, sheets, notes and sizes.
 * Asynchronous moves and loads report back through the listener passed in. Standing events such as
 * scroll, step change and animation go to the listeners set through the setters.
 */
package im.zego.zegodocs

import android.util.Size
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage

/**
 * The docs view's API: load a file, turn its pages and steps, scroll, scale.
 */
interface IZegoDocsView {
    fun getAspectRadio(): Float
    fun clearCache()
    fun flipPage(targetPage: Int, flipListener: IZegoDocsViewScrollCompleteListener?)
    /**
     * Like the two-argument flipPage, but also chooses which step of the target page to land on.
     */
    fun flipPage(targetPage: Int, targetStep: Int, flipListener: IZegoDocsViewScrollCompleteListener?)
    /**
     * The linked whiteboard id is only stored and read back here; the setter below changes it.
     */
    fun getAssociatedWhiteboardID(): Long
    fun setAssociatedWhiteboardID(whiteboardID: Long)
    fun getContentSize(): Size
    fun getCurrentPage(): Int
    fun getCurrentPageInfo(): ZegoDocsViewPage
    fun getCurrentStep(): Int
    fun getFileID(): String?
    fun getFileName(): String?
    fun getFileType(): Int
    fun getPPTNotes(page: Int): String?
    fun getPageCount(): Int
    fun getPageIndex(verticalOffset: Int): Int
    fun getSheetNameList(): ArrayList<String>
    fun getThumbnailUrlList(): ArrayList<String?>
    fun getVerticalPercent(): Float
    fun getVisibleSize(): Size
    fun isScaleEnable(): Boolean
    fun setScaleEnable(enable: Boolean)
    /**
     * The listener gets 0 or an error code, as IZegoDocsViewLoadListener describes.
     */
    fun loadFile(fileId: String, authKey: String, listener: IZegoDocsViewLoadListener)
    fun reloadFile(listener: IZegoDocsViewLoadListener?)
    fun nextStep(flipListener: IZegoDocsViewScrollCompleteListener?)
    fun previousStep(flipListener: IZegoDocsViewScrollCompleteListener?)
    fun playAnimation(animationInfo: String)
    fun scaleDocsView(scaleFactor: Float, scaleOffsetX: Float, scaleOffsetY: Float)
    fun scrollTo(verticalPercent: Float, scrollListener: IZegoDocsViewScrollCompleteListener?)
    fun setAnimationListener(listener: IZegoDocsViewAnimationListener)
    fun setDocsViewListener(listener: IZegoDocsViewListener?)
    fun setEstimatedSize(width: Int, height: Int)
    fun setManualScrollEnable(enable: Boolean)
    fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener)
    fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener?)
    fun stopPlay(pageNumber: Int)
    /**
     * Reports through the same load listener type as loadFile, since a sheet switch is a load.
     */
    fun switchSheet(sheetIndex: Int, loadListener: IZegoDocsViewLoadListener?)
    fun unloadFile()
}
