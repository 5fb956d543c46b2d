/*
 * Hosts a document viewer in a WebView whose page script is driven through JavaScript calls and
 * reports back through the "android" bridge. Loading tries a list of URLs in order and moves to
 * the next one on main-document errors. It reports one result to the load listener once the script
 * has reported a page and the per-page step counts have been read. Page and step requests go into
 * actionQueue and run one at a time on the main looper in StepMessageHandler, woken by tokens in
 * pageQueue. Each action stays at the head until a step report, a bound check or timeoutRunnable
 * completes it, and nothing runs before ready is set by the first load result.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewCompat
import im.zego.zegodocs.IZegoDocsViewAnimationListener
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener
import im.zego.zegodocs.IZegoDocsViewLoadListener
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener
import im.zego.zegodocs.ZegoDocsViewManager
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.ZegoDocsLogger
import org.json.JSONObject

/**
 * doclistener is kept as the initial loadListener; loadUrls replaces it with its own argument.
 */
class DocsWebView(context: Context, doclistener: IZegoDocsViewLoadListener?) : WebView(context) {

    private val logTag: String = "ZegoWebView"

    /**
     * Tokens placed in pageQueue. StepMessageHandler decides what to do by the token at the head
     * of pageQueue, not by Message.what.
     */
    private val msgProcessQueue: Int = 1
    private val msgSyncStep: Int = 2

    /**
     * Compared with the "pptStepMode" customized config. With stepModePage, a step request past a
     * page's first or last step completes as a success without changing page.
     */
    private val stepModeNormal: String = "1"
    private val stepModePage: String = "2"

    private var stepMode: String = stepModeNormal
    private var fileId: String? = null
    /**
     * Once true, loadUrls reports an error instead of loading, and resize returns (-1, -1) without
     * touching the script.
     */
    private var isFileUnloaded = false

    /**
     * reloadCount only ever increases in this class, so onPageFinished reloads at most three times
     * over the life of this view.
     */
    private val maxReloadCount = 3
    private var reloadCount = 0
    private var pageCount: Int = 0
    /**
     * Volatile because the JsBridge methods write these indices on the WebView's JavaScript thread
     * while the main thread reads them.
     */
    @Volatile
    private var currentPageIndex: Int = 0
    @Volatile
    private var currentStepIndex: Int = 0
    /**
     * True while the head action of actionQueue has been started and not yet completed;
     * StepMessageHandler starts nothing new while it is set.
     */
    private var waitingForStep = false
    /**
     * pageJumping is set by gotoPage and cleared by syncCurrentPage once the reported page equals
     * pendingPage.
     */
    private var pageJumping = false
    private var pendingPage = -1
    /**
     * pageQueue holds wake-up tokens (msgProcessQueue or msgSyncStep). actionQueue holds requested
     * moves, head first, and an action leaves it only through flipSuccess, flipFail or
     * timeoutRunnable.
     */
    private val pageQueue: ActionQueue<Int> = ActionQueue<Int>()
    private val actionQueue: ActionQueue<PageStepAction> = ActionQueue<PageStepAction>()
    /**
     * The 15 s limit covers moves that may change page. The 1 s limit covers a step inside a
     * page's known step range, so a step report later than 1 s drops that action as failed.
     */
    private val flipTimeoutMillis = 15000L
    private val stepDelayMillis = 1000L
    /**
     * Filled by calculateStepCountInPage. It is cleared when a different URL loads or the view is
     * cleared, and while it is empty, step bounds are not checked.
     */
    private val stepCountMap = LinkedHashMap<Int, Int>() // key: pageIndex, value: stepNumber
    /**
     * currentUrlIndex points into urls. currentUrl is the last URL passed to innerLoadUrl and is
     * the one the reload in onPageFinished reuses.
     */
    private var urls = arrayOf<String>()
    private var currentUrl: String? = null
    private var currentUrlIndex = 0

    private var stepChangeListener : IZegoDocsViewCurrentStepChangeListener? = null
    private var scrollCompleteListener : IZegoDocsViewScrollCompleteListener? = null
    private var animationListener : IZegoDocsViewAnimationListener? = null
    /**
     * Set when a JS move is issued and cleared by a step report or by completion; timeoutRunnable
     * acts only while it is still true.
     */
    @Volatile
    private var timeoutPending = false

    /**
     * Gate for StepMessageHandler. It is set by the first notifyLoadResult that finds a listener,
     * whether that result is success or failure.
     */
    private var ready = false
    private var orgPptSize : ZegoSize? = null
    /**
     * Sent as the argument of the page and step JS commands; within this class it keeps its
     * initial value of false.
     */
    var localAction = false
        private set
    private var viewCache : HashMap<Int, View?>? = null

    /**
     * Lives on the main looper, so queue processing, timeouts and posted listener calls all run on
     * the main thread.
     */
    private val messageHandler: StepMessageHandler
    private var loadListener: IZegoDocsViewLoadListener? = null

    /**
     * Drops the head action as failed when no step report cleared timeoutPending in time, then
     * lets the queue move on. Example: a page flip starts at t and no report arrives; at t+15 s
     * the action is removed, its listener gets false, and the next action is scheduled.
     */
    private val timeoutRunnable = Runnable {
        if (timeoutPending) {
            val it = actionQueue.dequeue()
            if (it != null) {
                ZegoDocsLogger.logWriter.error(
                    KEY_ERROR,
                    "timeoutRunnable()", 310,
                    fileId,
                    "-------timeout------- : $it"
                )
                it.listener?.onScrollComplete(false)
            }
            timeoutPending = false
            waitingForStep = false
            scheduleQueueProcessing()
        }
    }

