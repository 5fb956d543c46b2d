package im.zego.zegowhiteboard

import android.content.Context
import android.widget.FrameLayout
import im.zego.zegowhiteboard.core.ZegoWhiteboardScrollContainer
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel

/**
 * The whiteboard as the app places it in a layout: it holds the scroll container that ZegoWhiteboardManager2
 * created for one board and passes the app's calls on to it.
 */
class ZegoWhiteboardView(private val container: ZegoWhiteboardScrollContainer) : FrameLayout(container.context) {

    init {
        addView(container)
    }

    val whiteboardViewModel: ZegoWhiteboardViewModel?
        get() = container.whiteboardViewModel

    /** Opens the text input for a new text graphic; context must be an AppCompatActivity. */
    fun addTextEdit(context: Context) = container.showTextInput(context)

    /** Bits: 1 blocks touch, 2 zoom, 4 pan, 8 draw. */
    fun setWhiteboardOperationMode(mode: Int) = container.setWhiteboardOperationMode(mode)

    fun undo() = container.undo2()

    fun redo() = container.redo2()

    fun clear() = container.clearWhiteboard()
}
