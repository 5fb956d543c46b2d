/*
 * Declares the whiteboard manager's surface. init2 and uninit2 bracket use, and setConfig2
 * supplies paths. The setXxx2 and getXxx pairs hold the current tool, brush, font and text
 * settings. Board creation, destruction and listing answer through their listeners. The manager
 * listener hears boards added or removed by others.
 */
package im.zego.zegowhiteboard

import android.content.Context
import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel

/**
 * What the whiteboard manager offers: set-up, the tool settings and the whiteboard list.
 */
interface WhiteboardManagerApi {
    fun getVersion(): String
    fun init2(applicationContext: Context, callback: IZegoWhiteboardInitListener)
    /**
     * ZegoWhiteboardConfig's paths are read by init2, so they need setting before it.
     */
    fun setConfig2(config: ZegoWhiteboardConfig)
    fun uninit2()
    fun clear2()
    fun setWhiteboardManagerListener2(listener: IZegoWhiteboardManagerListener)
    fun setToolType2(type: Int)
    fun getToolType(): Int
    fun setBrushSize2(width: Int)
    fun getBrushSize(): Int
    fun setBrushColor2(color: Int)
    fun getBrushColor(): Int
    fun setFontSize2(size: Int)
    fun getFontSize(): Int
    fun setFontBold2(bold: Boolean)
    fun isFontBold(): Boolean
    fun setFontItalic2(italic: Boolean)
    fun isFontItalic(): Boolean
    fun setCustomFontFromAsset2(regularAssetPath: String, boldAssetPath: String)
    fun getText(): String
    fun setText(text: String)
    /**
     * The new board's view, or an error code, comes back through createListener.
     */
    fun createWhiteboard(whiteboardViewModel: ZegoWhiteboardViewModel, createListener: IZegoWhiteboardCreateListener)
    fun destroyWhiteboard(whiteboardID: Long, destroyListener: IZegoWhiteboardDestroyListener)
    fun getWhiteboardList(getListListener: IZegoWhiteboardGetListListener?)
}
