/*
 * A page list for a static document that tracks its own scroll offset and reports scrolling to
 * several listeners. setup must run once first: it adds each dx and dy to the offsets. When
 * scrolling stops, it notifies the default callback, the drag listener and any pending one-shot
 * listener. scrollToOffset uses the SubFileLayout given by setLayoutSubFile to clamp the target.
 * It then either smooth-scrolls by the difference or jumps to the page that holds the target.
 */
package im.zego.zegodocs.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener

/**
 * The list of a static document's pages. It keeps its scroll offset in document pixels: a
 * programmatic scroll sets it, a drag adds to it.
 */
class DocRecyclerView(context: Context) : RecyclerView(context) {
    interface DocScrollCallback {
        fun onScroll(isScrollFinish: Boolean)
    }

    var mVerticalScrollOffset = 0f
    var mHorizontalScrollOffset = 0f
    private var defaultCallback: DocScrollCallback? = null
    private var scrollListener: IZegoDocsViewScrollCompleteListener? = null
    private var layoutSubFile: SubFileLayout? = null
    /**
     * The listener of the smooth scroll in flight. It is answered when the list goes idle.
     */
    private var pendingScrollListener: IZegoDocsViewScrollCompleteListener? = null

    fun setup() {
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mVerticalScrollOffset += dy
                mHorizontalScrollOffset += dx
                if (dx != 0 || dy != 0) defaultCallback?.onScroll(false)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    defaultCallback?.onScroll(true)
                    scrollListener?.onScrollComplete(true)
                    // Cleared before the call, so a new pending listener set from inside the
                    // callback survives.
                    val pending = pendingScrollListener
                    pendingScrollListener = null
                    pending?.onScrollComplete(true)
                }
            }
        })
    }

    fun setDocScrollDefaultCallback(callback: DocScrollCallback?) {
        defaultCallback = callback
    }

    /** Hears the end of each drag. */
    fun setScrollListener(listener: IZegoDocsViewScrollCompleteListener?) {
        scrollListener = listener
    }

    fun setLayoutSubFile(layout: SubFileLayout?) {
        layoutSubFile = layout
    }

    /**
     * False when no layout is set. Valid pages run from 1 to the layout's page count.
     */
    fun canScrollToPage(page: Int): Boolean = layoutSubFile?.let { page in 1..it.getPageCount() } ?: false

    fun getOffsetForPage(page: Int): Float = layoutSubFile?.getPageOffset(page) ?: 0f

    fun isScrolling(): Boolean = scrollState != SCROLL_STATE_IDLE

    /** Puts document offset y (kept within the document) at the top of the list. */
    fun scrollToOffset(y: Float, smooth: Boolean, listener: IZegoDocsViewScrollCompleteListener?) {
        val layout = layoutSubFile
        if (layout == null) {
            listener?.onScrollComplete(false)
            return
        }
        // The largest offset that still fills the view. For example, content 3000 and shown 1000
        // give 2000, so y = 2500 becomes 2000.
        val max = maxOf(0, layout.getOuterSize().height - layout.getShowSize().height)
        val target = y.coerceIn(0f, max.toFloat())
        val page = layout.getPageIndexAt(target.toInt())
        if (smooth) {
            val dy = (target - mVerticalScrollOffset).toInt()
            if (dy != 0) {
                // A scroll already pending is superseded, and its listener gets false.
                pendingScrollListener?.onScrollComplete(false)
                pendingScrollListener = listener
                smoothScrollBy(0, dy)
                return
            }
        } else {
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(page - 1, (layout.getPageOffset(page) - target).toInt())
            // The jump assigns the offset directly instead of building it from onScrolled deltas.
            mVerticalScrollOffset = target
            defaultCallback?.onScroll(true)
        }
        // Reached by a jump, or by a smooth request already at the target (dy 0), so the listener
        // hears at once.
        listener?.onScrollComplete(true)
    }
}
