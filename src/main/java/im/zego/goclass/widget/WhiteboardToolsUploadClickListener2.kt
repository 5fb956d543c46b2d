/*
 * Upload clicks may be vetoed by toolsView.onInterceptUploadClick. During an upload they report
 * onUploadClick(-1, false). Otherwise a ToolUploadPopupWindow opens, and a choice in it reports
 * onUploadClick(0, isWps) and dismisses the window.
 */
package im.zego.goclass.widget

import android.view.View
import android.widget.TextView
import im.zego.goclass.R
import im.zego.goclass.upload.UploadFileHelper

class WhiteboardToolsUploadClickListener2(private val anchor: View, private val toolsView: WhiteboardToolsView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (toolsView.onInterceptUploadClick()) {
            return
        }
        if (UploadFileHelper.isUploadingFile()) {
            toolsView.onUploadClick(-1, false)
            return
        }
        // Declared nullable first so that the callback lambda can refer to the window it is passed
        // to.
        var popWindow: ToolUploadPopupWindow? = null
        popWindow = ToolUploadPopupWindow(anchor.context) { isWps ->
            toolsView.onUploadClick(0, isWps)
            popWindow?.dismiss()
        }
        v.isActivated = true
        popWindow.show(anchor)
        popWindow.setOnDismissListener {
            anchor.findViewById<TextView>(R.id.upload_files).isActivated = false
        }
    }
}
