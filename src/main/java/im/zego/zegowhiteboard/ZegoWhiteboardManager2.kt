/*
 * Wraps the native whiteboard engine reached through WhiteboardManager.instance in a manager API
 * that keeps the current tool settings, a list of WhiteboardSession objects, and a
 * ZegoWhiteboardView built for each board. Create, destroy and list requests go to the engine with
 * a listener whose result first updates the session list and is then passed to the caller's
 * callback with a mapped error code. Engine events come back through the two inner callback
 * classes registered in init2, which find the session by whiteboard id and forward to it, or tell
 * the manager listener that a board was added or removed. setConfig2 must run before init2 for its
 * log and cache folders to apply, and init2 must run before any view is built, because createView
 * needs appContext.
 */
package im.zego.zegowhiteboard

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build

import com.zego.edu.logger.ZegoEduLogger
import com.zego.edu.whiteboard.IZegoWhiteboardCallback
import com.zego.edu.whiteboard.IZegoWhiteboardCanvasCallback
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardModel
import com.zego.edu.whiteboard.ZegoWhiteboardSettings

import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener
import im.zego.zegowhiteboard.core.CreateWhiteboardListener
import im.zego.zegowhiteboard.core.DestroyWhiteboardListener
import im.zego.zegowhiteboard.core.GetWhiteboardListListener
import im.zego.zegowhiteboard.core.IdMapper
import im.zego.zegowhiteboard.core.WhiteboardManager
import im.zego.zegowhiteboard.core.WhiteboardSession
import im.zego.zegowhiteboard.core.ZegoWhiteboardContentView
import im.zego.zegowhiteboard.core.ZegoWhiteboardScrollContainer
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel
import im.zego.zegowhiteboard.utils.Logger
import im.zego.zegowhiteboard.utils.SharedPreferencesUtil

/**
 * Open so subclasses can override the API methods; all mutable state below is shared by the public
 * methods and the inner callback objects.
 */
open class ZegoWhiteboardManager2 : WhiteboardManagerApi {
    companion object {
        private const val versionName = "1.16.0.47"
        private const val buildInfo = "210121_122554-feature_v1.16.0-0-g3ef2e6cca6-bn47"
    }

    /**
     * Stays null until setConfig2; init2 reads it only once, so a config set after init2 changes
     * neither the log folder nor the cache directory.
     */
    private var config: ZegoWhiteboardConfig? = null
    /**
     * Set only in init2; createView, and so createWhiteboard, getWhiteboardList and onAdded,
     * throws UninitializedPropertyAccessException if it runs earlier.
     */
    private lateinit var appContext: Context
    /**
     * Dropped by clear2, and so by uninit2, after which onWhiteboardAdded and onWhiteboardRemoved
     * reach nobody until a listener is set again.
     */
    private var listener: IZegoWhiteboardManagerListener? = null
    /**
     * Sessions that engine callbacks are routed to by whiteboard id; onAdded checks for an
     * existing id before adding, while createWhiteboard adds the new session without that check.
     */
    val whiteboards = ArrayList<WhiteboardSession>()
    /**
     * Holds only the container from the latest createView call; each call replaces it.
     */
    private var viewHolder: ZegoWhiteboardScrollContainer? = null

    /**
     * Brush defaults live here so init2 can push them into the engine settings and the getters can
     * report them without asking the engine.
     */
    private var brushColor: Int = Color.parseColor("#f54326")
    private var brushSize: Int = 6
    /**
     * Not pushed to the engine in init2; it is only passed to sessions through changeToolType.
     */
    private var toolType: Int = 1

    /**
     * Font defaults that init2 reapplies to graphic type 2 through the font setters.
     */
    private var fontSize: Int = 24
    private var fontBold = false
    private var fontItalic = false
    /**
     * Overwritten in init2 with the R.string.text resource, so a setText made before init2 is
     * lost.
     */
    private var text = ""

