/*
 * Creates in code the toggle-button background that follows a view's selected state. Each call
 * builds new drawables, with the 4 dp corner turned into pixels for the given context.
 */
package im.zego.goclass.tool

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import im.zego.goclass.R
import im.zego.goclass.dp2px

object ZegoUtil {
    /** The background of the bold and italic buttons: tinted and rounded while selected, clear otherwise. */
    @JvmStatic
    fun getFontBgDrawable(context: Context): Drawable {
        val selected = GradientDrawable().apply {
            cornerRadius = dp2px(context, 4f)
            setColor(ContextCompat.getColor(context, R.color.wb_tool_selected_bg))
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selected)
            // The empty state set matches every state, so it must come after the selected entry,
            // because StateListDrawable uses the first entry that matches.
            addState(intArrayOf(), GradientDrawable().apply { setColor(Color.TRANSPARENT) })
        }
    }
}
