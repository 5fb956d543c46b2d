package im.zego.goclass.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import im.zego.goclass.R
import im.zego.zegowhiteboard.ZegoWhiteboardManager
import im.zego.zegowhiteboard.ZegoWhiteboardView

/**
 * The classroom's toolbar: select, pen, shapes, text, style, eraser, clear, undo, redo and upload.
 * A tool button stays selected while its tool is the one the whiteboard manager holds; popups open
 * beside the toolbar.
 */
class WhiteboardToolsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The board the tools act on when no holder is set. */
    var zegoWhiteboardView: ZegoWhiteboardView? = null
    var zegoWhiteboardViewHolder: ZegoWhiteboardViewHolder? = null
    var lastTextClickedTime = 0L

    /** Takes an upload: code 0 with the kind of file chosen, -1 while one is still running; the upload button shows once it is set. */
    var uploadListener: ((code: Int, isDynamic: Boolean) -> Unit)? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.upload_files).visibility = if (value == null) GONE else VISIBLE
        }

    private var stylePopWindow: ToolStylePopWindow? = null
    private val toolButtons: List<TextView>

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_whiteboard_tools, this, true)
        val select = findViewById<TextView>(R.id.select)
        val pen = findViewById<TextView>(R.id.pen)
        val shape = findViewById<TextView>(R.id.shape)
        val eraser = findViewById<TextView>(R.id.eraser)
        toolButtons = listOf(select, pen, shape, eraser)
        unSelectOtherChild(pen)

        select.setOnClickListener {
            onSelectSelect()
            ZegoWhiteboardManager.getInstance().toolType = 32
        }
        pen.setOnClickListener {
            unSelectOtherChild(pen)
            ZegoWhiteboardManager.getInstance().toolType = 1
        }
        shape.setOnClickListener {
            it.isActivated = true
            val shapeWindow = ToolShapePopupWindow(context, WhiteboardToolsShapeSelectListener(this, this))
            shapeWindow.show(this)
            shapeWindow.setOnDismissListener { shape.isActivated = false }
        }
        findViewById<TextView>(R.id.text).setOnClickListener(WhiteboardToolsTextClickListener(this, this))
        findViewById<TextView>(R.id.style).setOnClickListener(WhiteboardToolsStyleClickListener(this, this))
        eraser.setOnClickListener {
            unSelectOtherChild(eraser)
            ZegoWhiteboardManager.getInstance().toolType = 64
        }
        findViewById<TextView>(R.id.clear).setOnClickListener { board()?.clear() }
        findViewById<TextView>(R.id.undo).setOnClickListener { board()?.undo() }
        findViewById<TextView>(R.id.redo).setOnClickListener { board()?.redo() }
        findViewById<TextView>(R.id.upload_files).setOnClickListener(WhiteboardToolsUploadClickListener(this, this))
    }

    private fun board() = zegoWhiteboardViewHolder?.currentWhiteboardView ?: zegoWhiteboardView

    /** Selects [view] and unselects the other tool buttons. */
    fun unSelectOtherChild(view: TextView) {
        toolButtons.forEach { it.isSelected = it == view }
    }

    /** Keeps the style popup just shown, so that starting a text closes it. */
    fun onStyleClick(window: ToolStylePopWindow) {
        stylePopWindow = window
    }

    fun onTextClick() {
        stylePopWindow?.dismiss()
        stylePopWindow = null
    }

    /** The select tool is the current one. */
    fun onSelectSelect() {
        unSelectOtherChild(findViewById(R.id.select))
    }

    fun onInterceptUploadClick(): Boolean = uploadListener == null

    fun onUploadClick(code: Int, isDynamic: Boolean) {
        uploadListener?.invoke(code, isDynamic)
    }
}
