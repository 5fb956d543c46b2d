/*
 * Shows a document loaded through the docs SDK inside a FrameLayout. Type 512 (dynamic PPT) is
 * shown in a DocsWebView; every other type is shown in a paged DocRecyclerView whose pages are
 * placed by a SubFileLayout. loadFile passes the file ID to the SDK, and LoadFileCallback stores
 * the type, name and sub-file list, then posts switchSubFile(0, true, ...) to attach the matching
 * child inside one of two ScalableLayout parents. Size changes and SDK file-state events call
 * reloadFile, which queues listeners for RefreshHandler; reloadFileInner then re-runs
 * switchSubFile on the current sub-file and restores the scroll position as a fraction of content
 * height. unloadFile clears the file state and drops all pending handler work.
 */
package im.zego.zegodocs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import im.zego.zegodocs.layout.DocRecyclerView
import im.zego.zegodocs.layout.DocsWebView
import im.zego.zegodocs.layout.ImageProxy
import im.zego.zegodocs.layout.LayoutItemInfo
import im.zego.zegodocs.layout.ScalableLayout
import im.zego.zegodocs.layout.SubFileAdapter
import im.zego.zegodocs.layout.SubFileLayout
import im.zego.zegodocs.layout.VPLayoutManager
import im.zego.zegodocs.sdk.ZegoDocsErrorCodes
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.callback.IZegoDocsFileStateCallback
import im.zego.zegodocs.sdk.callback.IZegoDocsLoadCallback
import im.zego.zegodocs.sdk.log.ZegoDocsLogger
import im.zego.zegodocs.sdk.model.ZegoDocsPageInfo
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage

/**
 *    这个类是UI层的核心类
 *    它整合了：
 *    sdk 的回调
 *    动态 PPT 使用的 DocsWebView
 *    静态文档使用的 DocRecyclerView/SubFileLayout
 */
class ZegoDocsViewImpl : FrameLayout, IZegoDocsView {
    /**
     * Pluggable bitmap cache. When one is set before loadFile, the new ImageProxy receives it;
     * otherwise ImageProxy is initialised with the application context.
     */
    interface ImageCacheCallback {
        fun put(key: String, bitmap: Bitmap?)
        operator fun get(key: String): Bitmap?
        fun removeByPrefix(keyPrefix: String)
        fun remove(key: String)
    }

    /**
     * Content lifecycle hooks. onLoadProgress gets 1 when loadFile starts and 100 once the SDK
     * callback passes the file-ID check. onContentShown fires only on a first switch, and always
     * before onContentStart. onContentReady is forwarded from ImageProxy's request-complete
     * callback.
     */
    interface DocContentListener {
        fun onContentStart()
        fun onContentReady()
        fun onContentShown()
        fun onContentEnd()
        fun onLoadProgress(progress: Int)
    }

    /**
     * The list parent wraps its content and is centred. The web parent starts out matching this
     * view, and resizeWebView later gives it a fixed size. scaleDocsView scales both parents, and
     * resetSubView hides both.
     */
    private var recyclerParent: ScalableLayout = ScalableLayout(context)
    private var mWebViewParent: ScalableLayout = ScalableLayout(context)

    private var reloading = false

    /**
     * Shared by retryFailedPosition and refreshVisibleItems, so a refresh made by either one holds
     * back the other for up to a second.
     */
    private var lastRetryTime: Long = 0
    private var docContentListener: DocContentListener? = null

    /**
     * Width over height of the current layout's show size, or of the outer size when nothing is
     * laid out yet. For example, 1920x1080 gives about 1.78. A zero height produces Infinity or
     * NaN through float division rather than throwing.
     */
    override fun getAspectRadio(): Float {
        val size: ZegoSize = if (mCurLayoutSubFile != null) {
            mCurLayoutSubFile!!.getShowSize()
        } else {
            getOuterSize()
        }
        return size.width.toFloat() / size.height
    }

    private var mDocsViewListener: IZegoDocsViewListener? = null
    private var mStepChangeListener: IZegoDocsViewCurrentStepChangeListener? = null
    private var scrollCompleteListener: IZegoDocsViewScrollCompleteListener? = null
    private var mAnimationListener: IZegoDocsViewAnimationListener? = null

    private var associatedWhiteboardID: Long = 0
    private var fileID: String? = null
    private var mFileName: String? = null
    private var mDocType: Int = 0

    /**
     * Cleared at the start of every switchSubFile. It is set again only when WebViewLoadRunnable
     * or RecyclerLoadRunnable runs.
     */
    @JvmField
    var isLoaded: Boolean = false

    /**
     * Becomes true once an adapter is attached in the static branch, and only unloadFile clears
     * it. Item retries, visible refreshes and visibility handling all do nothing while it is
     * false.
     */
    private var isRecyclerReady: Boolean = false

    /**
     * Filled only by LoadFileCallback. curSubFileIdx is -1 while no sub-file has been chosen;
     * reloadFileInner and getPPTNotes treat a negative index as "nothing shown".
     */
    private var mSubFileList: Array<ZegoDocsSubFile>? = null
    private var curSubFileIdx = -1

    /* 子文件布局算法类 */
    private var mCurLayoutSubFile: SubFileLayout? = null

    private var mWebView: DocsWebView? = null
    private var mRecyclerView: DocRecyclerView? = null

    //for drawing image in rv
    private var mImageProxy: ImageProxy? = null

    private var imageCache: ImageCacheCallback? = null

    /**
     * Width divided by height of the deck's first page, taken from its original size (960/540 ≈
     * 1.78 when that size is unknown). fitSize uses it to size the web parent.
     */
    private var webViewRate = 1.0f //webview宽/高

    private val mZegoDocsSDK = ZegoDocsSDK.getInstance()

    /**
     * Listeners may be null. RefreshHandler drains the whole list on each reload message.
     */
    private val reloadListeners = ArrayList<IZegoDocsViewLoadListener?>()

    private var isScaleEnable: Boolean = true

    //分割图片之间是否加分割线
    var showSplitLine: Boolean = true

    private val MSG_RELOAD = 1
    private val MSG_SECOND = 2
    /**
     * Fraction of the content height last requested by flipPage or scrollTo. A reload prefers it
     * over the measured offset. A touch-down resets it to 0, so after a user drag the measured
     * offset is used instead. Because 0 also means "no target", a target at the very top cannot be
     * told apart from having none.
     */
    private var scrollTargetPercent = 0f
    private val TAG = "ZegoDocsViewImpl"

