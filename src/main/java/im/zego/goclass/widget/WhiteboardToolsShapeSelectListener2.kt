/*
 * Turns a shape index from ToolShapePopupWindow into whiteboard state. Indices 0, 1 and 2 pass the
 * anchor's shape button to toolsView.unSelectOtherChild and then set the singleton manager's
 * toolType to 8, 16 or 4. Every other index only clears that button's selected flag.
 */
package im.zego.goclass.widget

import android.view.View
import android.widget.TextView
import im.zego.goclass.R
import im.zego.zegowhiteboard.ZegoWhiteboardManager

class WhiteboardToolsShapeSelectListener2(private val anchor: View, private val toolsView: WhiteboardToolsView) : ToolShapePopupWindow.ShapeSelectListener {
    // Maps the selected shape index to the whiteboard tool type
    override fun onShapeSelected(curShape: Int) {
        // Example: 2 gives toolType 4, while -1 or 5 leave toolType unchanged and only deselect
        // the shape button.
        when (curShape) {
            0 -> {
                toolsView.unSelectOtherChild(anchor.findViewById<TextView>(R.id.shape))
                ZegoWhiteboardManager.getInstance().toolType = 8
            }

            1 -> {
                toolsView.unSelectOtherChild(anchor.findViewById<TextView>(R.id.shape))
                ZegoWhiteboardManager.getInstance().toolType = 16
            }

            2 -> {
                toolsView.unSelectOtherChild(anchor.findViewById<TextView>(R.id.shape))
                ZegoWhiteboardManager.getInstance().toolType = 4
            }

            -1 -> {
                anchor.findViewById<TextView>(R.id.shape).isSelected = false
            }

            else -> {
                anchor.findViewById<TextView>(R.id.shape).isSelected = false
            }
        }
    }
}
