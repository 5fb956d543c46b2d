/*
 * Every child of the inflated layout reports its position to the listener when clicked and then
 * closes the popup. show opens it right of the anchor, start-aligned, with no offset.
 */
package im.zego.goclass.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import im.zego.goclass.R

/** The shape chooser: ellipse, rectangle and line, reported by their index 0, 1 and 2. */
class ToolShapePopupWindow(context: Context, listener: ShapeSelectListener) :
    BasePopWindow(context, LayoutInflater.from(context).inflate(R.layout.popwindow_shape, null, false)) {

    interface ShapeSelectListener {
        fun onShapeSelected(curShape: Int)
    }

    init {
        val shapes = contentView as ViewGroup
        // The reported number is the child's position in the layout, so reordering the layout
        // changes what each number means.
        for (i in 0 until shapes.childCount) {
            shapes.getChildAt(i).setOnClickListener {
                listener.onShapeSelected(i)
                dismiss()
            }
        }
    }

    fun show(anchor: View) {
        super.show(anchor, Gravity.START, 0, 0)
    }
}