    /**
     * Bound to the main looper, so posted switches, reloads and retries run on the UI thread
     * whichever thread posts them.
     */
    private val handler = RefreshHandler(this, Looper.getMainLooper())
    /**
     * Applied to every VPLayoutManager that switchSubFile creates, so the setting survives sheet
     * switches and reloads.
     */
    private var isManualScrollEnable = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * 获取 offsetY 对应的缩放比例
     */
    private fun getOffsetScale(offsetY: Int): Float {
        // Returns 0 when no sub-file is laid out.
        return if (mCurLayoutSubFile != null) mCurLayoutSubFile!!.getScale(offsetY) else 0f
    }

    private fun createWebView(listener: IZegoDocsViewLoadListener?): DocsWebView {
        // Each wrapper reads the listener field when an event fires, so listeners set after the
        // web view is created still receive its step and animation events.
        val w = DocsWebView(context, listener)
        w.setStepChangeListener(object : IZegoDocsViewCurrentStepChangeListener {
            override fun onChanged() {
                mStepChangeListener?.onChanged()
            }

            override fun onStepChangeForClick() {
                mStepChangeListener?.onStepChangeForClick()
            }
        })
        w.setAnimationListener(object : IZegoDocsViewAnimationListener {
            override fun onPlayAnimation(json: String?) {
                mAnimationListener?.onPlayAnimation(json)
            }
        })
        return w
    }

    private fun fitSize(outerSize: ZegoSize, orgRate: Float): ZegoSize {
        // Fits orgRate inside outerSize. A wider ratio limits by width: 1000x1000 at 1.78 gives
        // 1000x561. Otherwise it limits by height, rounding the width up: 2000x900 at 1.5 gives
        // 1350x900.
        if (orgRate > outerSize.width.toFloat() / outerSize.height) { //限宽模式
            return ZegoSize(outerSize.width, (outerSize.width / orgRate).toInt())
        } else {
            return ZegoSize(Math.ceil((outerSize.height * orgRate).toDouble()).toFloat().toInt(), outerSize.height)
        }
    }

