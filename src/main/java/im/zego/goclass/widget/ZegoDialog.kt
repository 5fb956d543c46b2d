/*
 * Builds and shows a two-button message dialog. The Builder collects texts, listeners and styling,
 * and create inflates the layout and applies only the values that were set. showWithLengthLimit
 * shows the dialog and then caps its width. Button clicks pass the dialog and the standard button
 * constant to the listeners; the buttons do not close the dialog themselves, so a listener must
 * dismiss it.
 */
package im.zego.goclass.widget

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import im.zego.goclass.R
import im.zego.goclass.dp2px

/** The classroom's message dialog: a title, a message and two buttons. */
class ZegoDialog private constructor(activity: Activity, private val maxWidthDp: Int) : Dialog(activity) {

    /** Shows the dialog no wider than its maximum width (and the screen less a margin). */
    fun showWithLengthLimit() {
        show()
        // Example: on a 1080 px wide screen where dp2px turns 1 dp into 3 px, the margin is 96 px,
        // so the screen limit is 984 px. The default 320 dp gives 960 px, so the dialog is 960 px
        // wide.
        val screen = context.resources.displayMetrics.widthPixels - dp2px(context, 32f).toInt()
        window?.setLayout(minOf(screen, dp2px(context, maxWidthDp.toFloat()).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class Builder(private val activity: Activity) {
        private var title = ""
        private var message = ""
        private var positiveText = ""
        private var positiveListener: DialogInterface.OnClickListener? = null
        /**
         * Zero means unset for these resource IDs, and create then keeps the layout's own negative
         * text, background or colour.
         */
        private var negativeText = 0
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var negativeBackground = 0
        private var negativeTextColor = 0
        /**
         * Zero or less keeps the button widths from the layout.
         */
        private var buttonWidth = 0
        /**
         * The largest width in dp used when setMaxDialogWidth is not called.
         */
        private var maxDialogWidth = 320

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener) = apply {
            negativeText = text
            negativeListener = listener
        }

        fun setNegativeButtonBackground(@DrawableRes background: Int) = apply { negativeBackground = background }

        fun setNegativeButtonTextColor(@ColorRes color: Int) = apply { negativeTextColor = color }

        /** Both buttons' width in dp. */
        fun setButtonWidth(width: Int) = apply { buttonWidth = width }

        /** The dialog's largest width in dp. */
        fun setMaxDialogWidth(width: Int) = apply { maxDialogWidth = width }

        fun create(): ZegoDialog {
            val dialog = ZegoDialog(activity, maxDialogWidth)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_zego, null, false)
            view.findViewById<TextView>(R.id.dialog_title).text = title
            view.findViewById<TextView>(R.id.dialog_message).text = message
            val positive = view.findViewById<TextView>(R.id.dialog_positive)
            val negative = view.findViewById<TextView>(R.id.dialog_negative)
            positive.text = positiveText
            // Listeners are optional; with none set, a click does nothing, not even close the
            // dialog.
            positive.setOnClickListener { positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
            if (negativeText != 0) {
                negative.setText(negativeText)
            }
            negative.setOnClickListener { negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
            if (negativeBackground != 0) {
                negative.setBackgroundResource(negativeBackground)
            }
            if (negativeTextColor != 0) {
                negative.setTextColor(ContextCompat.getColor(activity, negativeTextColor))
            }
            // Example: setButtonWidth(120) at 3 px per dp gives both buttons 360 px.
            if (buttonWidth > 0) {
                val width = dp2px(activity, buttonWidth.toFloat()).toInt()
                positive.layoutParams.width = width
                negative.layoutParams.width = width
            }
            // The content goes on the dialog built at the start, so the click handlers above act
            // on this same dialog.
            dialog.setContentView(view)
            return dialog
        }
    }
}
