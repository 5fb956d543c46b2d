/*
 * Each click builds a new ToolStylePopWindow, shows it at the anchor and passes it to
 * toolsView.onStyleClick, with the clicked view activated until dismissal.
 */
package im.zego.goclass.widget

import android.view.View
import android.widget.TextView
import im.zego.goclass.R

class WhiteboardToolsStyleClickListener2(private val anchor: View, private val toolsView: WhiteboardToolsView) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = anchor.context
        val styleWindow = ToolStylePopWindow(context)

        v.isActivated = true
        styleWindow.show(anchor)
        // Resets the style button found inside anchor, not v itself.
        styleWindow.setOnDismissListener {
            anchor.findViewById<TextView>(R.id.style).isActivated = false
        }
        toolsView.onStyleClick(styleWindow)
    }
}