    /**
     * Linear scan returning the first session whose view-model id matches, or null; every callback
     * uses it, so events for an id not in whiteboards are silently dropped.
     */
    private fun findWhiteboard(whiteboardId: Long): WhiteboardSession? {
        for (whiteboard in whiteboards) {
            if (whiteboard.getViewModel().whiteboardID == whiteboardId) {
                return whiteboard
            }
        }

        return null
    }

    /**
     * Builds the single-line device description that init2 puts in the log header; every ABI is
     * appended with a trailing space and no comma.
     */
    private fun deviceInfo(): String {
        val sb = StringBuilder()

        sb.append(" brand : ${Build.BRAND},")

        sb.append(" android version: ${Build.VERSION.SDK_INT},")
        // BASE_OS is only added on SDK levels above M; on M and below the field is left out of the
        // string.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            sb.append(" Base OS: ${Build.VERSION.BASE_OS},")
        }
        sb.append(" manufacturer : ${Build.MANUFACTURER},")
        sb.append(" model : ${Build.MODEL},")
        sb.append(" product : ${Build.PRODUCT},")
        sb.append(" device : ${Build.DEVICE},")
        sb.append(" board : ${Build.BOARD},")
        for (abi in Build.SUPPORTED_ABIS) {
            sb.append("support abi: ${abi} ")
        }
        sb.append(" unknown : unknown,")
        return sb.toString()
    }

    /**
     * Wraps a new content view in a scroll container and a ZegoWhiteboardView, then attaches that
     * container to the session with the same id; callers add the session to whiteboards first so
     * this lookup finds it, otherwise the view is returned unattached.
     */
    fun createView(whiteboardViewModel: ZegoWhiteboardViewModel): ZegoWhiteboardView {
        val contentView = ZegoWhiteboardContentView(appContext, whiteboardViewModel)
        this.viewHolder = ZegoWhiteboardScrollContainer(appContext, contentView)
        // Cannot be null here because viewHolder was assigned on the line above.
        val view = ZegoWhiteboardView(viewHolder!!)

        viewHolder?.let {
            val whiteboard = findWhiteboard(whiteboardViewModel.whiteboardID)
            whiteboard?.attachViewHolder(it)
        }

        return view
    }

    override fun getVersion(): String {
        return versionName
    }

    /**
     * Order matters: log header, then log folder and cache directory from config, then context,
     * callbacks and settings, and engine init last, so both callback objects are registered before
     * any init event can arrive.
     */
    override fun init2(applicationContext: Context, callback: IZegoWhiteboardInitListener) {
        // SDK Version
        ZegoEduLogger.setHeadinfo("SDK Version: versionName = $versionName," +
                "versionInner = $buildInfo, System info: ${android.os.Build.BRAND} ${android.os.Build.VERSION.SDK_INT} \n ${deviceInfo()}")

        // The level is 3 on a final release build and 4 otherwise; the size argument to setFolder
        // works out to 5 * 1024 * 1024 = 5,242,880.
        val level = if (Logger.isFinalReleaseVersion()) {
            3
        } else {
            4
        }
        // Without a prior setConfig2 this block is skipped and no log folder or cache directory is
        // set.
        config?.let {
            val logPath = it.logPath
            Logger.i(Logger.KEY_MANAGER, "setConfig()", 48, "", "", "config = $logPath")
            ZegoEduLogger.setFolder(logPath, level, 5 * 1024 * 1024)
            WhiteboardManager.instance.setCacheDirectory2(it.cacheFolder)
        }

        Logger.i(Logger.KEY_MANAGER, "init()", 65, "", "", "applicationContext = $applicationContext, listener = $callback")
        appContext = applicationContext
        text = applicationContext.getString(R.string.text)
        // Hands the context to SharedPreferencesUtil, which setCustomFontFromAsset2 later writes
        // through.
        SharedPreferencesUtil.setApplicationContext(applicationContext)
        val whiteboardManager = WhiteboardManager.instance
        // Each init2 registers fresh callback instances; they are inner classes, so they read this
        // manager's whiteboards and listener.
        whiteboardManager.setCallback2(WhiteboardCallbackImpl())
        whiteboardManager.setCanvasCallback2(CanvasCallbackImpl())

        // re-apply the current tool settings to the native whiteboard
        setBrushColor2(brushColor)
        // Reapplies the stored values, so settings changed before init2 reach the engine once it
        // is set up.
        setBrushSize2(brushSize)
        setFontSize2(fontSize)
        setFontBold2(fontBold)
        setFontItalic2(fontItalic)

        // The caller's callback goes straight to the engine; this method returns without waiting
        // for the result.
        whiteboardManager.init(callback)
    }

    override fun setConfig2(config: ZegoWhiteboardConfig) {
        this.config = config
    }

    /**
     * clear2 runs first so sessions are cleared and the list emptied before the engine is
     * released.
     */
    override fun uninit2() {
        Logger.i(Logger.KEY_MANAGER, "uninit()", 56, "", "", "")
        clear2()

        WhiteboardManager.instance.release()
    }

    /**
     * Calls clear on each session and empties the list; the destroy, list and removal paths call
     * release instead, and clear2 leaves the tool settings, text and config untouched.
     */
    override fun clear2() {
        Logger.i(Logger.KEY_MANAGER, "clear()", 75, "", "", "")
        whiteboards.forEach {
            it.clear()
        }
        whiteboards.clear()
        listener = null
    }

    override fun setWhiteboardManagerListener2(listener: IZegoWhiteboardManagerListener) {
        Logger.i(Logger.KEY_MANAGER, "setWhiteboardManagerListener()", 63, "", "", "listener = $listener")
        this.listener = listener
    }

    /**
     * Each existing session receives the old and the new type before the field changes; sessions
     * created later are not passed through changeToolType.
     */
    override fun setToolType2(type: Int) {
        Logger.i(Logger.KEY_MANAGER, "setToolType()", 138, "", "", "toolType = $type")
        val toolTypeOld = toolType
        whiteboards.forEach {
            it.changeToolType(toolTypeOld, type)
        }
        toolType = type
    }

    override fun getToolType(): Int {
        return toolType
    }

    override fun getBrushSize(): Int {
        return brushSize
    }

    /**
     * Applies one width to graphic types 1, 8, 4 and 16 but not to type 2, so setBrushSize2(10)
     * followed by setFontSize2(30) leaves type 2 at 30.
     */
    override fun setBrushSize2(width: Int) {
        Logger.i(Logger.KEY_MANAGER, "setBrushSize()", 180, "", "", "width = $width")
        brushSize = width
        // width and brushSize hold the same value after the assignment above, so all four types
        // receive it.
        ZegoWhiteboardSettings.setGraphicSize(1, width)
        ZegoWhiteboardSettings.setGraphicSize(8, brushSize)
        ZegoWhiteboardSettings.setGraphicSize(4, brushSize)
        ZegoWhiteboardSettings.setGraphicSize(16, brushSize)
    }

    override fun getBrushColor(): Int {
        return brushColor
    }

    /**
     * Applies the colour to six graphic types, including type 2 used by the font setters and 128,
     * which no size setter touches.
     */
    override fun setBrushColor2(color: Int) {
        Logger.i(Logger.KEY_MANAGER, "setBrushColor()", 160, "", "", "color = $color")
        brushColor = color
        ZegoWhiteboardSettings.setGraphicColor(2, color)
        ZegoWhiteboardSettings.setGraphicColor(1, color)
        ZegoWhiteboardSettings.setGraphicColor(8, color)
        ZegoWhiteboardSettings.setGraphicColor(4, color)
        ZegoWhiteboardSettings.setGraphicColor(16, color)
        ZegoWhiteboardSettings.setGraphicColor(128, color)
    }

    override fun getFontSize(): Int {
        return fontSize
    }

    /**
     * Only graphic type 2 gets this size; the field keeps it for getFontSize and for init2.
     */
    override fun setFontSize2(size: Int) {
        Logger.i(Logger.KEY_MANAGER, "setFontSize()", 205, "", "", "size = $size")
        fontSize = size
        ZegoWhiteboardSettings.setGraphicSize(2, size)
    }

    override fun isFontBold(): Boolean {
        return fontBold
    }

    /**
     * Stored so init2 can reapply it; like size and italic it only affects graphic type 2.
     */
    override fun setFontBold2(bold: Boolean) {
        Logger.i(Logger.KEY_MANAGER, "setFontBold()", 218, "", "", "bold = $bold")
        fontBold = bold
        ZegoWhiteboardSettings.setGraphicBold(2, bold)
    }

    override fun isFontItalic(): Boolean {
        return fontItalic
    }

    override fun setFontItalic2(italic: Boolean) {
        Logger.i(Logger.KEY_MANAGER, "setFontItalic()", 231, "", "", "italic = $italic")
        fontItalic = italic
        ZegoWhiteboardSettings.setGraphicItalic(2, italic)
    }

    /**
     * Only stores the two asset paths through SharedPreferencesUtil; no engine setting is changed
     * here.
     */
    override fun setCustomFontFromAsset2(regularAssetPath: String, boldAssetPath: String) {
        Logger.i(Logger.KEY_MANAGER, "setCustomFontFromAsset()", 247, "", "", "regularAssetPath = $regularAssetPath, boldAssetPath = $boldAssetPath")
        SharedPreferencesUtil.setCustomFontFromAsset(regularAssetPath, boldAssetPath)
    }

    override fun getText(): String {
        return text
    }

    override fun setText(text: String) {
        this.text = text
    }

    /**
     * Rejects names over 128 bytes in UTF-8, not 128 characters: 43 characters of 3 bytes each
     * make 129 bytes and fail with 3020004 before the engine is called.
     */
    override fun createWhiteboard(whiteboardViewModel: ZegoWhiteboardViewModel, createListener: IZegoWhiteboardCreateListener) {
        val bytes = whiteboardViewModel.name.toByteArray()
        if (bytes.size > 128) {
            createListener.onCreate(3020004, null)
            return
        }

        val whiteboardManager = WhiteboardManager.instance
        val model = whiteboardManager.createModel2(1)
        model.setName(whiteboardViewModel.name)
        // The aspect values are passed to createWhiteboardView2 below by reading them back from
        // the model, not from the view model.
        model.setAspectRatio(whiteboardViewModel.aspectWidth, whiteboardViewModel.aspectHeight)
        model.setContent(WhiteboardSession.buildContent(whiteboardViewModel))

        whiteboardManager.createWhiteboardView2(model, true,
                model.aspectRatioWidth(), model.aspectRatioHeight(), object : CreateWhiteboardListener {
            override fun onCreate(opType: Int, errorCode: Int, model: ZegoWhiteboardModel?) {
                // On success the session is added before createView so the new container attaches
                // to it; any non-zero engine code is reported as 3040003 with no view, and the
                // engine code is not passed on.
                if (errorCode == 0) {
                    val whiteboard = WhiteboardSession(model!!)
                    whiteboards.add(whiteboard)

                    val view = createView(whiteboard.getViewModel())
                    // errorCode is 0 on this branch, so the caller gets whatever IdMapper.mapId
                    // returns for 0.
                    createListener.onCreate(IdMapper.mapId(errorCode), view)
                } else {
                    createListener.onCreate(3040003, null)
                }
            }
        })
    }

    /**
     * On success the caller is told first and the session is released and removed afterwards; an
     * id with no session still reports success and leaves the list as it was.
     */
    override fun destroyWhiteboard(whiteboardID: Long, destroyListener: IZegoWhiteboardDestroyListener) {
        val whiteboardManager = WhiteboardManager.instance
        whiteboardManager.destroyWhiteboardView2(whiteboardID, object : DestroyWhiteboardListener {
            override fun onDestroy(opType: Int, errorCode: Int, whiteboardId: Long) {
                if (errorCode == 0) {
                    destroyListener.onDestroy(0, whiteboardId)
                    val whiteboard = findWhiteboard(whiteboardId)
                    whiteboard?.let {
                        it.release()

                        whiteboards.remove(it)
                    }
                } else {
                    // On failure the session stays in the list and the engine code is replaced by
                    // 3040004.
                    destroyListener.onDestroy(3040004, whiteboardId)
                }
            }
        })
    }

    /**
     * On success the whole list is replaced: every old session is released, new sessions are built
     * from the engine models, then views are made, so each createView finds its session; this
     * branch expects models to be non-null when errorCode is 0.
     */
    override fun getWhiteboardList(getListListener: IZegoWhiteboardGetListListener?) {
        val whiteboardManager = WhiteboardManager.instance
        whiteboardManager.getWhiteboardViewList2(object : GetWhiteboardListListener {
            override fun onGetList(opType: Int, errorCode: Int, models: Array<ZegoWhiteboardModel>?) {
                if (errorCode == 0) {
                    whiteboards.forEach {
                        it.release()
                    }
                    whiteboards.clear()

                    val whiteboardSessions = models!!.map {
                        val whiteboard = WhiteboardSession(it)
                        whiteboards.add(whiteboard)
                        whiteboard
                    }

                    // Views come out in the same order as the models the engine returned.
                    val viewArray: Array<ZegoWhiteboardView> = whiteboardSessions.map {
                        createView(it.getViewModel())
                    }.toTypedArray()

                    getListListener?.onGetList(IdMapper.mapId(errorCode), viewArray)
                } else {
                    // On failure the existing sessions are kept and the listener, if given, gets
                    // an empty array with 3040002.
                    val viewArray: Array<ZegoWhiteboardView> = arrayOf()
                    getListListener?.onGetList(3040002, viewArray)
                }
            }

        })
    }

    /**
     * Used only to build log text for the canvas callbacks; it reads the properties and changes
     * nothing.
     */
    fun describeGraphicProperties(graphicProperties: ZegoWhiteboardGraphicProperties): String {
        return "graphicProperties = pos:${graphicProperties.pos()},size:${graphicProperties.size()},color:${graphicProperties.color()}, " +
                "zorder:${graphicProperties.zOrder()},operatorName:${graphicProperties.operatorName()}"
    }

    /**
     * Each graphic event is logged and then forwarded to the session with that whiteboard id;
     * events for unknown ids end after logging.
     */
    inner class CanvasCallbackImpl : IZegoWhiteboardCanvasCallback {
        override fun onPathUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, points: Array<out Point>) {
            Logger.i(Logger.KEY_GRAPHIC, "onPathUpdated()", 676, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${describeGraphicProperties(graphicProperties)}, points = $points")
            findWhiteboard(whiteboardId)?.onPathUpdated(whiteboardId, graphicId, graphicProperties, points)
        }

        override fun onClear(whiteboardId: Long, userId: String, userName: String) {
            Logger.i(Logger.KEY_GRAPHIC, "onClear()", 881, whiteboardId.toString(), "",
                    "whiteboardId = $whiteboardId, userId = $userId, userName = $userName")
            findWhiteboard(whiteboardId)?.onClear(whiteboardId, userId, userName)
        }

        override fun onItemMoved(whiteboardId: Long, graphicId: Long, dstPos: Point, userId: String, userName: String) {
            Logger.i(Logger.KEY_GRAPHIC, "onItemMoved()", 831, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, dstPos = $dstPos, userId = $userId, userName = $userName")
            findWhiteboard(whiteboardId)?.onItemMoved(whiteboardId, graphicId, dstPos, userId, userName)
        }

        override fun onItemZOrderChanged(whiteboardId: Long, graphicId: Long, newZOrder: Long) {
            Logger.i(Logger.KEY_GRAPHIC, "onItemZOrderChanged()", 904, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, zOrder = $newZOrder")
            findWhiteboard(whiteboardId)?.onItemZOrderChanged(whiteboardId, graphicId, newZOrder)
        }

        override fun onLineUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point) {
            Logger.i(Logger.KEY_GRAPHIC, "onLineUpdated()", 741, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${describeGraphicProperties(graphicProperties)}, pointBegin = $pointBegin, pointEnd = $pointEnd")
            findWhiteboard(whiteboardId)?.onLineUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd)
        }

        override fun onRectUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point) {
            Logger.i(Logger.KEY_GRAPHIC, "onRectUpdated()", 769, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${describeGraphicProperties(graphicProperties)}, pointBegin = $pointBegin, pointEnd = $pointEnd")
            findWhiteboard(whiteboardId)?.onRectUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd)
        }

        override fun onEllipseUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point) {
            Logger.i(Logger.KEY_GRAPHIC, "onEllipseUpdated()", 797, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${describeGraphicProperties(graphicProperties)}, pointBegin = $pointBegin, pointEnd = $pointEnd")
            findWhiteboard(whiteboardId)?.onEllipseUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd)
        }

        override fun onTextUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, text: String) {
            Logger.i(Logger.KEY_GRAPHIC, "onTextUpdated()", 713, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${describeGraphicProperties(graphicProperties)}, pointBegin = $pointBegin, text = $text")
            findWhiteboard(whiteboardId)?.onTextUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, text)
        }

        override fun onItemDeleted(whiteboardId: Long, graphicId: Long, userId: String, userName: String) {
            Logger.i(Logger.KEY_GRAPHIC, "onItemDeleted()", 857, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, userId = $userId, userName = $userName")
            findWhiteboard(whiteboardId)?.onItemDeleted(whiteboardId, graphicId, userId, userName)
        }

        /**
         * Unlike the other canvas events, image updates are forwarded without a log line.
         */
        override fun onImageUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, pointBegin: Point, pointEnd: Point, url: String, hash: String) {
            findWhiteboard(whiteboardId)?.onImageUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd, url, hash)
        }

        /**
         * Logged at debug level instead of info, and the session call leaves out the whiteboard
         * id.
         */
        override fun onLaserUpdated(whiteboardId: Long, graphicId: Long, graphicProperties: ZegoWhiteboardGraphicProperties, point: Point) {
            Logger.d(Logger.KEY_GRAPHIC, "onLaserUpdated()", 694, whiteboardId.toString(), graphicId.toString(),
                    "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${describeGraphicProperties(graphicProperties)}, point = $point")
            findWhiteboard(whiteboardId)?.onLaserUpdated(graphicId, graphicProperties, point)
        }
    }

    /**
     * Of these engine callbacks only onRemoved, onAdded, onH5ExtraAppended, onScrollCanvas and
     * onCanvasScrolled do any work; the others have empty bodies, so those events are ignored
     * here.
     */
    inner class WhiteboardCallbackImpl : IZegoWhiteboardCallback {
        override fun onDownloadFile(opType: Int, errorCode: Int, finished: Boolean, progress: Float, content: String?) {
        }

        override fun onContentChanged(whiteboardId: Long, content: String?) {
        }

        override fun onExtraChanged(whiteboardId: Long, extra: String?) {
        }

        override fun onUploadFile(opType: Int, errorCode: Int, finished: Boolean, progress: Float, fileId: String, url: String, hash: String) {
        }

        override fun onInit(opType: Int, errorCode: Int) {
        }

        override fun onGetList(opType: Int, errorCode: Int, whiteboardList: Array<out ZegoWhiteboardModel>) {
        }

        override fun onSetContent(opType: Int, errorCode: Int, whiteboardId: Long) {
        }

        override fun onOperatorAdded(whiteboardId: Long, userId: String, permission: Int) {
        }

        override fun onDestroy(opType: Int, errorCode: Int, whiteboardId: Long) {
        }

        override fun onSetPermissions(opType: Int, errorCode: Int, whiteboardId: Long, userId: String, permission: Int) {
        }

        /**
         * A known session is released and removed; the manager listener is told of the removal
         * even when no session had that id.
         */
        override fun onRemoved(whiteboardId: Long) {
            findWhiteboard(whiteboardId)?.let {
                it.release()

                whiteboards.remove(it)
            }
            listener?.onWhiteboardRemoved(whiteboardId)
        }

        override fun onPermissionsChanged(whiteboardId: Long, userId: String, permission: Int) {
        }

        /**
         * If any session already has this model id, nothing is added and the manager listener is
         * not called; otherwise a session is added and a view made for it.
         */
        override fun onAdded(model: ZegoWhiteboardModel) {
            Logger.i(Logger.KEY_MODULE, "onAdded()", 537, model.id().toString(), "", "whiteboard = ${model.id()},${model.name()}")
            // The map turns each session into a Boolean, so contains(true) is true when at least
            // one id matches.
            if (whiteboards.map { whiteboard -> model.id() == whiteboard.getWhiteboardId() }.contains(true)) {
                Logger.i(Logger.KEY_MODULE, "onAdded()", 648, model.id().toString(), "", "ignore duplicate whiteboard = ${model.id()},${model.name()}")
                return
            }
            val whiteboard = WhiteboardSession(model);
            whiteboards.add(whiteboard)

            // The session was added on the line above so createView can attach the new container
            // to it.
            val view = createView(whiteboard.getViewModel())
            listener?.onWhiteboardAdded(view)
        }

        override fun onAppendH5Extra(opType: Int, errorCode: Int, whiteboardId: Long) {
        }

        /**
         * Forwarded only when a session has this id; nothing is logged.
         */
        override fun onH5ExtraAppended(whiteboardId: Long, content: String?) {
            findWhiteboard(whiteboardId)?.onH5ExtraAppended(whiteboardId, content)
        }

        override fun onOperatorRemoved(whiteboardId: Long, userId: String) {
        }

        override fun onCreate(opType: Int, errorCode: Int, whiteboard: ZegoWhiteboardModel) {
        }

        override fun onAddOperator(opType: Int, errorCode: Int, whiteboardId: Long, userId: String, permission: Int) {
        }

        override fun onRemoveOperator(opType: Int, errorCode: Int, whiteboardId: Long, userId: String) {
        }

        /**
         * The session gets the error code, but graphics for x and y are loaded whatever the code
         * and whether or not a session was found.
         */
        override fun onScrollCanvas(opType: Int, errorCode: Int, whiteboardId: Long, x: Float, y: Float, scrollMode: Int) {
            findWhiteboard(whiteboardId)?.onScrollCanvas(errorCode, x, y, scrollMode)

            val whiteboardManager = WhiteboardManager.instance
            whiteboardManager.loadCurrentGraphics2(whiteboardId, x, y)
        }

        /**
         * Same as onScrollCanvas without an error code: the session is told when present and
         * graphics at x and y are loaded in every case.
         */
        override fun onCanvasScrolled(whiteboardId: Long, x: Float, y: Float, scrollMode: Int) {
            findWhiteboard(whiteboardId)?.onCanvasScrolled(x, y, scrollMode)

            val whiteboardManager = WhiteboardManager.instance
            whiteboardManager.loadCurrentGraphics2(whiteboardId, x, y)
        }
    }
}
