package im.zego.zegodocs.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The pages' layout manager: spanCount pages a row, scrolled by hand only while enabled. */
class VPLayoutManager(context: Context, width: Int, itemList: List<LayoutItemInfo>, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
