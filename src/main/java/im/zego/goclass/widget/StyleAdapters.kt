package im.zego.goclass.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.zego.goclass.R

/** One item of the style popup's lists: a label, highlighted while it is the chosen one. */
class StyleItemHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_style, parent, false)) {
    val label = itemView as TextView

    fun bind(text: String, selected: Boolean) {
        label.text = text
        label.isSelected = selected
    }
}

/** Sizes to choose from; [selectedSize] reads and sets the chosen size through [selectedIndex]. */
open class SizeAdapter(private val sizes: IntArray) : RecyclerView.Adapter<StyleItemHolder>() {
    var selectedIndex = -1
    var selectedSize: Int
        get() = sizes[selectedIndex]
        set(value) {
            selectedIndex = sizes.indexOf(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StyleItemHolder(parent)

    override fun onBindViewHolder(holder: StyleItemHolder, position: Int) =
        holder.bind(sizes[position].toString(), position == selectedIndex)

    override fun getItemCount() = sizes.size
}

/** The brush widths. */
class LineWidthAdapter : SizeAdapter(intArrayOf(2, 6, 12, 18))

/** The font sizes. */
class FontAdapter : SizeAdapter(intArrayOf(18, 24, 36, 48))

/** The brush colours of R.array.wb_colors, each shown in its colour under its name. */
class ColorAdapter(context: Context) : RecyclerView.Adapter<StyleItemHolder>() {
    private val names = context.resources.getStringArray(R.array.wb_color_names)
    private val colors = context.resources.getStringArray(R.array.wb_colors).map { Color.parseColor(it) }
    var selectedIndex = -1
    var selectedColor: Int
        get() = colors[selectedIndex]
        set(value) {
            selectedIndex = colors.indexOf(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StyleItemHolder(parent)

    override fun onBindViewHolder(holder: StyleItemHolder, position: Int) {
        holder.bind(names[position], position == selectedIndex)
        holder.label.setTextColor(colors[position])
    }

    override fun getItemCount() = colors.size
}
