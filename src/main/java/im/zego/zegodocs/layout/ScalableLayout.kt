package im.zego.zegodocs.layout

import android.content.Context
import android.widget.FrameLayout

/** A frame that zooms its content about its top left corner and moves it by the given offsets. */
class ScalableLayout(context: Context) : FrameLayout(context) {
    fun scaleTo(scale: Float, offX: Float, offY: Float) {
        pivotX = 0f
        pivotY = 0f
        scaleX = scale
        scaleY = scale
        translationX = offX
        translationY = offY
    }
}