    init {
        setWebViewClient(DocsWebViewClient())
        setWebChromeClient(DocsWebChromeClient())
        // These settings let the page script run, use DOM storage and start media without a tap;
        // the text zoom is fixed at 100 percent.
        getSettings().setDomStorageEnabled(true)
        getSettings().setUseWideViewPort(false)
        getSettings().setLoadWithOverviewMode(false)
        getSettings().setTextZoom(100)
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        getSettings().setJavaScriptEnabled(true)
        getSettings().setMediaPlaybackRequiresUserGesture(false)


        // The WebView package version, or the user agent when the package is unknown, is used only
        // for the log.
        val webviewPackage = WebViewCompat.getCurrentWebViewPackage(context)
        val version = if (webviewPackage != null) {
            webviewPackage.versionName
        } else {
            getSettings().getUserAgentString()
        }
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "webview constructor", 149,
            fileId,
            "webviewVersion:" + version + ",this:" + this.toString() + ",listener = " + doclistener
        )

        // The page script calls JsBridge as window.android, and those calls arrive on a WebView
        // thread rather than the main thread.
        addJavascriptInterface(JsBridge(), "android")
        val sdk = Build.VERSION.SDK_INT

        messageHandler = StepMessageHandler(Looper.getMainLooper())
        this.loadListener = doclistener

