package im.zego.goclass.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A toolbar popup: shown beside its anchor, closed by a touch outside or the back key. */
open class BasePopWindow(context: Context, contentView: View) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        // measured now, so that show() can centre the popup on its anchor
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    /** Shows the popup right of the anchor, moved by [x] and [y] pixels; [gravity] is the horizontal gravity. */
    fun show(anchor: View, gravity: Int, x: Int, y: Int) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        showAtLocation(anchor, gravity or Gravity.TOP, location[0] + anchor.width + x, location[1] + y)
    }
}
