/*
 * Loads page images for SubFileAdapter. load first tries the cache under the key
 * appID/fileID/pageIndex. On a miss it blanks the view, downloads and decodes the image on an
 * RxJava io thread, then posts to the main thread to cache it. There it shows the image if the
 * view still holds that position and notifies the listener. init installs a memory cache,
 * setImageCache swaps in the caller's cache, and clear drops only this file's keys. After release,
 * results that arrive are dropped without caching or callbacks.
 */
package im.zego.zegodocs.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import im.zego.zegodocs.ZegoDocsViewImpl
import im.zego.zegodocs.sdk.ZegoDocsSDK
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.URL

/**
 * Fetches the page images of one file for the list and keeps them in a cache (its own, or the
 * one the view was given); a page that fails is reported by its position.
 */
class ImageProxy(private val fileID: String, authKey: String, private val appID: Long = ZegoDocsSDK.getInstance().getAppID()) {
    interface ImageProxyListener {
        fun onRequestFailed(pos: Int)
        fun onRequestComplete()
    }

    private val main = Handler(Looper.getMainLooper())
    private var cache: ZegoDocsViewImpl.ImageCacheCallback? = null
    private var listener: ImageProxyListener? = null
    private var scale = 1f
    @Volatile
    private var released = false

    fun init(context: Context) {
        // The budget is an eighth of the heap in bytes; for example, a 256 MB heap allows 32 MB of
        // bitmaps.
        cache = MemoryCache((Runtime.getRuntime().maxMemory() / 8).toInt())
    }

    fun setImageCache(callback: ZegoDocsViewImpl.ImageCacheCallback?) {
        cache = callback
    }

    fun setListener(l: ImageProxyListener?) {
        listener = l
    }

    fun registerAdapter(adapter: SubFileAdapter) {
        adapter.imageProxy = this
    }

    /** A zoomed view gets sharper pages, up to [LayoutItemInfo.maxScaleFactor]. */
    fun setScale(s: Float) {
        scale = minOf(s, LayoutItemInfo.maxScaleFactor)
    }

    fun clear() {
        // The trailing slash stops the prefix from also matching another file whose id begins with
        // this one's.
        cache?.removeByPrefix("$appID/$fileID/")
    }

    fun release() {
        released = true
    }

    fun load(pos: Int, item: LayoutItemInfo, view: ImageView) {
        val key = "$appID/$fileID/${item.pageIndex}"
        val hit = cache?.get(key)
        if (hit != null) {
            view.setImageBitmap(hit)
            return
        }
        // Blanked first so a recycled view does not show another page while this one loads.
        view.setImageDrawable(null)
        // The width asked for grows with zoom; for example, page width 1000 at scale 2 asks for
        // 2000.
        val width = (item.width * scale).toInt()
        Schedulers.io().scheduleDirect {
            val bitmap = try {
                decode(URL(item.url).openStream().use { it.readBytes() }, width)
            } catch (e: IOException) {
                // A download failing with IOException ends as null and is reported through
                // onRequestFailed, as is a failed decode.
                null
            }
            main.post {
                if (released) return@post
                if (bitmap == null) {
                    listener?.onRequestFailed(pos)
                    return@post
                }
                cache?.put(key, bitmap)
                // The tag is the position bound last. If the view was rebound meanwhile, the image
                // only goes into the cache.
                if (view.tag == pos) view.setImageBitmap(bitmap)
                listener?.onRequestComplete()
            }
        }
    }

    /** Decodes at no less than the width asked for, halving a larger image while it stays wide enough. */
    private fun decode(bytes: ByteArray, width: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        // Example: outWidth 4000 and width 900. 4000/2 ≥ 900 gives 2, and 4000/4 ≥ 900 gives 4.
        // 4000/8 < 900 stops, so the image decodes 1000 wide. Width 0 keeps sample 1.
        while (width > 0 && bounds.outWidth / (sample * 2) >= width) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private class MemoryCache(maxBytes: Int) : ZegoDocsViewImpl.ImageCacheCallback {
        private val lru = object : LruCache<String, Bitmap>(maxBytes) {
            // Sizing by byte count makes maxBytes bound memory rather than the number of entries.
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }

        override fun put(key: String, bitmap: Bitmap?) {
            if (bitmap != null) lru.put(key, bitmap)
        }

        override fun get(key: String): Bitmap? = lru.get(key)

        override fun removeByPrefix(keyPrefix: String) {
            // Iterates a snapshot so removing entries does not disturb the key walk.
            lru.snapshot().keys.filter { it.startsWith(keyPrefix) }.forEach { lru.remove(it) }
        }

        override fun remove(key: String) {
            lru.remove(key)
        }
    }
}
