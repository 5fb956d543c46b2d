package im.zego.goclass

import android.content.Context
import android.util.TypedValue

/** Density-independent pixels to pixels on this device. */
fun dp2px(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