        // A non-empty "pptStepMode" config replaces the default step mode; notifyLoadResult sends
        // the mode back to the script.
        val customizedConfig: String? =
            ZegoDocsViewManager.getInstance().getCustomizedConfig("pptStepMode")
        if (customizedConfig != null && customizedConfig.isNotEmpty()) {
            stepMode = customizedConfig
        }
    }

    fun setFileUnloaded(fileUnloaded: Boolean) {
        isFileUnloaded = fileUnloaded
    }
    fun getFileUnloaded(): Boolean {
        return isFileUnloaded
    }

    fun setFileID(fileID: String?) {
        this.fileId = fileID
    }

    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun setOrgPPTSize(orgPPTSize: ZegoSize) {
        orgPptSize = orgPPTSize
    }

    /**
     * Asks the script for the page count, then for all step counts, and fills stepCountMap with
     * one entry per page index. calcFinished runs after the second reply even if parsing fails
     * part way, which leaves the map partly filled. It never runs if the page count reply is null
     * or not an integer.
     */
    fun calculateStepCountInPage(calcFinished: () -> Unit) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "calculateStepCountInPage()", 595,
            fileId,
            ""
        )
        stepCountMap.clear()
        pageCountJs(object :ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                if (value != null) {
                    // evaluateJavascript returns a JSON value, so a numeric result such as 12
                    // arrives as the text 12.
                    val pageCountTmp = value.toIntOrNull()
                    if (pageCountTmp != null) {
                        pageCount = pageCountTmp
                        getAllPageStepCount(object : ValueCallback<String> {
                            override fun onReceiveValue(value: String?) {
                                try {
                                    // The reply is a JSON-encoded string. Cutting from the first {
                                    // to the first } and dropping backslashes turns
                                    // {\"0\":3,\"1\":1} into {"0":3,"1":1}. A nested object would
                                    // be cut at its first closing brace.
                                    val json = value!!
                                        .substring(value.indexOf("{"), value.indexOf("}") + 1)
                                        .replace("\\", "")
                                    val jsonObject = JSONObject(json)

                                    // Every page index from 0 to pageCount-1 must be a key. A
                                    // missing key throws, and filling stops at that page.
                                    for (i in 0 until pageCount) {
                                        val stepCount = jsonObject.getInt(i.toString())
                                        stepCountMap[i] = stepCount
                                    }
                                    ZegoDocsLogger.logWriter.info( KEY_DOCSVIEW, "calculateStepCountInPage()", 847,
                                        fileId,"stepCountMap:$stepCountMap")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ZegoDocsLogger.logWriter.error(KEY_DOCSVIEW, "calculateStepCountInPage()", 850,
                                        fileId,"${e.printStackTrace()}")
                                }
                                calcFinished()
                            }
                        })
                    }
                }
            }
        })
    }

    fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener){
        this.scrollCompleteListener = listener
    }

    fun setAnimationListener(listener: IZegoDocsViewAnimationListener) {
        this.animationListener = listener
    }

    fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener) {
        stepChangeListener = listener
    }

    /**
     * Loads the first URL; later URLs are tried only by retryNextUrl after a failure. At most one
     * result reaches a listener through notifyLoadResult.
     */
    fun loadUrls(urls: Array<String>, loadListener: IZegoDocsViewLoadListener?) {
        if (isFileUnloaded) {
            ZegoDocsLogger.logWriter.warn(
                KEY_DOCSVIEW,
                "loadUrl()", 386,
                fileId,
                "this:" + this.toString()
                    .toString() + " isFileUnloaded:" + isFileUnloaded + ", urls = " + urls.joinToString()
            )
            notifyLoadResult(2030003)
            return
        }
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "startLoadWithUrls()", 377,
            fileId,
            "visible = " + (getVisibility() === VISIBLE) + ",isAttached:" + isAttachedToWindow + ", getUrl:" + getUrl()
                .toString() + ", urls = " + urls.joinToString() + ", loadListener = " + loadListener
        )
        // Reset before the new list is stored, so retryNextUrl counts from the start of that list.
        currentUrlIndex = 0
        this.urls = urls
        this.loadListener = loadListener
        // 这里作调用：第一次加载 webView.loadUrls(urls)
        //           加载失败加载下一个 urls
        if (urls.isNotEmpty()) {
            innerLoadUrl(urls[0])
        } else {
            notifyLoadResult(2000001)
        }
    }

    /**
     * Loads the next URL if one is left and returns true; otherwise it reports 2000003 and returns
     * false. Example: with three URLs and currentUrlIndex at 2, no URL is left, so the failure is
     * reported.
     */
    private fun retryNextUrl(str: String): Boolean {
        var ret: Boolean
        if (currentUrlIndex < urls.size - 1) {
            innerLoadUrl(urls[++currentUrlIndex])
            ret = true
        } else {
            notifyLoadResult(2000003)
            ret = false
        }
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "retryNextUrl()", 1027,
            "",
            "from=" + str + ", mCurrentUrlIndex = " + currentUrlIndex + ", mUrls=" + urls.joinToString() + ", canProceedLoadNextUrl=" + ret
        )
        return ret
    }

    /**
     * Only the first call that finds a listener marks the view ready, wakes the queue and informs
     * the listener, which is then cleared; later calls only log. The step mode is sent to the
     * script on every call.
     */
    private fun notifyLoadResult(result: Int) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "notifyLoadResult()", 243,
            fileId,
            "errorCode:$result,docLoadListener is :" +loadListener
        )

        if (loadListener != null) {
            ready = true
            // Wakes StepMessageHandler so actions queued before loading finished can start now.
            scheduleQueueProcessing()
            loadListener?.onLoadFile(result)
            loadListener = null
        }

        setCustomizedConfig("pptStepMode", stepMode, null)
    }

    inner class DocsWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW,
                "onPageFinished()",
                83,
                fileId,
                "view = " + view + ", url = " + url + ",docLoadListener:" + loadListener
            )
           // Posted, so the resize runs after this callback has returned.
           messageHandler.post { resize(getWidth()) }

           // The script is initialised here; page and step reports from it are expected only after
           // this call.
           executeJs("javascript:initPlatform(1)", null)

            // If no result has reached the listener 5 s after the page finished, the current URL
            // is reloaded from scratch. After maxReloadCount reloads, failure is reported instead.
            messageHandler.postDelayed({
                if (loadListener != null) {
                    ZegoDocsLogger.logWriter.info(
                        KEY_DOCSVIEW,
                        "", 257,
                        fileId,
                        "reloadCount:" + reloadCount + ",maxReloadTime:" + maxReloadCount
                    )
                    if (reloadCount < maxReloadCount) {
                        reloadCount++
                        clearWebView()
                        // loadUrls replaces urls with this single URL, so later retries of this
                        // load have no other URL to move on to.
                        currentUrl?.let { loadUrls(arrayOf(it), loadListener) }
                    } else {
                        ZegoDocsLogger.logWriter.info(
                            KEY_DOCSVIEW,
                            "", 263,
                            fileId,
                            "delay post()"
                        )
                        notifyLoadResult(2000003)
                    }
                }
            }, 5000)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW, "onPageStarted()", 79, fileId,
                "view = " + view + ", url = " + url + ", favicon = " + favicon.toString()
            )
        }

        /**
         * Only a failure of the document itself moves on to the next URL, matched by comparing the
         * request URL with currentUrl; sub-resource failures are only logged.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            ZegoDocsLogger.logWriter.error(
                KEY_ERROR,
                "onReceivedError()", 90,
                "",
                "request:" + request?.getUrl()
                    .toString() + ",error:" + error.toString()
            )

            if (currentUrl != null && request != null) {
                if (currentUrl == request.url.toString()) {
                    retryNextUrl("onReceivedError")
                }
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            ZegoDocsLogger.logWriter.error(
                KEY_ERROR,
                "onReceivedHttpError()", 95,
                "",
                errorResponse?.getStatusCode()
                    .toString() + "," + errorResponse?.getReasonPhrase()
            )
            // As in onReceivedError, only a failure of the main document advances to the next URL.
            if (request?.isForMainFrame == true) {
                retryNextUrl("onReceivedHttpError")
            }
        }

        /**
         * Any SSL error moves loading on to the next URL.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            ZegoDocsLogger.logWriter.error(
                KEY_ERROR,
                "onReceivedSslError()", 102,
                "",
                error.toString()
            )
            retryNextUrl("onReceivedSslError")
        }

        /**
         * Returning true stops the WebView from following links or navigations started by the
         * page.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return true
        }
    }

    inner class DocsWebChromeClient : WebChromeClient() {

        /**
         * Autoplay and pause messages are dropped. Returning true keeps every console message out
         * of the default WebView log.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            if (consoleMessage != null) {
                if (!consoleMessage.message().contains("can only be initiated by a user gesture")) {
                    if (!consoleMessage.message().contains("interrupted by a call to pause()")) {
                        ZegoDocsLogger.logWriter.info(
                            KEY_DOCSVIEW,
                            "onConsoleMessage()", 119,
                            fileId,
                            consoleMessage.message() + "  -- From line " + consoleMessage.lineNumber() + "  of " + consoleMessage.sourceId()
                        )
                    }
                }
            }
            return true
        }

        /**
         * Returning true means the WebView shows no dialog for alerts.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW,
                "onJsAlert()", 113,
                fileId,
                "view = " + view + ", url = " + url + ", message = " + message + ", result = " + result.toString()
            )
            return true
        }
    }

    /**
     * Methods called by the page script on a WebView thread. syncCurrentPage and syncCurrentStep
     * post their queue and listener work to messageHandler.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun log(content: String) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW, "log()", 433, fileId,
                "jsLog -> $content"
            )
        }

        @JavascriptInterface
        fun syncCurrentElement(targetInfo: String) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW, "syncCurrentElement()", 497, "",
                "targetInfo = $targetInfo"
            )
            // Called directly on the bridge thread, not posted.
            animationListener?.onPlayAnimation(targetInfo)
        }

        @JavascriptInterface
        fun syncCurrentError(errorCode: String) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW,
                "syncCurrentError()", 984,
                fileId,
                "errorCode = $errorCode"
            )
            // Only code 2000003 from the script is acted on, by trying the next URL.
            when (errorCode) {
                "2000003" -> {
                    ZegoDocsLogger.logWriter.info(
                        KEY_DOCSVIEW,
                        "syncCurrentError()", 997,
                        "",
                        "mCurrentUrlIndex = $currentUrlIndex, mUrls=" + urls.joinToString()
                    )
                    retryNextUrl("syncCurrentError()")
                }
            }
        }

        /**
         * The one-argument form does nothing; only the two-argument overload updates state.
         */
        @JavascriptInterface
        fun syncCurrentPage(pageIndex: String) {}

        @JavascriptInterface
        fun syncCurrentPage(pageIndex: String, local: Boolean) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW, "syncCurrentPage()", 881, fileId,
                "pageIndex = $pageIndex, local = $local" + ",stepCountMap.isEmpty():" + stepCountMap.isEmpty() + " "
            )

            // Ends the jump started by gotoPage once the script reports the requested page.
            if (pageJumping && pendingPage.toString() == pageIndex) {
                pageJumping = false
            }

            // A page change resets the step to 0. A non-numeric index leaves both indices
            // unchanged.
            try {
                currentPageIndex = pageIndex.toInt()
                currentStepIndex = 0
            } catch (ex: Exception) {
            }

            // The first page report after a load, or after the map was cleared, triggers reading
            // the step counts. Success goes to the listener only after they are read.
            if (stepCountMap.isEmpty()) { //第一次获取step
                messageHandler.post {
                    calculateStepCountInPage {
                        if (loadListener != null) {
                            messageHandler.post {
                                ZegoDocsLogger.logWriter.info(
                                    KEY_DOCSVIEW,
                                    "",
                                    468,
                                    fileId,
                                    "ZegoDocsViewSuccess"
                                )
                                notifyLoadResult(0)
                            }
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun syncCurrentStep(stepIndex: String) {
        }

        @JavascriptInterface
        fun syncCurrentStep(stepIndex: String, local: Boolean) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW,
                "syncCurrentStep()", 439,
                fileId,
                "stepIndex = $stepIndex, local = $local"
            )

            try {
                val stepIndexTmp: Int = stepIndex.toInt()
                // A negative index is ignored. Any valid report cancels the pending timeout,
                // because timeoutRunnable checks timeoutPending.
                if (stepIndexTmp >= 0) {
                    currentStepIndex = stepIndexTmp
                    timeoutPending = false
                    // A local step, reported from the page itself, informs the listener and wakes
                    // the queue. A non-local report is treated as the outcome of the head action.
                    if (local) {
                        messageHandler.post {
                            stepChangeListener?.onStepChangeForClick()
                            scheduleQueueProcessing()
                        }
                    } else {
                        val action = actionQueue.peek()
                        if (action != null) {
                            messageHandler.post(PendingStepRunnable(action))
                        }
                    }
                    messageHandler.post {
                        stepChangeListener?.onChanged()
                    }
                }
            } catch (ex: Exception) {
            }
        }

        /**
         * One report finishes a relative move. An absolute target instead clears waitingForStep
         * and wakes the handler with msgSyncStep, so the same head action runs again and moves one
         * more step or page until page and step match. Example: target step index 2 from index 0
         * on the same page sends nextStep twice, then flipSuccess.
         */
        private inner class PendingStepRunnable(private val action: PageStepAction) : Runnable {
            override fun run() {
                if (action.nextPage || action.prevPage || action.nextStep || action.prevStep) {
                    flipSuccess(action)
                } else {
                    waitingForStep = false
                    pageQueue.enqueue(msgSyncStep)
                    messageHandler.sendEmptyMessage(msgSyncStep)
                }
            }
        }
    }

    /**
     * Reads the head token of pageQueue and ignores msg.what. When idle, it starts the head action
     * and consumes the token. While an action runs, a msgProcessQueue token is consumed, a
     * msgSyncStep token is kept, and the handler polls again every 100 ms while actions remain.
     */
    inner class StepMessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Messages before ready are dropped, but their tokens stay in pageQueue until the
            // first wake-up after loading.
            if (!ready) {
                return
            } ;
            val pageAction = pageQueue.peek()
            if (pageAction != null) {
                val action = pageAction.toInt()
                if (waitingForStep) {
                    if (msgProcessQueue == action) {
                        pageQueue.dequeue()
                        if (!actionQueue.isNotEmpty()) {
                            return
                        }
                    } else if (!actionQueue.isNotEmpty()) {
                        return
                    }
                    sendEmptyMessageDelayed(msgProcessQueue, 100)
                } else {
                    // Peek, not dequeue. The action stays queued until it completes, so touches
                    // stay blocked and timeoutRunnable can still find it.
                    val pageAction = actionQueue.peek()
                    if (pageAction != null) {
                        waitingForStep = true
                        processPageStepAction(pageAction,
                            StepCompletionCallback(this@StepMessageHandler)
                        )
                    }
                    // The token is consumed even when actionQueue is empty.
                    pageQueue.dequeue()
                }
            }
        }
    }

    /**
     * Loading a new URL clears stepCountMap so counts are read again for the new document; loading
     * the same URL keeps them.
     */
    private fun innerLoadUrl(targetUrl: String) {
        super.loadUrl(targetUrl)
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "innerLoadUrl()", 398,
            fileId,
            "visible = " + (getVisibility() === View.VISIBLE) + ",url != loadUrl：" + (targetUrl != currentUrl) + ",isAttached:" + isAttachedToWindow + ",url:" + targetUrl + ""
        )
        if (targetUrl != currentUrl) {
            stepCountMap.clear()
        }
        currentUrl = targetUrl
    }

    /**
     * Uses the system density and rounds half up. Example: 1080 px at density 2.75 gives 392.7 +
     * 0.5, which truncates to 393. The stable device density is computed only for the log.
     */
    private fun pxToDp(pxVal: Float): Int {
        val sysDensityTmp = Resources.getSystem().getDisplayMetrics().density
        if (Build.VERSION.SDK_INT >= 24) {
            val sysDensityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat() / 160.0f
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW, "px2dp()", 670,
                fileId,
                "system density:" + sysDensityTmp + ", app density:" + sysDensityDpi
            )
        }
        return (pxVal / sysDensityTmp + 0.5f).toInt()
    }

    /**
     * Each call adds exactly one token and sends one message, keeping pageQueue and the message
     * stream in step.
     */
    private fun scheduleQueueProcessing() {
        pageQueue.enqueue(msgProcessQueue)
        messageHandler.sendEmptyMessage(msgProcessQueue)
    }

    /**
     * Takes 1-based page and step numbers and queues an absolute move with 0-based indices.
     * Example: page 3, step 2 becomes pageIndex 2, stepIndex 1, and is refused if stepCountMap[2]
     * is 1. Refusals call the listener with false at once, and pages with unknown counts are not
     * step-checked.
     */
    @Synchronized
    fun gotoPageWithStep(pageIndex: Int, stepIndex: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "gotoPageWithStep()", 162,
            fileId,
            "pageIndex = $pageIndex, stepIndex = $stepIndex, actionQueue.size = " + actionQueue.size()
        )

        if (!isValidPageIndex(pageIndex)) {
            ZegoDocsLogger.logWriter.error(
                KEY_ERROR,
                "gotoPageWithStep()", 164,
                fileId,
                "invalid page number : $pageIndex, mPageCount = $pageCount"
            )
            flipListener?.onScrollComplete(false)
            return
        }
        // Step numbers start at 1, like page numbers.
        if (stepIndex <= 0) {
            ZegoDocsLogger.logWriter.error(
                KEY_ERROR,
                "gotoPageWithStep()", 169,
                fileId,
                "invalid stepIdx : $stepIndex"
            )
            flipListener?.onScrollComplete(false)
            return
        }
        val action: PageStepAction =
            PageStepAction()
        action.pageIndex = pageIndex - 1
        action.stepIndex = stepIndex - 1

        if (!isStepInBounds(action)) {
            ZegoDocsLogger.logWriter.error(
                KEY_ERROR,
                "gotoPageWithStep()", 333,
                fileId,
                "invalid stepIdx : $stepIndex, out of bound"
            )
            flipListener?.onScrollComplete(false)
            return
        }
        action.listener = flipListener
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "gotoPageWithStep()", 183,
            fileId,
            "actionQueue.peek():" +actionQueue.peek()
        )
        actionQueue.enqueue(action)

        scheduleQueueProcessing()
    }

    /**
     * When already on the target page, nothing is sent to the script. The callback and a direct
     * wake-up let the queue continue.
     */
    private fun gotoPage(targetPage: Int, flipListener: ValueCallback<String>?) {
        if (currentPageIndex == targetPage) {
            flipListener?.onReceiveValue("")
            messageHandler.sendEmptyMessage(msgProcessQueue)
            return
        }
        pageJumping = true
        pendingPage = targetPage
        executeJs("javascript:gotoPage($targetPage,$localAction)", flipListener)
    }

    /**
     * Refused at once on the last page, judged by currentPageIndex at the time of the call. With
     * pageCount 0 it is also refused, since 0 >= -1.
     */
    fun nextPage(flipListener : IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "nextPage()", 322,
            fileId,
            "flipListener = $flipListener"
        )

        if (currentPageIndex >= pageCount - 1) {
            flipListener?.onScrollComplete(false)
        } else {
            val action = PageStepAction()
            action.nextPage = true
            action.pageIndex = minOf(currentPageIndex + 1, pageCount - 1)
            action.listener = flipListener
            actionQueue.enqueue(action)

            scheduleQueueProcessing()
        }
    }

    /**
     * Refused at once on the first page; otherwise a prevPage action is queued.
     */
    fun previousPage(flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "previousPage()", 341,
            fileId,
            "flipListener = $flipListener"
        )

        if (currentPageIndex == 0) {
            flipListener?.onScrollComplete(false)
        } else {
            val action = PageStepAction()
            action.prevPage = true
            action.pageIndex = maxOf(currentPageIndex - 1, 0)
            action.listener = flipListener
            actionQueue.enqueue(action)

            scheduleQueueProcessing()
        }
    }

    /**
     * The state check is asynchronous. The action is queued only after the script reports an idle
     * transition, so a step request during an animation fails at once instead of waiting.
     */
    fun nextStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "nextStep()", 362,
            fileId,
            "actionQueue.size = " + actionQueue.size()
        )
        transitionStateJs(object : ValueCallback<String> {
            override fun onReceiveValue(transitionState: String) {
                // The JSON result keeps its quotes, so the text is compared with idle only after
                // the quotes are removed.
                if (transitionState.replace("\"", "") != "idle") {
                    flipListener?.onScrollComplete(false)
                    return
                }

                val action = PageStepAction()
                action.nextStep = true
                action.listener = flipListener
                ZegoDocsLogger.logWriter.info(
                    KEY_DOCSVIEW,
                    "nextStep()", 376,
                    fileId,
                    "actionQueue.peek():" + actionQueue.peek()
                )
                actionQueue.enqueue(action)

                scheduleQueueProcessing()
            }
        })
    }

    fun previousStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "previousStep()", 388,
            fileId,
            "actionQueue.size = " + actionQueue.size()
        )
        transitionStateJs(object : ValueCallback<String> {
            override fun onReceiveValue(transitionState: String) {
                if (transitionState.replace("\"", "") != "idle") {
                    flipListener?.onScrollComplete(false)
                    return
                }

                val action: PageStepAction = PageStepAction()
                action.prevStep = true
                action.listener = flipListener
                ZegoDocsLogger.logWriter.info(
                    KEY_DOCSVIEW,
                    "previousStep()", 403,
                    fileId,
                    "actionQueue.peek():" + actionQueue.peek()
                )
                actionQueue.enqueue(action)

                scheduleQueueProcessing()
            }
        })
    }

    /**
     * Returning false for ACTION_DOWN means this view does not take the gesture, so the rest of
     * that gesture is not delivered to it either.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            ZegoDocsLogger.logWriter.info(
                KEY_DOCSVIEW,
                "dispatchTouchEvent()", 388,
                fileId,
                "actionQueue.size = " + actionQueue.size()
            )
        }
        // touches are swallowed while page/step actions are still pending
        if (!actionQueue.isEmpty()) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 1-based numbers for callers; the stored indices are 0-based.
     */
    val currentPageNumber: Int
        get() = currentPageIndex + 1

    val currentStepNumber: Int
        get() = currentStepIndex + 1

    /**
     * Chooses the JS command for the head action. Relative page moves and jumps to another page
     * share the 15 s timeout set at the end. Step moves and absolute targets on the current page
     * return early: they go to processNextStep or processPreviousStep, or finish at once when
     * already there. Example: at page 4 step 2 with target page 4 step 0, processPreviousStep
     * runs.
     */
    private fun processPageStepAction(action: PageStepAction, callback: ValueCallback<String>?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "processActionQueue()", 189,
            fileId,
            "actionQueue.size=" + actionQueue.size() + ",currentPageIdx =" + currentPageIndex + ",currentStepIdx:" + currentStepIndex+",pageStepAction=" + action
        )

        if (action.nextPage) {
            nextPageJs(callback)
        } else if (action.prevPage) {
            previousPageJs(callback)
        } else if (action.nextStep) {
            processNextStep(action, callback)
            return
        } else if (action.prevStep) {
            processPreviousStep(action, callback)
            return
        } else if (currentPageIndex == action.pageIndex) {
            if (currentStepIndex < action.stepIndex) {
                processNextStep(action, callback)
                return
            } else if (currentStepIndex > action.stepIndex) {
                processPreviousStep(action, callback)
                return
            } else {
                flipSuccess(action)
                callback?.onReceiveValue("")
                return
            }
        } else {
            gotoPage(action.pageIndex, callback)
        }
        timeoutPending = true
        messageHandler.removeCallbacks(timeoutRunnable)
        messageHandler.postDelayed(timeoutRunnable, flipTimeoutMillis)
    }

    /**
     * Cases are checked in this order: inside the known steps, one step forward with a 1 s
     * timeout; at the last step of the last page, failure; at the last step in stepModePage,
     * success without moving; otherwise the next page. Example: stepCountMap[1] = 3 at page 1 step
     * 2 gives 2 < 2 false, so with more pages it moves to page 2.
     */
    private fun processNextStep(action: PageStepAction, callback: ValueCallback<String>?) {
        val stepNumber = stepCountMap[currentPageIndex]
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "processNextStep()", 292,
            fileId,
            "stepCount = $stepNumber,it = $action"
        )
        if (stepNumber != null) {
            if (currentStepIndex < stepNumber - 1) {
                nextStepJs(callback)
                timeoutPending = true
                messageHandler.removeCallbacks(timeoutRunnable)
                messageHandler.postDelayed(timeoutRunnable, stepDelayMillis)
                return
            }
            if (currentPageIndex == pageCount - 1) {
                flipFail(action)
                callback?.onReceiveValue("")
                return
            }
            if (stepMode == stepModePage) {
                flipSuccess(action)
                callback?.onReceiveValue("")
                return
            }
            gotoPage(currentPageIndex + 1, callback)
        } else {
            // With no known count for this page, nextStep is sent unchecked under the 15 s
            // timeout.
            nextStepJs(callback)
        }

        timeoutPending = true
        messageHandler.removeCallbacks(timeoutRunnable)
        messageHandler.postDelayed(timeoutRunnable, flipTimeoutMillis)
    }

    /**
     * At step 0 the move crosses to the previous page, unless this is page 0 (failure) or
     * stepModePage is set (success without moving). Otherwise it goes one step back with the 1 s
     * timeout. No step count is needed because the lower bound is always 0.
     */
    private fun processPreviousStep(action: PageStepAction, callback: ValueCallback<String>?) {
        if (currentStepIndex <= 0) {
            if (currentPageIndex == 0) {
                flipFail(action)
                callback?.onReceiveValue("")
                return
            }
            if (stepMode == stepModePage) {
                flipSuccess(action)
                callback?.onReceiveValue("")
                return
            }
            gotoPage(currentPageIndex - 1, callback)

            timeoutPending = true
            messageHandler.removeCallbacks(timeoutRunnable)
            messageHandler.postDelayed(timeoutRunnable, flipTimeoutMillis)
            return
        }
        previousStepJs(callback)

        timeoutPending = true
        messageHandler.removeCallbacks(timeoutRunnable)
        messageHandler.postDelayed(timeoutRunnable, stepDelayMillis)
    }

    /**
     * Expects action to be the head of actionQueue. It removes the head, clears the waiting and
     * timeout state, reports true and wakes the queue for the next action.
     */
    private fun flipSuccess(action: PageStepAction) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "flipSuccess()", 286,
            fileId,
            "action = $action"
        )

        actionQueue.dequeue()
        timeoutPending = false
        waitingForStep = false
        messageHandler.removeCallbacks(timeoutRunnable)

        action.listener?.onScrollComplete(true)

        scheduleQueueProcessing()
    }

    /**
     * Same steps as flipSuccess, but the listener receives false.
     */
    private fun flipFail(action: PageStepAction) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "flipFail()", 296,
            fileId,
            "action = $action"
        )
        ZegoDocsLogger.logWriter.error(
            KEY_ERROR,
            "flipFail()", 297,
            fileId,
            ""
        )

        actionQueue.dequeue()
        timeoutPending = false
        waitingForStep = false
        messageHandler.removeCallbacks(timeoutRunnable)

        action.listener?.onScrollComplete(false)

        scheduleQueueProcessing()
    }

    /**
     * Removes every callback and message of messageHandler, including timeoutRunnable and the
     * delayed reload check, then loads a blank page. Tokens in pageQueue and actions in
     * actionQueue are left in place.
     */
    private fun clearWebView() {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW, "clearWebView()", 210, fileId,
            "this:" + this.toString()
        )
        messageHandler.removeCallbacksAndMessages(null)

        stepCountMap.clear()
        loadUrl("about:blank")
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW, "onDetachedFromWindow()", 199,
            fileId, "this:" + this.toString()
        )
        clearWebView()
    }

    /**
     * Sends the script, as "scale", the ratio of the view width in dp to the document's original
     * width. Example: 1080 px at density 3 is 360 dp, and with an original width of 960 the scale
     * is 0.375. Without orgPptSize, the view width in pixels is the base.
     */
    private fun resize(width: Int): Pair<Int, Float> {
        if (isFileUnloaded) {
            ZegoDocsLogger.logWriter.warn(
                KEY_DOCSVIEW,
                "resize()", 1057,
                fileId,
                "this:" + this.toString() + " isFileUnloaded:$isFileUnloaded"
            )
            return Pair(-1, -1f)
        }

        val pptWidth = orgPptSize?.width ?: getWidth()
        val px2dpWidth = pxToDp(width.toFloat())
        val scale = px2dpWidth.toFloat() / pptWidth

        setCustomizedConfig(
            "scale",
            (scale).toString(),
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    ZegoDocsLogger.logWriter.info(
                        KEY_DOCSVIEW,
                        "resizeByJS()", 789,
                        fileId,
                        "jsChangeSize call back: $value"
                    )
                }
            })

        return Pair(px2dpWidth, scale)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val (px2dpWidth, scale) = resize(w)
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "onSizeChanged()", 796,
            fileId,
            "width:" + w + ", height:" + h + "; oldWidth:" + oldw + ", oldHeight:" + oldh + "; px2dp width: " + px2dpWidth + ", scale:" + scale
        )

    }

    /**
     * Page numbers are 1-based and inclusive; with pageCount 0, every number is refused.
     */
    private fun isValidPageIndex(index: Int): Boolean {
        return 1 <= index && pageCount >= index
    }

    /**
     * Uses 0-based indices and passes when the page's count is unknown. Example: a count of 4
     * allows stepIndex 0 to 3.
     */
    private fun isStepInBounds(action: PageStepAction): Boolean {
        val pageIdx = action.pageIndex
        val stepIdx = action.stepIndex
        val stepCount = stepCountMap[pageIdx]
        if (stepCount != null && stepIdx > stepCount - 1) {
            return false
        }
        return true
    }

    /**
     * Creates the cache on first use. A null result is stored, but it reads back as null, so the
     * view is looked up again on each call until it exists.
     */
    fun findViewCached(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap<Int, View?>()
            this.viewCache = cache
        }

        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The WebView delivers the result on the main thread, which is why nextStep and previousStep
     * enqueue from inside their callbacks.
     */
    private fun executeJs(jsString: String, resultCallback: ValueCallback<String>?) {
        ZegoDocsLogger.logWriter.info(
            KEY_DOCSVIEW,
            "executeJS()", 1158,
            fileId,
            "jsFunction = $jsString"
        )
        this.evaluateJavascript(jsString, object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                ZegoDocsLogger.logWriter.info(
                    KEY_DOCSVIEW,
                    "evaluateJavascript()", 1167,
                    fileId,
                    "evaluateJavascript  $jsString, result: $value"
                )
                resultCallback?.onReceiveValue(value)
            }
        })
    }

    private fun getCurrentPage(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:currentPage()",resultCallback)
    }

    private fun getAllPageStepCount(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:getAllPageStepCount()",resultCallback)
    }

    private fun pageCountJs(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:pageCount()",resultCallback)
    }

    private fun transitionStateJs(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:transitionState()",resultCallback)
    }

    private fun getCurrentStep(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:currentStep()",resultCallback)
    }

    private fun getPageStepCount2(page: Int, resultCallback: ValueCallback<String>?) {
        executeJs("javascript:getPageStepCount($page)",resultCallback)
    }

    private fun nextPageJs(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:nextPage($localAction)",resultCallback)
    }

    private fun previousPageJs(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:previousPage($localAction)",resultCallback)
    }

    private fun nextStepJs(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:nextStep($localAction)",resultCallback)
    }

    private fun previousStepJs(resultCallback: ValueCallback<String>?) {
        executeJs("javascript:previousStep($localAction)",resultCallback)
    }

    /**
     * Both strings go between double quotes without escaping, so they must not contain a double
     * quote.
     */
    private fun setCustomizedConfig(jsonStrConfig: String, jsonStrValue: String, resultCallback: ValueCallback<String>?) {
        executeJs("javascript:setCustomizedConfig(\"$jsonStrConfig\",\"$jsonStrValue\")",resultCallback)
    }

    fun stopPlayPage(pageNumber: Int) {
        stopPlay(pageNumber, null)
    }

    private fun stopPlay(pageIndex: Int, resultCallback: ValueCallback<String>?) {
        executeJs("javascript:stopPlay($pageIndex)",resultCallback)
    }

    fun triggerAnimation(animation: String) {
        triggerElementsClick(animation)
    }

    /**
     * targetInfo is inserted as raw script text, so it must already be a valid JavaScript
     * argument.
     */
    private fun triggerElementsClick(targetInfo: String) {
        executeJs("javascript:triggerElementsClick($targetInfo)",null)
    }

    /**
     * A FIFO list guarded by the instance lock and shared by callers, the bridge thread and the
     * main looper. Each call is atomic, but a peek followed by a dequeue is two separate steps.
     */
    class ActionQueue<T> {
        private val items: MutableList<T> = mutableListOf()

        @Synchronized
        fun size(): Int = items.size

        @Synchronized
        fun enqueue(item: T): Boolean {
            return items.add(item)
        }

        @Synchronized
        fun dequeue(): T? {
            // Calling isEmpty here is allowed because the lock is reentrant; an empty queue
            // returns null.
            return if (!isEmpty()) {
                items.removeAt(0)
            } else {
                null
            }
        }

        @Synchronized
        fun isNotEmpty(): Boolean {
            return items.isNotEmpty()
        }

        @Synchronized
        fun isEmpty(): Boolean = items.isEmpty()

        @Synchronized
        fun peek(): T? {
            return if (!isEmpty()) {
                items[0]
            } else {
                null
            }
        }

        @Synchronized
        override fun toString(): String {
            return items.toString()
        }
    }

    /**
     * In the shown code, each action has at most one of the relative flags set. With none set,
     * pageIndex and stepIndex give an absolute 0-based target. nextPage and prevPage actions also
     * carry a pageIndex.
     */
    class PageStepAction {
        var pageIndex = 0
        var stepIndex = 0
        var nextStep = false
        var prevStep = false
        var nextPage = false
        var prevPage = false
        var listener: IZegoDocsViewScrollCompleteListener? = null
        var timestamp = 0L


        override fun toString(): String {
            return "PageStepAction(pageIndex=$pageIndex, stepIndex=$stepIndex, timestamp=$timestamp, nextStep=$nextStep, prevStep=$prevStep, nextPage=$nextPage, prevPage=$prevPage, listener=$listener)"
        }
    }

    /**
     * Passed as the JS result callback. When the script call returns, it sends msgProcessQueue
     * without adding a token, so it has an effect only if a token is already in pageQueue.
     */
    private inner class StepCompletionCallback(private val handler: StepMessageHandler) :
        ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            handler.sendEmptyMessage(msgProcessQueue)
        }
    }

    companion object {
        private const val KEY_DOCSVIEW = "KEY_DOCSVIEW"
        private const val KEY_ERROR = "KEY_ERROR"
    }
}
