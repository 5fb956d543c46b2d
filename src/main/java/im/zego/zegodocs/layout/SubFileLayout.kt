package im.zego.zegodocs.layout

import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.model.ZegoDocsPageInfo

/**
 * Lays a sub-file's pages one under another at the width of outerSize (the view's size). Page
 * numbers given to and returned by it count from 1.
 */
class SubFileLayout(private val fileID: String, private val docType: Int, private val outerSize: ZegoSize, private val name: String) {
    private var pageInfos: Array<ZegoDocsPageInfo> = emptyArray()
    private val items = ArrayList<LayoutItemInfo>()

    fun setPageInfos(infos: Array<ZegoDocsPageInfo>) {
        pageInfos = infos
    }

    fun getPageSizes(): List<ZegoSize> = pageInfos.map { it.getOriginalSize() }

    /** A page keeps its aspect ratio; one without a size takes the view's height. */
    fun layoutPages(globalIdx: Int, infos: Array<ZegoDocsPageInfo>, sizes: List<ZegoSize>) {
        items.clear()
        var top = 0
        for (i in sizes.indices) {
            val s = sizes[i]
            val h = if (s.width > 0) (s.height.toLong() * outerSize.width / s.width).toInt() else outerSize.height
            items.add(LayoutItemInfo(globalIdx + i, infos[i].getImageUrl(), outerSize.width, h, top))
            top += h
        }
    }

    fun getItemList(): List<LayoutItemInfo> = items

    fun getSpanCount(): Int = 1

    fun getPageCount(): Int = items.size

    private fun contentHeight(): Int = items.lastOrNull()?.let { it.top + it.height } ?: 0

    /** The whole laid-out document. */
    fun getOuterSize(): ZegoSize = ZegoSize(outerSize.width, contentHeight())

    /** What the view shows of it: the view's size, or less for a short document. */
    fun getShowSize(): ZegoSize = ZegoSize(outerSize.width, minOf(outerSize.height, contentHeight()))

    /** Shown width over original width of the page at offsetY. */
    fun getScale(offsetY: Int): Float {
        val size = pageInfos.getOrNull(getPageIndexAt(offsetY) - 1)?.getOriginalSize() ?: return 0f
        return if (size.width > 0) outerSize.width.toFloat() / size.width else 0f
    }

    fun getPageOffset(page: Int): Float = items.getOrNull(page - 1)?.top?.toFloat() ?: 0f

    fun getPageHeight(page: Int): Float = items.getOrNull(page - 1)?.height?.toFloat() ?: 0f

    /** The page under y, or 0 without pages. */
    fun getPageIndexAt(y: Int): Int {
        if (items.isEmpty()) return 0
        return maxOf(0, items.indexOfLast { it.top <= y }) + 1
    }

    fun hasExtraLayout(): Boolean = items.isNotEmpty()

    override fun toString(): String = "SubFileLayout($name of $fileID, type $docType, ${items.size} pages in ${getOuterSize()})"
}
