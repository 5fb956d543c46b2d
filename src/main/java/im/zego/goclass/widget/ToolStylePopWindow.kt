/*
 * Builds the whiteboard style picker: three lists for line width, color and font size, plus bold
 * and italic toggles. Each control is first set from the current values of the
 * ZegoWhiteboardManager singleton, and each tap writes the new choice straight back to that
 * singleton. The popup keeps no style values of its own beyond what its adapters and views hold.
 * All wiring happens in init, so an instance reflects the manager as it was at construction, and
 * show only places it next to an anchor.
 */
package im.zego.goclass.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.zego.goclass.R
import im.zego.goclass.dp2px
import im.zego.goclass.tool.OnRecyclerViewItemTouchListener
import im.zego.goclass.tool.ZegoUtil
import im.zego.zegowhiteboard.ZegoWhiteboardManager

class ToolStylePopWindow(context: Context) : BasePopWindow(
    context,
    LayoutInflater.from(context).inflate(R.layout.popwindow_style, null, false)
) {

    init {
        val wbManager = ZegoWhiteboardManager.getInstance()
        val recyclerViewLineWidth = contentView.findViewById<RecyclerView>(R.id.style_lineWidth_recyclerview)
        // The adapter gets the manager's current brush size before it is attached, so the first
        // binding can already reflect it.
        val lineWidthAdapter = LineWidthAdapter().apply {
            //默认选中刷新adapter
            this.selectedSize = wbManager.brushSize
        }
        recyclerViewLineWidth.adapter = lineWidthAdapter
        recyclerViewLineWidth.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerViewLineWidth.addOnItemTouchListener(object :
            OnRecyclerViewItemTouchListener(recyclerViewLineWidth) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                val position = vh.adapterPosition
                // adapterPosition is NO_POSITION (-1) while adapter updates are pending; returning
                // early keeps -1 from reaching the adapter as a selection index.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // The index must be set before selectedSize is read below, because the size handed
                // to the manager is whatever value the adapter pairs with the new index.
                lineWidthAdapter.selectedIndex = position
                // A full refresh rebinds every item, so both the old and the new selection redraw.
                lineWidthAdapter.notifyDataSetChanged()
                wbManager.brushSize = lineWidthAdapter.selectedSize
            }
        })

        //初始化颜色选择
        val recyclerViewColor = contentView.findViewById<RecyclerView>(R.id.style_color_recyclerview)
        val colorAdapter = ColorAdapter(context).apply {
            this.selectedColor = wbManager.brushColor
        }
        recyclerViewColor.adapter = colorAdapter
        // Six columns per row, so a palette of 12 entries would fill two rows.
        recyclerViewColor.layoutManager = GridLayoutManager(context, 6)
        recyclerViewColor.addOnItemTouchListener(object :
            OnRecyclerViewItemTouchListener(recyclerViewColor) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                val position = vh.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                colorAdapter.selectedIndex = position
                colorAdapter.notifyDataSetChanged()
                // Same order as for line width: the index goes in first, then the adapter's
                // resulting color goes to the manager.
                wbManager.brushColor = colorAdapter.selectedColor
            }
        })

        //初始化文字大小
        val recyclerViewFont = contentView.findViewById<RecyclerView>(R.id.style_font_recyclerview)
        val fontAdapter = FontAdapter().apply {
            this.selectedSize = wbManager.fontSize
        }
        recyclerViewFont.adapter = fontAdapter
        recyclerViewFont.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerViewFont.addOnItemTouchListener(object :
            OnRecyclerViewItemTouchListener(recyclerViewFont) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                val position = vh.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                fontAdapter.selectedIndex = position
                fontAdapter.notifyDataSetChanged()
                wbManager.fontSize = fontAdapter.selectedSize
            }
        })

        //加粗
        val boldIv = contentView.findViewById<ImageView>(R.id.item_style_font_bold)
        // The view's selected flag is the toggle state. It is seeded from the manager, picks
        // between the plain and selected icons, and is the value written back on each click.
        boldIv.isSelected = wbManager.isFontBold
        if (boldIv.isSelected) {
            boldIv.setImageResource(R.drawable.text_bold_select_1)
        } else {
            boldIv.setImageResource(R.drawable.text_bold_1)
        }
        // The background drawable is requested only after the selected flag is settled, and it is
        // requested again after every toggle.
        boldIv.background = ZegoUtil.getFontBgDrawable(boldIv.context)
        boldIv.setOnClickListener {
            // Flipping the flag first means the icon, the manager value and the background below
            // all use the new state.
            boldIv.isSelected = !boldIv.isSelected
            if (boldIv.isSelected) {
                boldIv.setImageResource(R.drawable.text_bold_select_1)
            } else {
                boldIv.setImageResource(R.drawable.text_bold_1)
            }
            wbManager.isFontBold = boldIv.isSelected
            boldIv.background = ZegoUtil.getFontBgDrawable(boldIv.context)
        }

        //italic
        val italicIv = contentView.findViewById<ImageView>(R.id.item_style_font_italic)
        italicIv.isSelected = wbManager.isFontItalic
        if (italicIv.isSelected) {
            italicIv.setImageResource(R.drawable.text_italic_select_1)
        } else {
            italicIv.setImageResource(R.drawable.text_italic_1)
        }
        italicIv.background = ZegoUtil.getFontBgDrawable(italicIv.context)
        italicIv.setOnClickListener {
            // Italic repeats the bold toggle, using the manager's italic flag and its own pair of
            // icons.
            italicIv.isSelected = !italicIv.isSelected
            if (italicIv.isSelected) {
                italicIv.setImageResource(R.drawable.text_italic_select_1)
            } else {
                italicIv.setImageResource(R.drawable.text_italic_1)
            }
            wbManager.isFontItalic = italicIv.isSelected
            italicIv.background = ZegoUtil.getFontBgDrawable(italicIv.context)
        }
    }

    fun show(anchor: View) {
        val context = anchor.context
        // dp2px returns a Float that is truncated to Int and negated, giving a small offset toward
        // the anchor's start side.
        val x = -dp2px(context, 3f).toInt()
        super.show(anchor, Gravity.START, x, 0)
    }
}
