package im.zego.goclass.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import im.zego.zegowhiteboard.ZegoWhiteboardView

/**
 * The classroom's board area: holds the room's whiteboard views and shows the current one, the one
 * whose id is [currentWhiteboardID].
 */
class ZegoWhiteboardViewHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val TAG = "ZegoWhiteboardViewHolder"

    private val whiteboardViews = ArrayList<ZegoWhiteboardView>()

    var currentWhiteboardID = 0L
        set(value) {
            field = value
            whiteboardViews.forEach {
                it.visibility = if (it.whiteboardViewModel?.whiteboardID == value) View.VISIBLE else View.GONE
            }
        }

    val currentWhiteboardView: ZegoWhiteboardView?
        get() = whiteboardViews.firstOrNull { it.whiteboardViewModel?.whiteboardID == currentWhiteboardID }

    /** Adds a board of the room and makes it the current one. */
    fun addWhiteboardView(view: ZegoWhiteboardView) {
        whiteboardViews.add(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        currentWhiteboardID = view.whiteboardViewModel?.whiteboardID ?: 0L
    }

    /** Starts a text on the current board, typed in the whiteboard's input dialog. */
    fun addTextEdit() {
        currentWhiteboardView?.addTextEdit(context)
    }
}
