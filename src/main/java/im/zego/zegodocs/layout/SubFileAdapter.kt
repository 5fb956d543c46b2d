package im.zego.zegodocs.layout

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * One image view per page, sized as the layout says; the images come from the registered
 * [ImageProxy]. A split line is a 1 px grey strip under each page.
 */
class SubFileAdapter(private val itemList: List<LayoutItemInfo>, private val showSplitLine: Boolean) :
    RecyclerView.Adapter<SubFileAdapter.PageHolder>() {
    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    var imageProxy: ImageProxy? = null
    private var loadCallback: Runnable? = null
    private var visible = true

    /** Runs once, when the first page is bound. */
    fun setLoadCallback(callback: Runnable) {
        loadCallback = callback
    }

    /** While hidden, bound pages request no images. */
    fun setVisibleState(visible: Boolean) {
        this.visible = visible
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setBackgroundColor(if (showSplitLine) Color.LTGRAY else Color.WHITE)
        image.setPadding(0, 0, 0, if (showSplitLine) 1 else 0)
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = itemList[position]
        holder.image.layoutParams = RecyclerView.LayoutParams(item.width, item.height)
        holder.image.tag = position
        if (visible) {
            imageProxy?.load(position, item, holder.image)
        }
        loadCallback?.let { holder.image.post(it) }
        loadCallback = null
    }
}