    private fun initView() {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "initView()", 156, fileID, "")
        // The list parent is added first and the web parent second, so the web parent is drawn on
        // top. One DocRecyclerView is created here and kept for the life of the view.
        // setRecyclerView must come before posResetRecyclerView, because the latter adds
        // mRecyclerView to its parent.
        addView(recyclerParent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER })
        addView(mWebViewParent, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER })
        DocRecyclerView(context).also {
            setRecyclerView(it)
            posResetRecyclerView()
            it.setup()
            it.setDocScrollDefaultCallback(object : DocRecyclerView.DocScrollCallback {
                override fun onScroll(isScrollFinish: Boolean) {
                    mDocsViewListener?.onScroll(isScrollFinish)
                }
            })
        }
    }

    /**
     * 切换到第 idxNew 个子文件，在 isFirstSwitch 为 true 时， 会调用 [DocContentListener.onContentShown] 回调
     */
    fun switchSubFile(idxNew: Int, isFirstSwitch: Boolean, loadListener: IZegoDocsViewLoadListener?) {
        // Three checks run first: the list must exist, the index must be in range, and the
        // sub-file must have page infos. Each failure reports 2000001 to loadListener and returns
        // without touching the shown views or calling the content callbacks.
        ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 506, fileID, "idxNew = $idxNew, isFirstSwitch = $isFirstSwitch, loadListener = $loadListener,this:${this.hashCode()}")
        if (mSubFileList == null) {
            ZegoDocsLogger.error("KEY_ERROR", "switchSubFile()", 508, fileID, "mSubFileList == null")
            loadListener?.onLoadFile(2000001)
            return
        }
        if (idxNew < 0 || idxNew >= mSubFileList!!.size) {
            ZegoDocsLogger.error("KEY_ERROR", "switchSubFile()", 515, fileID, "size:" + mSubFileList!!.size + ",idxNew wrong")
            loadListener?.onLoadFile(2000001)
            return
        }

        // The index and isLoaded change before the page infos are checked, so a sub-file without
        // pages still becomes the current index.
        curSubFileIdx = idxNew
        isLoaded = false
        val file = mSubFileList!![idxNew]
        val infos = file.getPageInfos()
        if (infos == null || infos.isEmpty()) {
            //没有页信息的子文件是无效输入
            ZegoDocsLogger.error("KEY_ERROR", "switchSubFile()", 556, fileID, "pageInfos wrong")
            loadListener?.onLoadFile(2000001)
            return
        }
        ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 559, fileID, "pageInfos:" + file.getName() + "," + file.getPageInfos())
        // Counts the pages of all earlier sub-files. For example, sub-files of 3 and 5 pages give
        // index 2 a globalIdx of 8.
        var globalIdx = 0
        for (i in 0 until idxNew) {
            globalIdx += mSubFileList!![i].getPageInfos()?.size ?: 0
        }
        //加载并计算布局
        mCurLayoutSubFile = SubFileLayout(fileID!!, mDocType, getOuterSize(), file.getName())
        mCurLayoutSubFile!!.setPageInfos(infos)
        mCurLayoutSubFile!!.layoutPages(globalIdx, infos, mCurLayoutSubFile!!.getPageSizes())
        if (isDynamicPPT) { //动态PPT走这个API
            ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 782, "", "start show webView")
            // Only SwitchSubFileRunnable passes true, so a web view is created and its URLs are
            // loaded only on the first switch. switchSheet and reloads reuse the existing web
            // view, resize it, and report 0 at once.
            if (isFirstSwitch) {
                resetSubView() //显示webview，就移除recyclerview里的布局
                mWebView = createWebView(loadListener)
                //默认 960 * 540 宽高比
                val firstPageOrgSize: ZegoSize = if (infos[0].getOriginalSize().width != 0) {
                    infos[0].getOriginalSize()
                } else {
                    ZegoSize(960, 540)
                }
                mWebView!!.setOrgPPTSize(firstPageOrgSize)
                webViewRate = firstPageOrgSize.width.toFloat() / firstPageOrgSize.height
                mWebView!!.setFileID(fileID)
                ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 581, fileID, "mWebViewParent:" + mWebViewParent.width + "," + mWebViewParent.height + ",getOuterSize():" + mCurLayoutSubFile!!.getOuterSize() + ",file original size:" + firstPageOrgSize)
                mWebViewParent.visibility = VISIBLE
                mWebViewParent.addView(mWebView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER })
                // Posted before the URLs load, so resizing and marking the sub-file loaded happen
                // on a later main-loop pass, after this call returns.
                handler.post(WebViewLoadRunnable(infos, globalIdx, file, this, idxNew, loadListener, isFirstSwitch))
                val url = file.getUrls()
                val currentFileId = fileID
                if (url.isNullOrEmpty()) {
                    ZegoDocsLogger.error("KEY_ERROR", "switchSubFile()", 993, currentFileId, "url.isNullOrEmpty")
                    loadListener?.onLoadFile(2010001)
                } else {
                    ZegoDocsLogger.error("KEY_ERROR", "switchSubFile()", 1002, currentFileId, "urls=$url")
                    // The URL string holds several URLs separated by ';', so "a;b" loads two
                    // entries.
                    getWebView()?.loadUrls(url.split(';').toTypedArray(), loadListener)
                }
            } else {
                resizeWebView()
                ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 828, "", "loadFile callback , success show webView")
                loadListener?.onLoadFile(0)
            }
            // The page count is pushed to the web view on first and later switches alike.
            getWebView()?.setPageCount(mCurLayoutSubFile!!.getPageCount())
        } else {  //静态文件使用RecyclerView
            ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 832, "", "start show RecyclerView=$mRecyclerView")
            // The list is re-added to its parent at the layout's show size. This also removes any
            // web view, because posCenterRecyclerView calls resetSubView first.
            posCenterRecyclerView(mCurLayoutSubFile!!.getShowSize())
            mRecyclerView?.let { recyclerView ->
                recyclerView.setLayoutSubFile(mCurLayoutSubFile!!)
                // A zero show width is reported before any layout manager or adapter is set, and
                // the method returns early, so neither onLoadFile(0) nor the content callbacks
                // follow.
                if (mCurLayoutSubFile!!.getShowSize().width == 0) {
                    ZegoDocsLogger.error("KEY_ERROR", "switchSubFile()", 838, "", "mCurLayoutSubFile!!.getShowSize().width is 0, ZegoDocsViewErrorSizeInvalid")
                    loadListener?.onLoadFile(2030004)
                    return
                }
                // A fresh layout manager is built for each switch from the layout's show width,
                // item list and span count.
                val vhlm = VPLayoutManager(recyclerView.getContext(), mCurLayoutSubFile!!.getShowSize().width, mCurLayoutSubFile!!.getItemList(), mCurLayoutSubFile!!.getSpanCount())
                vhlm.setScrollEnabled(isManualScrollEnable)
                vhlm.setRecycleChildrenOnDetach(true)
                recyclerView.setLayoutManager(vhlm)
                // Starts the new sub-file at the top; reloadFileInner restores the saved fraction
                // afterwards.
                recyclerView.mVerticalScrollOffset = 0f
                // Split lines appear only for a vertical list of types 2, 4, 8 or 32, and only
                // while showSplitLine is on.
                var isVisible: Boolean = (vhlm.getOrientation() == RecyclerView.VERTICAL && (mDocType == 2 || mDocType == 4 || mDocType == 8 || mDocType == 32))
                isVisible = isVisible && showSplitLine
                val adapter = SubFileAdapter(mCurLayoutSubFile!!.getItemList(), isVisible)
                // Requires the ImageProxy that loadFile creates, so this branch must not run
                // before loadFile.
                mImageProxy!!.registerAdapter(adapter)
                recyclerView.adapter = adapter
                // The runnable marks the sub-file loaded once the adapter reports its load.
                adapter.setLoadCallback(RecyclerLoadRunnable(mCurLayoutSubFile!!, infos, globalIdx, file, this, idxNew, loadListener, isFirstSwitch))
                this.isRecyclerReady = true
            }
            ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSubFile()", 875, "", "loadFile callback , success show RecyclerView")
            //成功显示RecyclerView 回调
            loadListener?.onLoadFile(0)
        }
        if (isFirstSwitch) {
            docContentListener?.onContentShown()
        }
        docContentListener?.onContentStart()
    }

    private fun setRecyclerScrollListener(scrollCompleteListener: IZegoDocsViewScrollCompleteListener?) {
        val rv = getRecyclerView()
        rv?.setScrollListener(scrollCompleteListener)
    }

    private fun posCenterRecyclerView(showSize: ZegoSize) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "posCenterRecyclerView()", 1095, fileID, "showsize:" + showSize.width + "," + showSize.height)
        // resetSubView takes both children out of their parents, so showing the list always
        // removes the web view.
        resetSubView()
        // 中央居中显示
        recyclerParent.visibility = VISIBLE
        recyclerParent.addView(mRecyclerView, LayoutParams(showSize.width, showSize.height).apply { gravity = Gravity.CENTER })
    }

    /**
     * 图片加载失败后，通知该位置重新绑定以再次请求加载
     */
    private fun retryFailedPosition(position: Int) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "retryFailedPosition()", 395, fileID, "position = $position")
        // Ignored until a list adapter exists.
        if (!isRecyclerReady) {
            return
        }
        val currentTime = System.currentTimeMillis()
        //避免image view高频率复用卡死UI 每秒最多刷新一次
        if (currentTime - lastRetryTime > 1000) {
            val rv = getRecyclerView()
            if (rv != null) {
                val adapter = rv.getAdapter()
                // Payload 1 asks for a partial rebind of that one item.
                adapter?.notifyItemChanged(position, 1)
            }
            lastRetryTime = currentTime
        } else {
            postDelayed({
                retryFailedPosition(position)
            }, 1000)
        }
    }

    private fun reloadFileInner(listener: IZegoDocsViewLoadListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "reloadFileInner()", 932, fileID, "isScrolling():" + isScrolling() + ",listener = " + listener)
        // Three cases fail with 2000002: no file, a list still scrolling, or no current sub-file.
        reloading = true
        if (fileID == null) {
            ZegoDocsLogger.error("KEY_ERROR", "reloadFileInner()", 1248, "", "reload failed:2000002, fileId is null")
            listener?.onLoadFile(2000002)
            return
        }
        if (isScrolling()) { //有可能还在惯性滚动
            ZegoDocsLogger.error("KEY_ERROR", "reloadFileInner()", 1255, "", "reload failed:2000002, is scrolling")
            listener?.onLoadFile(2000002)
            return
        }
        val curSubIdx = getCurSubFileIdx()
        if (curSubIdx < 0) {
            ZegoDocsLogger.error("KEY_ERROR", "reloadFileInner()", 1262, "", "reload failed:2000002, curSubIdx < 0")
            listener?.onLoadFile(2000002)
            return
        }
        // Clears the cached size so the rebuilt layout uses the view's size at the moment of the
        // reload.
        cachedOuterSize = ZegoSize.empty()
        val re =
                if (isWebViewVisible()) {
                    ZegoDocsLogger.info("KEY_DOCSVIEW", "reloadFileInner()", 994, fileID, "is webView")
                    Runnable { switchSubFile(curSubIdx, false, listener) }
                } else {
                    // The old fraction is read while the old layout is still in place, before the
                    // list is re-added at full-view size.
                    val oldPercent = getVerticalPercent() //旧的百分比
                    posResetRecyclerView()
                    ZegoDocsLogger.info("KEY_DOCSVIEW", "reloadFileInner()", 1001, fileID, "is recyclerView")
                    Runnable {
                        // Priority order: the stored scrollTargetPercent, then the fraction read
                        // before the switch if it is non-zero, then the old fraction. The offset
                        // comes from the new content height: 0.25 of 4000 scrolls to 1000. A
                        // result of 0 leaves the list at the top.
                        var percent = getVerticalPercent() //新百分比
                        switchSubFile(curSubIdx, false, listener)

                        percent = if (scrollTargetPercent != 0f) {
                            scrollTargetPercent
                        } else if (percent == 0f) { //新百分比为0时使用旧的百分比
                            oldPercent
                        } else {
                            percent
                        }

                        ZegoDocsLogger.info("KEY_DOCSVIEW", "post switchsbf", 966, this.fileID, "reloadFileInner() scrollToOffsetY(),oldPercent:$oldPercent,scrollTargetPercent:$scrollTargetPercent,percent：$percent,")
                        if (percent == 0f) return@Runnable
                        val rv = getRecyclerView()
                        val rate = percent
                        rv?.scrollToOffset(rate * getContentSize().height, false, null)
                    }
                }

        // Both branches run on a later main-loop pass rather than inside the current call.
        handler.post(re)
    }

    /**
     * true 表示列表当前可以纵向滚动
     */
    private val isRecyclerScrollable: Boolean
        get() {
            if (mRecyclerView != null) {
                if (mRecyclerView!!.layoutManager != null) {
                    return mRecyclerView!!.layoutManager!!.canScrollVertically()
                }
            }
            return false
        }

    override fun clearCache() {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "clearCache()", 749, fileID, "")
        // Clears both the static image proxy and the web view's cache, whichever one is currently
        // shown.
        mImageProxy?.clear()
        mWebView?.clearCache(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // down 及时重置被拖动状态
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A new touch ends any programmatic scroll target, so later reloads use the measured
            // offset.
            scrollTargetPercent = 0f
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setContentMaxScaleFactor(factor: Float) {
        // Sets a value on LayoutItemInfo itself, so it affects every layout in the process, not
        // just this view.
        LayoutItemInfo.setMaxScaleFactor(factor)
    }

    private fun setImageCacheInterface(callback: ImageCacheCallback?) {
        imageCache = callback
    }

    private fun setOutsideScale(scale: Float) {
        // The refresh that follows is subject to the same once-per-second limit.
        mImageProxy?.setScale(scale)
        refreshVisibleItems()
    }

    //刷新可见区域内的所有条目，每秒最多刷新一次
    private fun refreshVisibleItems() {
        if (!isRecyclerReady) {
            return
        }
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRetryTime > 1000) {
            val rv = getRecyclerView()
            if (rv != null) {
                // Assumes the manager is the VPLayoutManager that switchSubFile installs.
                val first = (rv.layoutManager as VPLayoutManager).findFirstVisibleItemPosition()
                val last = (rv.layoutManager as VPLayoutManager).findLastVisibleItemPosition()
                for (position in first..last) {
                    rv.adapter?.notifyItemChanged(position, 1)
                }
            }
            lastRetryTime = currentTime
        } else {
            postDelayed({
                refreshVisibleItems()
            }, 1000)
        }
    }

    /**
     * 如列表当前可被滚动并是静态文档，则滚动至 targetPage 页，
     * 如不能执行翻页，则使用 flipListener 的 onScrollComplete(false) 回调
     *
     * @param targetPage  需要翻页的页码
     * @param flipListener 页面翻页完成后的回调接口
     */
    override fun flipPage(targetPage: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "flipPage()", 175, fileID, "targetPage = $targetPage, flipListener = $flipListener")
        // Dynamic decks move to step 1 of the target page. Asking for the current page reports
        // false without navigating, and with no web view the call returns without any callback.
        if (isDynamicPPT) {
            val wv = getWebView() ?: return
            if (targetPage - wv.currentPageNumber == 0) {
                flipListener?.onScrollComplete(false)
                return
            }
            wv.gotoPageWithStep(targetPage, 1, flipListener)
            return
        }
        val rv = getRecyclerView() ?: return
        // Static documents fail with false when there is no layout or the page cannot be reached.
        if (mCurLayoutSubFile == null || !rv.canScrollToPage(targetPage)) {
            flipListener?.onScrollComplete(false)
            return
        }
        val y = rv.getOffsetForPage(targetPage)
        // Stores the target fraction for later reloads: an offset of 1500 in 6000 stores 0.25. A
        // zero content height stores 0.
        scrollTargetPercent = if (getContentSize().height != 0) y / getContentSize().height else 0f
        rv.scrollToOffset(y, false, flipListener)
    }

    /**
     * 同时修改页、步
     *
     * @param targetPage   需要翻页/翻步的页码
     * @param targetStep   需要翻页/翻步的步骤
     * @param flipListener 页面翻页完成后的回调接口
     */
    override fun flipPage(targetPage: Int, targetStep: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "flipPage()", 197, fileID, "targetPage = $targetPage, targetStep = $targetStep, flipListener = $flipListener")
        if (isDynamicPPT) {
            // Static documents ignore targetStep and scroll only to the page.
            getWebView()?.gotoPageWithStep(targetPage, targetStep, flipListener)
        } else {
            flipPage(targetPage, flipListener)
        }
    }

    override fun getAssociatedWhiteboardID(): Long {
        return associatedWhiteboardID
    }

    override fun getContentSize(): Size {
        // The outer size of the current layout, or an empty size when nothing is laid out.
        val size: ZegoSize = mCurLayoutSubFile?.getOuterSize() ?: ZegoSize.empty()
        return Size(size.width, size.height)
    }

    override fun getCurrentPage(): Int {
        // Static documents use the page at the vertical centre of this view: an offset of 1200 and
        // a height of 800 look up 1600. A deck with no web view reports 1.
        return if (isDynamicPPT) {
            getWebView()?.currentPageNumber ?: 1
        } else {
            getPageIndex((verticalOffset + height.toFloat() / 2).toInt())
        }
    }

    /**
     * 获取顶部所在页的页码
     */
    val currentPageAtTop: Int
        get() {
            // Uses the top edge instead of the centre; a deck with no web view reports 0 here,
            // unlike getCurrentPage.
            return if (isDynamicPPT) {
                val webView = getWebView()
                webView?.currentPageNumber ?: 0
            } else {
                getPageIndex(verticalOffset.toInt())
            }
        }

    /**
     * 返回当前页在文档中的区域
     * @return 结构体 [ZegoDocsViewPage]
     */
    override fun getCurrentPageInfo(): ZegoDocsViewPage {
        val p = ZegoDocsViewPage()
        val rectF: RectF
        if (isDynamicPPT) {
            // Dynamic pages are treated as stacked copies of the web parent's height: page 3 at a
            // height of 540 spans 1080 to 1620.
            val offset = ((getCurrentPage() - 1) * mWebViewParent.height).toFloat()
            rectF = RectF(0f, offset, mWebViewParent.width + 0f, mWebViewParent.height + offset)
        } else {
            // Static documents take the page offset and height from the layout, which must exist.
            val offset = mCurLayoutSubFile!!.getPageOffset(getCurrentPage())
            rectF = RectF(0f, offset, recyclerParent.width + 0f, mCurLayoutSubFile!!.getPageHeight(getCurrentPage()) + offset)
        }
        p.setRect(rectF)
        return p
    }

    /**
     * 当前页的步骤，非动态PPT时总为 1
     */
    override fun getCurrentStep(): Int {
        if (isDynamicPPT) {
            val webView = getWebView()
            if (webView != null) {
                // Decks report the web view's step; every other case falls through to 1.
                return webView.currentStepNumber
            }
        }
        return 1
    }

    private fun getCurSubFileIdx(): Int {
        return curSubFileIdx
    }

    override fun getFileID(): String? {
        return fileID
    }

    override fun getFileName(): String? {
        return mFileName //当前文件 文件名
    }

    override fun getFileType(): Int {
        return mDocType //当前文件 文件类型
    }

    override fun getPPTNotes(page: Int): String? {
        // Notes are kept only for types 512 and 1. page is 1-based, so page 2 reads index 1; an
        // out-of-range page returns null.
        if (mDocType == 512 || mDocType == 1) {
            if (mSubFileList != null && curSubFileIdx >= 0 && page >= 1 && page <= mSubFileList!![curSubFileIdx].getPageInfos()!!.size) {
                return mSubFileList!![curSubFileIdx].getPageInfos()!![page - 1].getNotes()
            }
        }
        return null
    }

    override fun getPageCount(): Int {
        return if (mCurLayoutSubFile != null) mCurLayoutSubFile!!.getPageCount() else 0
    }

    /**
     * 通过纵坐标获取所在页的页码
     *
     * @param verticalOffset 纵坐标
     * @return 页码，如当前没有布局，返回 0
     */
    override fun getPageIndex(verticalOffset: Int): Int {
        return if (mCurLayoutSubFile != null) mCurLayoutSubFile!!.getPageIndexAt(verticalOffset) else 0
    }

    override fun getSheetNameList(): ArrayList<String> {
        return getSubFileNameList()
    }

    /**
     *  @return 当前子文件各页的缩略图地址
     */
    override fun getThumbnailUrlList(): ArrayList<String?> {
        // Thumbnails for the current sub-file only, in page order; entries may be null.
        val list = ArrayList<String?>()
        if (mSubFileList != null && curSubFileIdx >= 0) {
            val infoList =
                    mSubFileList!![curSubFileIdx].getPageInfos()
            if (infoList != null) {
                for (info in infoList) {
                    list.add(info.getThumbnailUrl())
                }
            }
        }
        return list
    }

    /**
     * 获取在当前文档中所处位置距顶点的偏移百分比
     *
     * @return 高度偏移百分比，如值为 0.2，则当前视图高度偏移距顶端 20%
     */
    override fun getVerticalPercent(): Float {
        // Decks use (page − 1) / count, so page 3 of 10 gives 0.2. A page count of 0 yields
        // Infinity or NaN.
        return if (isDynamicPPT) {
            (getCurrentPage() - 1).toFloat() / getPageCount()
        } else {
            // Static documents divide the list offset by the content height: 1000 of 4000 gives
            // 0.25. A zero height gives 0.
            if (getContentSize().height != 0) verticalOffset / getContentSize().height else 0f
        }
    }

    /**
     * 获取在当前文档中，所处位置距顶点的偏移量，以像素为单位
     */
    private val verticalOffset: Float
        get() = if (getRecyclerView() != null) getRecyclerView()!!.mVerticalScrollOffset else 0f

    /**
     * 获取在当前文档中所处位置距左端的偏移量，以像素为单位
     */
    private val horizontalScrollOffset: Float
        get() = if (getRecyclerView() != null) getRecyclerView()!!.mHorizontalScrollOffset else 0f

    /**
     * 可视区域尺寸，如果此时没有布局，则返回空尺寸
     */
    override fun getVisibleSize(): Size {
        val size: ZegoSize = mCurLayoutSubFile?.getShowSize() ?: ZegoSize.empty()
        return Size(size.width, size.height)
    }

    private fun isLayoutReady(): Boolean {
        return mCurLayoutSubFile?.hasExtraLayout() ?: false
    }

    internal val isDynamicPPT: Boolean
        get() = mDocType == 512

    override fun isScaleEnable(): Boolean {
        return isScaleEnable
    }

    private fun isScrolling(): Boolean {
        return if (getRecyclerView() != null) getRecyclerView()!!.isScrolling() else false
    }

    /**
     * 加载文件
     *
     * @param fileId   待加载文件的文件标识
     * @param authKey  鉴权用的 AuthKey
     * @param listener 加载文件完成的回调
     */
    override fun loadFile(
            fileId: String,
            authKey: String,
            listener: IZegoDocsViewLoadListener,
    ) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "loadFile()", 419, fileID,
                "fileId = " + fileId + ", authKey = ***"
                        + ',' + "visible = " + (visibility == VISIBLE) + ",isAttached:" + this.isAttachedToWindow() + ",listener = " + listener)
        // Clears the outer-size cache before the new file is laid out.
        cachedOuterSize = ZegoSize.empty()
        val size = mZegoDocsSDK.getViewSize()
        var s = authKey
        // Uses this view's own size once it is laid out. Otherwise loading continues only if the
        // SDK's view size is positive in both dimensions; if not, it fails with 2030004 before
        // fileID changes.
        if (width > 0 && height > 0) {
            ZegoDocsLogger.info("KEY_DOCSVIEW", "loadFile()", 617, "", "setSplitSize: width=${width}, height=$height")
            mZegoDocsSDK.setSplitSize(width, height)
        } else if (size.width <= 0 || size.height <= 0) {
            ZegoDocsLogger.error("KEY_ERROR", "loadFile()", 424, "", "load fail:splitSize = 0")
            listener.onLoadFile(2030004)
            return
        }
        fileID = fileId
        // A blank key is replaced by a fixed non-blank string before it reaches ImageProxy and the
        // SDK.
        if (s.isBlank()) {
            s = "123"
        }
        // Any previous proxy is detached and released first, so a second loadFile without
        // unloadFile leaves no old listener or cache attached.
        mImageProxy?.clear()
        mImageProxy?.setListener(null)
        mImageProxy?.setImageCache(null)
        mImageProxy?.release()
        mImageProxy = ImageProxy(fileID!!, s, mZegoDocsSDK.getAppID())

        // 图片缓存实现
        if (imageCache != null) {
            mImageProxy!!.setImageCache(imageCache)
        } else {
            mImageProxy!!.init(context.applicationContext)
        }
        mImageProxy!!.setListener(object : ImageProxy.ImageProxyListener {
            override fun onRequestFailed(pos: Int) {
                // Failures are re-posted to the main handler so the retry always touches the
                // adapter on the main looper.
                handler.post(object : Runnable {
                    override fun run() {
                        retryFailedPosition(pos)
                    }
                })
            }

            override fun onRequestComplete() {
                docContentListener?.onContentReady()
            }

        })
        // The single sdkCallback instance is registered per file ID; unloadFile removes the same
        // instance.
        mZegoDocsSDK.addFileStateListener(fileId, sdkCallback)
        docContentListener?.onLoadProgress(1)
        // LoadFileCallback records fileID when it is built, just after fileID is assigned, so a
        // callback for a file that has since been unloaded or replaced can be recognised.
        mZegoDocsSDK.loadFile(fileId, s, LoadFileCallback(listener))
    }

    /**
     * 刷新当前文件，请求会排队交给 handler 处理
     */
    override fun reloadFile(listener: IZegoDocsViewLoadListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "reloadFile()", 763, fileID, "listener = $listener")
        // Calls made before the handler runs merge into one reload, and every queued listener gets
        // the same result code.
        reloadListeners.add(listener)
        handler.sendEmptyMessage(MSG_RELOAD)
    }

    override fun nextStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "nextStep()", 206, fileID, "flipListener = $flipListener")
        if (isDynamicPPT) {
            getWebView()?.nextStep(flipListener)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "onSizeChanged()", 676, fileID, "w = $w, h = $h, oldw = $oldw, oldh = $oldh")
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the reload runs after the new width and height are in place.
        post { reloadFile(null) }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "onVisibilityChanged()", 676, fileID, "visibility = $visibility")
        // Only static documents with an attached adapter react. When hiding, the adapter is
        // updated before super is called; when showing, after it.
        if (!isDynamicPPT && isRecyclerReady) {
            val adapter = getRecyclerView()?.getAdapter()
            val ra = adapter as? SubFileAdapter
            if (visibility == VISIBLE) {
                super.onVisibilityChanged(changedView, visibility)
                ra?.setVisibleState(visibility == VISIBLE)
                ra?.notifyDataSetChanged()
            } else { //不可见时先通知刷新
                ra?.setVisibleState(visibility == VISIBLE)
                ra?.notifyDataSetChanged()
                super.onVisibilityChanged(changedView, visibility)
            }
        }
    }

    override fun playAnimation(animationInfo: String) {
        // Goes to the web view whenever one exists, whatever the document type.
        mWebView?.triggerAnimation(animationInfo)
    }

    override fun previousStep(flipListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "previousStep()", 213, fileID, "flipListener = $flipListener")
        if (isDynamicPPT) {
            getWebView()?.previousStep(flipListener)
        }
    }

    override fun scaleDocsView(scaleFactor: Float, scaleOffsetX: Float, scaleOffsetY: Float) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "scaleDocsView()", 104, fileID, "scaleFactor = $scaleFactor, transX = $scaleOffsetX, transY = $scaleOffsetY")
        // Both parents are scaled; only the one currently visible shows an effect.
        if (isScaleEnable) {
            recyclerParent.scaleTo(scaleFactor, scaleOffsetX, scaleOffsetY)
            mWebViewParent.scaleTo(scaleFactor, scaleOffsetX, scaleOffsetY)
        }
    }

    /**
     * 滚动到高度占总高度的 verticalPercent 处
     * @param verticalPercent 0~1 的进度值
     */
    override fun scrollTo(verticalPercent: Float, scrollListener: IZegoDocsViewScrollCompleteListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "scrollTo()", 160, fileID, "verticalPercent = $verticalPercent,getContentSize():${getContentSize()}, scrollListener = $scrollListener")
        // Values outside 0 to 1 report false and do nothing.
        if (verticalPercent < 0 || verticalPercent > 1) {
            scrollListener?.onScrollComplete(false)
            return
        }
        if (isDynamicPPT) {
            // Rounds to the nearest page and adds 1, capped at the page count: 0.5 of 10 gives
            // page 6, and 1.0 gives 11, capped to 10. With no pages the target is page 1.
            flipPage((Math.rint((verticalPercent * getPageCount()).toDouble()).toFloat().toInt() + 1).coerceAtMost(maxOf(getPageCount(), 1)), scrollListener)
        } else {
            // Static documents scroll to the fraction of content height: 0.3 of 5000 is 1500. The
            // fraction is stored for later reloads.
            val y = getContentSize().height * verticalPercent
            scrollTargetPercent = verticalPercent
            getRecyclerView()?.scrollToOffset(y, false, scrollListener)
        }
    }

    override fun setAnimationListener(listener: IZegoDocsViewAnimationListener) {
        mAnimationListener = listener
    }

    override fun setAssociatedWhiteboardID(whiteboardID: Long) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "setAssociatedWhiteboardID()", 112, fileID, "whiteboardID = $whiteboardID")
        this.associatedWhiteboardID = whiteboardID
    }

    override fun setDocsViewListener(listener: IZegoDocsViewListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "setDocsViewListener()", 808, fileID, "listener = $listener")
        mDocsViewListener = listener
    }

    override fun setEstimatedSize(width: Int, height: Int) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "setEstimatedSize()", 412, fileID, "width = $width, height = $height")
        // loadFile replaces this with the view's own size once the view has a non-zero width and
        // height.
        mZegoDocsSDK.setSplitSize(width, height)
    }

    override fun setManualScrollEnable(enable: Boolean) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "setManualScrollEnable()", 145, fileID, "enable = $enable")
        isManualScrollEnable = enable
        // Applied now to the current manager if there is one; switchSubFile applies the stored
        // value to later managers.
        if (getRecyclerView() != null && getRecyclerView()!!.layoutManager != null) {
            (getRecyclerView()!!.layoutManager as VPLayoutManager).setScrollEnabled(isManualScrollEnable)
        }
    }

    override fun setScaleEnable(enable: Boolean) {
        isScaleEnable = enable
    }

    override fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {
        this.scrollCompleteListener = listener
    }

    fun setScrollDefaultCallback(callback: DocRecyclerView.DocScrollCallback?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "setScrollDefaultCallback()", 131, fileID, "callback = " + callback)
        getRecyclerView()?.setDocScrollDefaultCallback(callback)
    }

    override fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "setStepChangeListener()", 813, fileID, "listener = $listener")
        mStepChangeListener = listener
    }

    override fun stopPlay(pageNumber: Int) {
        getWebView()?.stopPlayPage(pageNumber)
    }

    /**
     * 切换子文件
     * @param sheetIndex   切换到第几个子文件
     * @param loadListener 子文件加载完成的回调
     */
    override fun switchSheet(sheetIndex: Int, loadListener: IZegoDocsViewLoadListener?) {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "switchSheet()", 496, fileID, "sheetIndex = $sheetIndex, loadListener = $loadListener")
        // Passes false, so a deck keeps its existing web view and is only resized.
        switchSubFile(sheetIndex, false, loadListener)
    }

    private fun switchSubFileDefault(idxNew: Int) {
        switchSubFile(idxNew, false, null)
    }

    override fun unloadFile() {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "unloadFile()", 755, fileID, "mWebView:" + mWebView?.toString())
        // Detaches the list's adapter, manager and layout but keeps the list itself, so a later
        // loadFile reuses the same instance. resetSubView then takes it out of its parent.
        setRecyclerView(null)
        resetSubView() //手动移除旧的layout
        // The web view is marked unloaded before its reference is dropped.
        mWebView?.setFileUnloaded(true)
        fileID?.let {
            mZegoDocsSDK.unloadFile(it)
            mZegoDocsSDK.removeFileStateListener(fileID, sdkCallback)
        }
        mImageProxy?.clear()
        mImageProxy?.setListener(null)
        mImageProxy?.setImageCache(null)
        mImageProxy?.release()
        mImageProxy = null
        mCurLayoutSubFile = null
        mSubFileList = null
        imageCache = null
        fileID = null
        curSubFileIdx = -1
        isRecyclerReady = false
        mWebView = null
        reloadListeners.clear()

        // Drops queued switch, reload and WebViewLoadRunnable work, so none of it runs against the
        // cleared state. A late LoadFileCallback sees fileID as null and reports 2000002.
        handler.removeCallbacksAndMessages(null)
    }

    private fun getRecyclerView(): DocRecyclerView? {
        return mRecyclerView
    }

    private fun setRecyclerView(r: DocRecyclerView?) {
        // Passing null never clears the field; it only empties the current list's pool, adapter,
        // manager and layout.
        if (r != null) {
            mRecyclerView = r
        } else if (mRecyclerView != null) {
            mRecyclerView!!.recycledViewPool.clear()
            mRecyclerView!!.setAdapter(null)
            mRecyclerView!!.setLayoutManager(null)
            mRecyclerView!!.setLayoutSubFile(null)
        }
    }

    private fun isWebViewVisible(): Boolean {
        // reloadFileInner uses this to choose between the web view path and the list path.
        return mWebViewParent.visibility == VISIBLE
    }

    /**
     *  按当前 view 尺寸和 PPT 宽高比调整 webview 父布局的尺寸
     */
    private fun resizeWebView() {
        // The SDK's view size is used only when both width and height are 0.
        val parentSize = if (width == 0 && height == 0) mZegoDocsSDK.getViewSize() else ZegoSize(width, height)
        val size: ZegoSize = fitSize(parentSize, webViewRate)
        ZegoDocsLogger.info("KEY_DOCSVIEW", "resizeWebView()", 704, fileID, "parentSize:" + parentSize + ", webViewRate:" + webViewRate + ", webView calculated size:" + size)
        setWebViewSize(size)
    }

    private fun setWebViewSize(anchorSize: ZegoSize) {
        // Changes the parent's existing params in place; initView guarantees that they exist.
        val layoutParams = mWebViewParent.layoutParams
        layoutParams.width = anchorSize.width
        layoutParams.height = anchorSize.height
        mWebViewParent.layoutParams = layoutParams
    }

    private fun getDocFileId(): String? {
        return fileID
    }

    /**
     * @return 当前各子文件名称的列表
     */
    private fun getSubFileNameList(): ArrayList<String> {
        // Names of all sub-files in order; empty when no file is loaded.
        val subFileNames = ArrayList<String>(0)
        if (mSubFileList != null) {
            var i = 0
            while (i < mSubFileList!!.size) {
                subFileNames.add(mSubFileList!![i].getName())
                i++
            }
        }
        return subFileNames
    }

    private fun getWebView(): DocsWebView? {
        return mWebView
    }

    /**
     * 移除 webView 和 RecyclerView，并隐藏它们的父布局
     */
    private fun resetSubView() {
        Log.d(TAG, "resetSubView() called,mWebView:" + mWebView?.toString())
        // Removes every child of the web parent but only the list from the list parent.
        mWebViewParent.removeAllViews()
        mWebViewParent.visibility = GONE
        recyclerParent.removeView(mRecyclerView)
        recyclerParent.visibility = GONE
    }

    private fun posResetRecyclerView() {
        ZegoDocsLogger.info("KEY_DOCSVIEW", "posResetRecyclerView()", 1110, fileID, "")
        resetSubView()
        recyclerParent.visibility = VISIBLE
        // Fills this view when its size is known, and wraps its content otherwise.
        recyclerParent.addView(mRecyclerView, LayoutParams(if (width <= 0) LayoutParams.WRAP_CONTENT else width, if (height > 0) height else LayoutParams.WRAP_CONTENT))
    }

    /**
     * One instance, so the listener removed in unloadFile matches the one added in loadFile.
     */
    private val sdkCallback = SdkStateCallback(this)

    private fun getOuterSize(): ZegoSize {
        // The cached value is reused until loadFile or reloadFileInner resets it to empty. For a
        // deck with a measured web view, this view's size is fitted to webViewRate; otherwise the
        // SDK's view size is used. For static documents the order is: the list's size once it has
        // an adapter, then this view's size, then a measured list's size, then the SDK's size.
        if (cachedOuterSize == ZegoSize.empty()) {
            val size: ZegoSize
            if (isDynamicPPT) {
                if (mWebView != null && mWebView!!.width != 0 && mWebView!!.height != 0) {
                    val maxSize = ZegoSize(width, height)
                    size = fitSize(maxSize, webViewRate)
                    ZegoDocsLogger.info("KEY_DOCSVIEW", "getOuterSize()", 793, fileID, " " + size + ",use webview w/h")
                    cachedOuterSize = ZegoSize(size.width, size.height)
                } else { //没有有效的 webview 时使用 sdk 的 viewsize
                    cachedOuterSize = mZegoDocsSDK.getViewSize()
                    ZegoDocsLogger.info("KEY_DOCSVIEW", "getOuterSize()", 789, fileID, cachedOuterSize.toString() + ",use sdk viewsize")
                }
            } else {
                if (mRecyclerView != null && mRecyclerView!!.getAdapter() != null) {
                    ZegoDocsLogger.info("KEY_DOCSVIEW", "getOuterSize()", 801, fileID, "rv use RV w/h")
                    cachedOuterSize = ZegoSize(mRecyclerView!!.width, mRecyclerView!!.height)
                } else {
                    ZegoDocsLogger.info("KEY_DOCSVIEW", "getOuterSize()", 798, fileID, "rv " + mZegoDocsSDK.getViewSize() + ",use sdk viewsize")
                    if (width != 0 && height != 0) {
                        cachedOuterSize = ZegoSize(width, height)
                    } else if (mRecyclerView != null && mRecyclerView!!.width != 0 && mRecyclerView!!.height != 0) {
                        cachedOuterSize = ZegoSize(mRecyclerView!!.width, mRecyclerView!!.height)
                    } else {
                        cachedOuterSize = mZegoDocsSDK.getViewSize()
                    }
                }
            }
        }
        return cachedOuterSize
    }

    private var cachedOuterSize: ZegoSize = ZegoSize.empty()

    private inner class LoadFileCallback(val listener: IZegoDocsViewLoadListener) :
        IZegoDocsLoadCallback {
        // The file ID at the moment this callback was created, compared with the current one when
        // the SDK answers.
        private val loadFileID = fileID

        override fun onLoad(
            sequence: Int,
            errorCode: Int,
            type: Int,
            fileName: String?,
            subFiles: Array<ZegoDocsSubFile>?
        ) {
            val writer = ZegoDocsLogger
            writer.info(
                "KEY_DOCSVIEW", "load()", 458,
                fileID, "[]load callback :seq:" + sequence + ",errCode:" + errorCode +
                        " docType:" + type + " fileName:" + fileName + " subFiles:" + if (subFiles == null) 0 else subFiles.size
            )
            // A file unloaded or replaced before the SDK answers fails with 2000002 and changes no
            // state.
            if (fileID == null || fileID != loadFileID) { // load 回调返回前已被 unload，回调错误
                writer.error(
                    "KEY_ERROR", "loadFile()", 797, "",
                    "load failed:2000002, unloadfile called before load callback"
                )
                listener.onLoadFile(2000002)
                return
            }
            if (docContentListener != null) docContentListener!!.onLoadProgress(100)
            // With no sub-files, a zero error code becomes 2000001; any other code goes through
            // convertErrorCode.
            if (subFiles == null || subFiles.isEmpty()) { // 没有可加载的子文件，报错。
                writer.error(
                    "KEY_ERROR", "loadFile()", 465, "",
                    "load failed,subFiles.isNullOrEmpty():$errorCode"
                )
                val code = if (errorCode == 0) 2000001 else ZegoDocsErrorCodes.convertErrorCode(
                    errorCode
                )
                listener.onLoadFile(code)
                return
            }

            // 免费用户文档容量超限时只记录日志，继续加载
            if (errorCode == 2030005) {
                writer.error("KEY_ERROR", "loadFile()", 474, "", "load failed,FreeSpaceLimit")
            } else if (errorCode != 0) {
                writer.error("KEY_ERROR", "loadFile()", 477, "", "load failed:$errorCode")
                listener.onLoadFile(ZegoDocsErrorCodes.convertErrorCode(errorCode))
                return
            }
            // Type, name and list are stored only after every check passes. The switch is posted,
            // so it runs on the main looper after this callback returns.
            mDocType = type
            mFileName = fileName
            mSubFileList = subFiles
            if (subFiles.isNotEmpty()) {
                writer.info("KEY_DOCSVIEW", "loadFile()", 693, "", "subFiles isNotEmpty, start switchSubFile")
                handler.post(SwitchSubFileRunnable(this))
            } else {
                writer.error("KEY_ERROR", "loadFile()", 837, "", "subFiles empty")
                listener.onLoadFile(2030003)
            }
        }
    }

    /** Shows the loaded file's first sub-file; posted by [LoadFileCallback]. */
    private inner class SwitchSubFileRunnable(private val callback: LoadFileCallback) : Runnable {
        /**
         * Passing true creates the deck's web view and fires onContentShown.
         */
        override fun run() = switchSubFile(0, true, callback.listener)
    }

    /** Works off [reloadFile]'s queue: one reload answers every listener waiting. */
    private class RefreshHandler(private val view: ZegoDocsViewImpl, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what != view.MSG_RELOAD || view.reloadListeners.isEmpty()) return
            // A copy is taken before the list is cleared, so listeners added during the reload
            // wait for the next message. Removing any further queued reload messages avoids
            // running the reload twice for listeners this copy already covers.
            val waiting = ArrayList(view.reloadListeners)
            view.reloadListeners.clear()
            removeMessages(view.MSG_RELOAD)
            view.reloadFileInner { code -> waiting.forEach { it?.onLoadFile(code) } }
        }
    }

    /** The SDK's word that the file changed (its pages are now cached): the view lays it out again. */
    private class SdkStateCallback(private val view: ZegoDocsViewImpl) : IZegoDocsFileStateCallback {
        override fun onFileStateChanged(fileId: String, state: Int) {
            // Events for any other file ID, such as a file loaded earlier, are ignored.
            if (fileId == view.fileID) view.reloadFile(null)
        }
    }

    /** Runs after a deck's web view joined the view: fits it to the view and marks the sub-file shown. */
    private class WebViewLoadRunnable(
        infos: Array<ZegoDocsPageInfo>, private val globalIdx: Int, private val file: ZegoDocsSubFile, private val view: ZegoDocsViewImpl,
        private val idxNew: Int, loadListener: IZegoDocsViewLoadListener?, private val isFirstSwitch: Boolean
    ) : Runnable {
        override fun run() {
            ZegoDocsLogger.info("KEY_DOCSVIEW", "WebViewLoadRunnable", 0, view.fileID, "sub file $idxNew ${file.getName()} from page $globalIdx, first: $isFirstSwitch")
            // Sizes the web parent from this view's size and webViewRate, then marks the sub-file
            // loaded.
            view.resizeWebView()
            view.isLoaded = true
        }
    }

    /** Runs when the list bound its first page: the sub-file is shown. */
    private class RecyclerLoadRunnable(
        private val layout: SubFileLayout, infos: Array<ZegoDocsPageInfo>, private val globalIdx: Int, private val file: ZegoDocsSubFile,
        private val view: ZegoDocsViewImpl, private val idxNew: Int, loadListener: IZegoDocsViewLoadListener?, private val isFirstSwitch: Boolean
    ) : Runnable {
        override fun run() {
            ZegoDocsLogger.info("KEY_DOCSVIEW", "RecyclerLoadRunnable", 0, view.fileID, "sub file $idxNew ${file.getName()}: ${layout.getPageCount()} pages from $globalIdx, first: $isFirstSwitch")
            view.isLoaded = true
        }
    }
}
