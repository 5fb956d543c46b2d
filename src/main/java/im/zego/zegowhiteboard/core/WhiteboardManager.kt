/*
 * Wraps the ZegoWhiteboard SDK singleton in one process-wide object that sends requests and routes
 * the SDK's asynchronous results back to callers. Each request method gets a sequence number from
 * the SDK. A value of zero or below fails the caller's listener at once with code 3000001. A
 * positive value parks the listener in a SparseArray under that number. The two nested
 * dispatchers, installed by init, receive SDK events, log most of them, and forward them to the
 * app-wide callback or canvasCallback. For create, destroy, list, upload and download results they
 * also call the parked listener and drop its entry. release empties those maps and detaches the
 * dispatchers, so init must run again before any result is routed.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Point
import android.util.SparseArray

import com.zego.edu.whiteboard.IZegoWhiteboardCallback
import com.zego.edu.whiteboard.IZegoWhiteboardCanvasCallback
import com.zego.edu.whiteboard.ZegoWhiteboard
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import com.zego.edu.whiteboard.ZegoWhiteboardModel

import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener
import im.zego.zegowhiteboard.utils.Logger

object WhiteboardManager {
    /**
     * Returns the object itself, so WhiteboardManager.instance and WhiteboardManager refer to the
     * same state and the same pending maps.
     */
    val instance: WhiteboardManager get() = this

    /**
     * Set by init and cleared to null by release. Only the onInit result is delivered to it, and
     * if it is null that result is only logged.
     */
    private var initListener: IZegoWhiteboardInitListener? = null
    /**
     * App-wide receiver for whiteboard events. WhiteboardCallbackDispatcher reads this field each
     * time an event arrives, so a change made through setCallback2 applies from the next event on.
     * release does not clear it.
     */
    private var callback: IZegoWhiteboardCallback? = null
    /**
     * App-wide receiver for drawing events, read by CanvasCallbackDispatcher each time an event
     * arrives. Like callback, it survives release.
     */
    private var canvasCallback: IZegoWhiteboardCanvasCallback? = null

    // Pending listeners, keyed by the request sequence number returned from the SDK.
    private val createListeners = SparseArray<CreateWhiteboardListener>()
    /**
     * Filled by destroyWhiteboardView2 and emptied one entry at a time in onDestroy. As with the
     * other maps here, a second put under a seq that is already present replaces the earlier
     * listener, which is then never called.
     */
    private val destroyListeners = SparseArray<DestroyWhiteboardListener>()
    /**
     * Unlike the create, destroy and list maps, upload entries survive progress reports and leave
     * only on an error or a finished transfer.
     */
    private val uploadListeners = SparseArray<FileUploadListener>()
    /**
     * Filled by getWhiteboardViewList2; each entry is removed on the first onGetList carrying its
     * seq.
     */
    private val getListListeners = SparseArray<GetWhiteboardListListener>()
    /**
     * Download entries follow the same keep-until-error-or-finish rule as uploads.
     */
    private val downloadListeners = SparseArray<DownloadFileListener>()

    /**
     * Passes the scroll straight to the SDK. The result comes back through onScrollCanvas, which
     * has no per-request map, so only the app-wide callback sees it.
     */
    fun scrollCanvas2(whiteboardId: Long, horizontalPercent: Float, verticalPercent: Float, currentStep: Int) =
        ZegoWhiteboard.getInstance()
            .scrollCanvas(whiteboardId, horizontalPercent, verticalPercent, currentStep)

    /**
     * Returns whatever the SDK returns. No listener or callback is involved.
     */
    fun resizeWhiteboard(whiteboardId: Long, width: Int, height: Int) =
        ZegoWhiteboard.getInstance().resize(whiteboardId, width, height)

    /**
     * The extra, null included, goes to the SDK unchanged. Its result arrives in onAppendH5Extra
     * and reaches only the app-wide callback.
     */
    fun appendH5Extra2(whiteboardId: Long, extra: String?) =
        ZegoWhiteboard.getInstance().appendH5Extra(whiteboardId, extra)

    fun setCacheDirectory2(directory: String) = ZegoWhiteboard.getInstance().setCacheDirectory(directory)

    /**
     * Nothing here caches the canvas, so each call asks the SDK again for the one tied to
     * whiteboardId.
     */
    fun getCanvas2(whiteboardId: Long): ZegoWhiteboardCanvas = ZegoWhiteboard.getInstance().getCanvas(whiteboardId)

    fun createModel2(mode: Int): ZegoWhiteboardModel = ZegoWhiteboard.getInstance().createModel(mode)

    /**
     * Builds the one-line summary that the canvas dispatcher writes into its logs for graphics
     * that carry properties: ellipse, image, laser, line, path, rect and text. It only reads pos,
     * size, color, zOrder and operatorName and changes nothing.
     */
    fun describeGraphicProperties(graphicProperties: ZegoWhiteboardGraphicProperties): String {
        return "graphicProperties = pos:${graphicProperties.pos()},size:${graphicProperties.size()},color:${graphicProperties.color()}, zorder:${graphicProperties.zOrder()},operatorName:${graphicProperties.operatorName()}"
    }


    /**
     * Order matters here. The maps and initListener are dropped first, then the dispatchers are
     * detached, then the SDK is torn down by unInit. A request still pending at this point never
     * reaches its listener, even if the SDK answers later, because its entry is gone and no
     * dispatcher is attached. callback and canvasCallback are kept, so they receive events again
     * after the next init.
     */
    fun release() {
        destroyListeners.clear()
        createListeners.clear()
        getListListeners.clear()
        uploadListeners.clear()
        downloadListeners.clear()
        initListener = null
        ZegoWhiteboard.getInstance().setCallback(null)
        ZegoWhiteboard.getInstance().setCanvasCallback(null)
        ZegoWhiteboard.unInit()
    }


    /**
     * Pass-through. The scale factors go to the SDK unchanged, and the graphics it loads are
     * reported through CanvasCallbackDispatcher.
     */
    fun loadCurrentGraphics2(whiteboardId: Long, widthScale: Float, heightScale: Float) {
        ZegoWhiteboard.getInstance().loadCurrentGraphics(whiteboardId, widthScale, heightScale)
    }

    /**
     * Asks the SDK to destroy a whiteboard and ties the listener to the returned seq. Example:
     * destroy returns 7, so the listener is stored under 7. The later onDestroy(7, 0, id) reaches
     * callback first, then this listener, and removes entry 7. A return of 0 or less means the
     * request never started. The listener is then called right away, on the caller's thread, with
     * that seq and 3000001, and nothing is stored.
     */
    fun destroyWhiteboardView2(whiteboardId: Long, listener: DestroyWhiteboardListener) {
        Logger.i(
            Logger.KEY_MANAGER,
            "destroyWhiteboardView()",
            92,
            "",
            "",
            "whiteboardId = $whiteboardId, listener = $listener"
        )
        val seq =
            ZegoWhiteboard.getInstance().destroy(whiteboardId)
        if (seq <= 0) {
            Logger.e(
                Logger.KEY_ERROR,
                "destroy()",
                100,
                "",
                "",
                ""
            )
            listener.onDestroy(
                seq,
                3000001,
                whiteboardId
            )
        } else {
            destroyListeners.put(seq, listener)
        }
    }

    /**
     * Only stores the reference. Events reach it through WhiteboardCallbackDispatcher, which the
     * SDK has only after init. Passing null stops the forwarding, but per-request listeners still
     * fire.
     */
    fun setCallback2(callback: IZegoWhiteboardCallback?) {
        WhiteboardManager.callback = callback
    }

    /**
     * Same as setCallback2 for drawing events. Passing null means CanvasCallbackDispatcher logs
     * each event and then drops it.
     */
    fun setCanvasCallback2(canvasCallback: IZegoWhiteboardCanvasCallback?) {
        WhiteboardManager.canvasCallback = canvasCallback
    }

    /**
     * Uses the same seq rule as destroyWhiteboardView2. A positive seq parks the listener until
     * onCreate. Zero or below calls the listener at once with 3000001 and a null model, and only
     * then logs the error. The model, background flag and view size go to the SDK unchanged.
     */
    fun createWhiteboardView2(
        whiteboard: ZegoWhiteboardModel,
        disableInBackground: Boolean,
        viewWidth: Int,
        viewHeight: Int,
        listener: CreateWhiteboardListener
    ) {
        Logger.i(
            Logger.KEY_MANAGER,
            "createWhiteboardView()",
            90,
            "",
            "",
            "whiteboardViewModel = ${whiteboard.name()}, listener = $listener"
        )
        val seq =
            ZegoWhiteboard.getInstance().create(whiteboard, disableInBackground, viewWidth, viewHeight)
        if (seq <= 0) {
            listener.onCreate(seq, 3000001, null)
            Logger.e(
                Logger.KEY_ERROR,
                "create()",
                83,
                "",
                "",
                ""
            )
        } else {
            createListeners.put(seq, listener)
        }
    }

    /**
     * Stores the listener before starting the SDK, so it is already in place when onInit is
     * delivered. Each call installs new dispatcher instances. They hold no state of their own and
     * read this object's fields, so replacing them loses no pending listener.
     */
    fun init(listener: IZegoWhiteboardInitListener?) {
        initListener = listener
        ZegoWhiteboard.init()
        ZegoWhiteboard.getInstance().setCallback(WhiteboardCallbackDispatcher())
        ZegoWhiteboard.getInstance().setCanvasCallback(CanvasCallbackDispatcher())
    }

    /**
     * Uses the same seq rule. On an immediate failure the listener gets a null list, and unlike
     * create and destroy, nothing is logged as an error.
     */
    fun getWhiteboardViewList2(listener: GetWhiteboardListListener) {
        Logger.i(
            Logger.KEY_MANAGER,
            "getWhiteboardViewList()",
            115,
            "",
            "",
            "listener = $listener"
        )
        val seq =
            ZegoWhiteboard.getInstance().getList()
        if (seq <= 0) {
            listener.onGetList(seq, 3000001, null)
        } else {
            getListListeners.put(seq, listener)
        }
    }

    /**
     * Starts an upload of the file at address. With a positive seq, the listener receives every
     * progress report until an error or finish, as handled in onUploadFile. With zero or below, it
     * is called once with 3000001, finish false, rate 0, and an empty file id, url and hash.
     */
    fun uploadFile2(address: String, listener: FileUploadListener) {
        Logger.i(
            Logger.KEY_MANAGER,
            "uploadFile()",
            173,
            "",
            "",
            "address = $address"
        )
        val seq = ZegoWhiteboard.getInstance().uploadFile(address)
        if (seq <= 0) {
            Logger.e(
                Logger.KEY_ERROR,
                "uploadFile()",
                176,
                "",
                "",
                ""
            )
            listener.onUploadFile(seq, 3000001, false, 0f, "", "", "")
        } else {
            uploadListeners.put(seq, listener)
        }
    }

    /**
     * Works like uploadFile2 for downloads. url, hash and downloadType go straight to the SDK. An
     * immediate failure gives the listener finish false, rate 0 and an empty address.
     */
    fun downloadFile2(
        url: String,
        hash: String,
        downloadType: Int,
        listener: DownloadFileListener
    ) {
        Logger.i(
            Logger.KEY_MANAGER,
            "downloadFile()",
            191,
            "",
            "",
            "url = $url，type:$downloadType ,hash:$hash"
        )
        val seq = ZegoWhiteboard.getInstance().downloadFile(url, hash, downloadType)
        if (seq <= 0) {
            Logger.e(
                Logger.KEY_ERROR,
                "downloadFile()",
                194,
                "",
                "",
                ""
            )
            listener.onDownloadFile(seq, 3000001, false, 0f, "")
        } else {
            downloadListeners.put(seq, listener)
        }
    }

    /**
     * Returns the SDK's result unchanged. No listener is involved, so the caller must check the
     * returned value itself.
     */
    fun setViewportSize2(whiteboardId: Long, viewWidth: Int, viewHeight: Int): Int {

        return ZegoWhiteboard.getInstance().setViewportSize(whiteboardId, viewWidth, viewHeight)
    }


    /**
     * Receives every whiteboard-level SDK event. Create, destroy, list, upload and download
     * results go to callback first and then to the listener parked under their seq. onInit goes
     * only to initListener. Every other event goes only to callback, and if callback is null it is
     * dropped, after logging where the method logs.
     */
    class WhiteboardCallbackDispatcher : IZegoWhiteboardCallback {
        /**
         * Operator, permission, content and set-extra results have no listener map and are not
         * logged. They are forwarded to callback as they arrive.
         */
        override fun onAddOperator(seq: Int, error: Int, whiteboardId: Long, userId: String, permission: Int) {
            callback?.onAddOperator(seq, error, whiteboardId, userId, permission)
        }

        override fun onAdded(whiteboard: ZegoWhiteboardModel) {
            Logger.i(
                Logger.KEY_MODULE,
                "onAdded()",
                537,
                whiteboard.id().toString(),
                "",
                "whiteboard = ${whiteboard.id()},${whiteboard.name()}"
            )
            // Logs the model's id and name, then forwards the same model object.
            callback?.onAdded(whiteboard)
        }

        override fun onAppendH5Extra(seq: Int, error: Int, whiteboardId: Long) {
            Logger.i(
                Logger.KEY_MODULE,
                "onAppendH5Extra()",
                576,
                whiteboardId.toString(),
                "",
                "seq = $seq, errorCode = $error whiteboardId = $whiteboardId"
            )
            callback?.onAppendH5Extra(seq, error, whiteboardId)
        }

        override fun onCanvasScrolled(
            whiteboardId: Long,
            horizontalPercent: Float,
            verticalPercent: Float,
            currentStep: Int
        ) {

            Logger.d(
                Logger.KEY_MODULE,
                "onCanvasScrolled()",
                641,
                whiteboardId.toString(),
                "",
                "whiteboardId = $whiteboardId, horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, currentStep = $currentStep"
            )
            // Logged at debug level, as onLaserUpdated is. The other events in this class use
            // info.
            callback?.onCanvasScrolled(whiteboardId, horizontalPercent, verticalPercent, currentStep)
        }

        override fun onContentChanged(whiteboardId: Long, content: String?) {
            callback?.onContentChanged(whiteboardId, content)
        }

        override fun onCreate(seq: Int, errorCode: Int, whiteboard: ZegoWhiteboardModel) {
            Logger.i(
                Logger.KEY_MODULE,
                "onCreate()",
                333,
                whiteboard.id().toString(),
                "",
                "seq = $seq, errorCode = $errorCode, whiteboard = ${whiteboard.id()},${whiteboard.name()}"
            )
            if (errorCode != 0) {
                Logger.e(Logger.KEY_ERROR, "onCreate()", 216, "", "", "")
            }
            callback?.onCreate(seq, errorCode, whiteboard)
            // A failed create still reaches the listener, with its seq and error code. The entry
            // is removed in either case, so each create seq is answered at most once. A seq with
            // no stored entry, for example one issued before release, reaches only callback.
            createListeners[seq]?.onCreate(seq, errorCode, whiteboard)
            createListeners.remove(seq)
        }

        override fun onDestroy(seq: Int, errorCode: Int, whiteboardId: Long) {
            Logger.i(
                Logger.KEY_MODULE,
                "onDestroy()",
                377,
                whiteboardId.toString(),
                "",
                "seq = $seq, errorCode = $errorCode, whiteboardId = $whiteboardId"
            )
            if (errorCode != 0) {
                Logger.e(Logger.KEY_ERROR, "onDestroy()", 244, "", "", "")
            }
            callback?.onDestroy(seq, errorCode, whiteboardId)
            // Same pattern as onCreate. Example: with entry 7 stored, onDestroy(7, 5, id) logs the
            // error, calls callback and the listener, and removes 7. A repeat of seq 7 would find
            // nothing.
            destroyListeners[seq]?.onDestroy(seq, errorCode, whiteboardId)
            destroyListeners.remove(seq)
        }

        /**
         * Example: seq 5 reports (0, false, 0.4) and then (0, true, 1.0). The first report leaves
         * entry 5 in place and the second removes it. A first report with a non-zero code would
         * remove it at once, and later reports for 5 would reach only callback.
         */
        override fun onDownloadFile(
            seq: Int,
            errorCode: Int,
            bFinish: Boolean,
            rate: Float,
            address: String
        ) {
            Logger.i(
                Logger.KEY_MODULE,
                "onDownloadFile()",
                481,
                "",
                "",
                "onDownloadFile() called with: seq = $seq, error = $errorCode, finish = $bFinish, rate = $rate, address = $address"
            )
            callback?.onDownloadFile(seq, errorCode, bFinish, rate, address)
            // Progress reports for one transfer share a seq, so the listener stays registered
            // while errorCode is 0 and bFinish is false, and each report reaches it. A non-zero
            // errorCode or a finished transfer removes it after that report has been delivered.
            downloadListeners[seq]?.onDownloadFile(seq, errorCode, bFinish, rate, address)
            if (errorCode != 0 || bFinish) {
                downloadListeners.remove(seq)
            }

        }

        override fun onExtraChanged(whiteboardId: Long, extra: String?) {
            Logger.i(
                Logger.KEY_MODULE,
                "onExtraChanged()",
                569,
                whiteboardId.toString(),
                "",
                "extra = $extra"
            )
            // No map is involved. The extra, null included, is forwarded as received after
            // logging.
            callback?.onExtraChanged(whiteboardId, extra)
        }

        override fun onGetList(seq: Int, errorCode: Int, whiteboardList: Array<ZegoWhiteboardModel>) {
            Logger.i(
                Logger.KEY_MODULE,
                "onGetList()",
                295,
                "",
                "",
                "seq = $seq, errorCode = $errorCode, whiteboardList = ${whiteboardList.size}"
            )
            // Only the list's size is logged, not its entries. An error code is logged but does
            // not stop delivery.
            if (errorCode != 0) {
                Logger.e(Logger.KEY_ERROR, "onGetList()", 302, "", "", "")
            }
            callback?.onGetList(seq, errorCode, whiteboardList)
            // The same list array goes to callback and to the listener, and the entry is removed
            // after a single delivery, whatever the error code.
            getListListeners[seq]?.onGetList(seq, errorCode, whiteboardList)
            getListListeners.remove(seq)
        }

        override fun onH5ExtraAppended(whiteboardId: Long, extra: String?) {
            Logger.i(
                Logger.KEY_MODULE,
                "onH5ExtraAppended()",
                590,
                whiteboardId.toString(),
                "",
                "extra = $extra"
            )
            // Forwarded as received after logging.
            callback?.onH5ExtraAppended(whiteboardId, extra)
        }

        /**
         * If initListener is null, for example after release, the result is only logged.
         */
        override fun onInit(seq: Int, errorCode: Int) {
            Logger.i(
                Logger.KEY_MANAGER, "onInit()",
                359,
                "",
                "",
                "errorCode = $errorCode"
            )
            // Only the init result goes through IdMapper.mapId. Every other callback here passes
            // the SDK's raw error code.
            initListener?.onInit(IdMapper.mapId(errorCode))
        }

        override fun onOperatorAdded(whiteboardId: Long, userId: String, permission: Int) {
            callback?.onOperatorAdded(whiteboardId, userId, permission)
        }

        override fun onOperatorRemoved(whiteboardId: Long, userId: String) {
            callback?.onOperatorRemoved(whiteboardId, userId)
        }

        override fun onPermissionsChanged(whiteboardId: Long, userId: String, permission: Int) {
            callback?.onPermissionsChanged(whiteboardId, userId, permission)
        }

        override fun onRemoveOperator(seq: Int, errorCode: Int, whiteboardId: Long, userId: String) {
            callback?.onRemoveOperator(seq, errorCode, whiteboardId, userId)
        }

        override fun onRemoved(whiteboardId: Long) {
            Logger.i(
                Logger.KEY_MODULE,
                "onRemoved()",
                559,
                whiteboardId.toString(),
                "",
                "whiteboardId = $whiteboardId"
            )
            // Only the id is reported. No pending map is touched, so a destroy request for this
            // whiteboard is still answered through onDestroy.
            callback?.onRemoved(whiteboardId)
        }

        override fun onScrollCanvas(
            seq: Int,
            errorCode: Int,
            whiteboardId: Long,
            horizontalPercent: Float,
            verticalPercent: Float,
            currentStep: Int
        ) {

            Logger.i(
                Logger.KEY_MODULE,
                "onScrollCanvas()",
                379,
                whiteboardId.toString(),
                "",
                "seq = $seq, errorCode = $errorCode, whiteboardId = $whiteboardId, horizontalPercent = $horizontalPercent, verticalPercent = $verticalPercent, currentStep = $currentStep"
            )
            if (errorCode != 0) {
                Logger.e(Logger.KEY_ERROR, "onScrollCanvas()", 386, "", "", "")
            }

            // Scroll requests have no listener map, so this result goes only to callback,
            // including when errorCode is non-zero.
            callback?.onScrollCanvas(seq, errorCode, whiteboardId, horizontalPercent, verticalPercent, currentStep)

        }

        override fun onSetContent(seq: Int, errorCode: Int, whiteboardId: Long) {
            callback?.onSetContent(seq, errorCode, whiteboardId)
        }

        override fun onSetExtra(seq: Int, errorCode: Int, whiteboardId: Long) {
            callback?.onSetExtra(seq, errorCode, whiteboardId)
        }

        override fun onSetPermissions(seq: Int, errorCode: Int, whiteboardId: Long, userId: String, permission: Int) {
            callback?.onSetPermissions(seq, errorCode, whiteboardId, userId, permission)
        }

        override fun onUploadFile(
            seq: Int,
            errorCode: Int,
            bFinish: Boolean,
            rate: Float,
            file_id: String,
            url: String,
            hash: String
        ) {
            // The log includes file_id, url and hash for every progress report, not just the final
            // one.
            Logger.i(
                Logger.KEY_MODULE,
                "onUploadFile()",
                461,
                "",
                "",
                "onUploadFile() called with: seq = $seq, error = $errorCode, bFinsh = $bFinish, rate = $rate, file_id = $file_id, url = $url, hash = $hash"
            )
            callback?.onUploadFile(seq, errorCode, bFinish, rate, file_id, url, hash)
            // Same rule as downloads: the entry stays while errorCode is 0 and bFinish is false so
            // every progress report for this seq reaches it, and a non-zero errorCode or a
            // finished transfer removes it after delivery.
            uploadListeners[seq]?.onUploadFile(seq, errorCode, bFinish, rate, file_id, url, hash)
            if (errorCode != 0 || bFinish) {
                uploadListeners.remove(seq)
            }
        }
    }

    /**
     * Forwards drawing events from the SDK to canvasCallback after logging each one. Nothing is
     * stored and no request seq is involved, so if canvasCallback is null the event is dropped
     * once it has been logged.
     */
    class CanvasCallbackDispatcher : IZegoWhiteboardCanvasCallback {
        override fun onClear(whiteboardId: Long, userId: String, userName: String) {
            Logger.i(
                Logger.KEY_GRAPHIC,
                "onClear()",
                881,
                whiteboardId.toString(),
                "",
                "whiteboardId = $whiteboardId, userId = $userId, userName = $userName"
            )
            canvasCallback?.onClear(whiteboardId, userId, userName)
        }

        override fun onEllipseUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: Point,
            pointEnd: Point
        ) {

            // describeGraphicProperties runs while the log message is built, before the event is
            // forwarded. The properties object is then passed on unchanged.
            Logger.i(
                Logger.KEY_GRAPHIC,
                "onEllipseUpdated()",
                797,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, pointBegin = $pointBegin, pointEnd = $pointEnd"
            )
            canvasCallback?.onEllipseUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd)
        }

        override fun onImageUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: Point,
            pointEnd: Point,
            url: String,
            hash: String
        ) {

            Logger.i(
                Logger.KEY_GRAPHIC,
                "onImageUpdated()",
                822,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, pointBegin = $pointBegin, pointEnd = $pointEnd,url:$url,hash:$hash"
            )
            // The url and hash go into the log and are forwarded as received.
            canvasCallback?.onImageUpdated(
                whiteboardId,
                graphicId,
                graphicProperties,
                pointBegin,
                pointEnd,
                url,
                hash
            )
        }

        override fun onItemDeleted(whiteboardId: Long, graphicId: Long, userId: String, userName: String) {
            Logger.i(
                Logger.KEY_GRAPHIC,
                "onItemDeleted()",
                857,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, userId = $userId, userName = $userName"
            )
            // Deletion reports carry the user's id and name but no graphic properties, so the log
            // shows ids only.
            canvasCallback?.onItemDeleted(whiteboardId, graphicId, userId, userName)
        }

        override fun onItemMoved(
            whiteboardId: Long,
            graphicId: Long,
            dstPos: Point,
            userId: String,
            userName: String
        ) {

            Logger.i(
                Logger.KEY_GRAPHIC,
                "onItemMoved()",
                831,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, dstPos = $dstPos, userId = $userId, userName = $userName"
            )
            // The destination point is forwarded as the same Point object that the SDK passed in.
            canvasCallback?.onItemMoved(whiteboardId, graphicId, dstPos, userId, userName)
        }

        override fun onItemZOrderChanged(whiteboardId: Long, graphicId: Long, zOrder: Long) {
            Logger.i(
                Logger.KEY_GRAPHIC,
                "onItemZOrderChanged()",
                904,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, zOrder = $zOrder"
            )
            // The new zOrder is forwarded as a Long, exactly as received.
            canvasCallback?.onItemZOrderChanged(whiteboardId, graphicId, zOrder)
        }

        override fun onLaserUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            point: Point
        ) {
            // Logged at debug level, unlike the other drawing events, which use info.
            Logger.d(
                Logger.KEY_GRAPHIC,
                "onLaserUpdated()",
                694,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, point = $point"
            )
            canvasCallback?.onLaserUpdated(whiteboardId, graphicId, graphicProperties, point)
        }

        override fun onLineUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: Point,
            pointEnd: Point
        ) {


            Logger.i(
                Logger.KEY_GRAPHIC,
                "onLineUpdated()",
                741,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, pointBegin = $pointBegin, pointEnd = $pointEnd"
            )
            // The begin and end points are forwarded in the order received.
            canvasCallback?.onLineUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd)
        }

        override fun onPathUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            points: Array<Point>
        ) {


            Logger.i(
                Logger.KEY_GRAPHIC,
                "onPathUpdated()",
                676,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, points = $points"
            )
            // The points array is forwarded as the same array that the SDK passed in.
            canvasCallback?.onPathUpdated(whiteboardId, graphicId, graphicProperties, points)
        }

        override fun onRectUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: Point,
            pointEnd: Point
        ) {
            Logger.i(
                Logger.KEY_GRAPHIC,
                "onRectUpdated()",
                769,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, pointBegin = $pointBegin, pointEnd = $pointEnd"
            )
            // Same shape as onLineUpdated and onEllipseUpdated: log the summary, then forward the
            // begin and end points.
            canvasCallback?.onRectUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, pointEnd)
        }

        override fun onTextUpdated(
            whiteboardId: Long,
            graphicId: Long,
            graphicProperties: ZegoWhiteboardGraphicProperties,
            pointBegin: Point,
            text: String
        ) {


            Logger.i(
                Logger.KEY_GRAPHIC,
                "onTextUpdated()",
                713,
                whiteboardId.toString(),
                graphicId.toString(),
                "whiteboardId = $whiteboardId, graphicId = $graphicId, graphicProperties = ${
                    describeGraphicProperties(
                        graphicProperties
                    )
                }, pointBegin = $pointBegin, text = $text"
            )
            // The text string is forwarded unchanged, after being written in full into the log.
            canvasCallback?.onTextUpdated(whiteboardId, graphicId, graphicProperties, pointBegin, text)
        }

    }

}
