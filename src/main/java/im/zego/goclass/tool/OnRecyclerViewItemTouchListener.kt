/*
 * Single taps on list items reach a subclass's onItemClick. Each event the list passes to
 * onInterceptTouchEvent goes to one gesture detector, whose tap-up callback maps the touch point
 * to the child view there. Since interception is always declined, scrolling and the children's own
 * click handling go on as before.
 */
package im.zego.goclass.tool

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/** Turns a single tap on an item of the list into onItemClick with that item's view holder. */
abstract class OnRecyclerViewItemTouchListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetectorCompat(recyclerView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap on empty space finds no child and is ignored.
                val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
                onItemClick(recyclerView.getChildViewHolder(child))
                return true
            }
        })

    abstract fun onItemClick(vh: RecyclerView.ViewHolder)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
