/*
 * Popup that offers a static or a dynamic file upload. Tapping a row calls onSelect with false for
 * static and true for dynamic.
 */
package im.zego.goclass.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import im.zego.goclass.R
import im.zego.goclass.dp2px

class ToolUploadPopupWindow(
    context: Context,
    onSelect: (isDynamic: Boolean) -> Unit
) : BasePopWindow(context, LayoutInflater.from(context).inflate(R.layout.popwindow_upload_file, null)) {

    init {
        contentView.apply {
            findViewById<RelativeLayout>(R.id.rl_static).setOnClickListener {
                onSelect.invoke(false)
            }
            findViewById<RelativeLayout>(R.id.rl_dynamic).setOnClickListener {
                onSelect.invoke(true)
            }
        }
    }

    fun show(anchor: View) {
        // Calls made while the popup is visible are ignored. The vertical offset centers the
        // content on the anchor: a 100 px anchor with 60 px of measured content gives 50 − 30 =
        // 20.
        if (!isShowing) {
            super.show(
                anchor, Gravity.START,
                -dp2px(anchor.context, 2f).toInt(), anchor.height / 2 - contentView.measuredHeight / 2
            )
        }
    }
}
