package im.zego.zegodocs.layout

/**
 * One page of a static document as the list shows it: its page number across the sub-files
 * (0-based), its image, and its place in the laid-out document in pixels.
 */
class LayoutItemInfo(val pageIndex: Int, val url: String?, val width: Int, val height: Int, val top: Int) {
    companion object {
        /** The most a page image is enlarged for a zoomed view. */
        var maxScaleFactor = 3f
            private set

        fun setMaxScaleFactor(factor: Float) {
            maxScaleFactor = factor
        }
    }
}
