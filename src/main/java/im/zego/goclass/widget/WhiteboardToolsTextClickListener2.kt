/*
 * Accepted text-tool clicks notify the tools view, add a text edit to whichever whiteboard view or
 * holder exists, select the select button and set toolType 32.
 */
package im.zego.goclass.widget

import android.view.View
import android.widget.TextView
import im.zego.goclass.R
import im.zego.zegowhiteboard.ZegoWhiteboardManager

class WhiteboardToolsTextClickListener2(private val anchor: View, private val toolsView: WhiteboardToolsView) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (now - toolsView.lastTextClickedTime > 1000) {
            toolsView.onTextClick()
            toolsView.zegoWhiteboardView?.addTextEdit(anchor.context)
            toolsView.zegoWhiteboardViewHolder?.addTextEdit()
            val selectView = anchor.findViewById<TextView>(R.id.select)
            toolsView.unSelectOtherChild(selectView)
            toolsView.onSelectSelect()
            ZegoWhiteboardManager.getInstance().toolType =
                32
            toolsView.lastTextClickedTime = now
        }
    }
}
