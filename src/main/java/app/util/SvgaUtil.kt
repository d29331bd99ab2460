/*
 * Prefetches gift animation files to disk, makes load requests wait for a download already
 * running, and parses files with an in-memory cache and one retry. cacheSVGA fetches the gift list
 * once, filters it with SVGACache checks and queues a download task per remaining gift.
 * downloadFile registers a CallbackHolder in downloadingMap for each URL while it runs. loadGift
 * either attaches to that holder or goes straight to loadSvga. init sets up SVGACache, the parser
 * and an HTTP response cache.
 */
package app.util

import android.content.Context
import android.net.http.HttpResponseCache
import androidx.collection.LruCache
import app.log.AppLogger
import app.user.GiftManager
import com.garrovia.chat.common.net.entity.DownloadGift
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import threadpool.ThreadPoolManager
import okio.buffer
import okio.sink
import okio.source
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.utils.log.SVGALogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

object SvgaUtil {

    /**
     * Hands one download result to a callback that may be attached before or after the result
     * arrives. Both members are synchronized, so whichever happens second performs the call. A
     * callback set after the result is invoked at once with the stored value, which covers a
     * download that finishes between loadGift's map lookup and its assignment.
     */
    class CallbackHolder() {
        private var result: Boolean? = null
        var callback: ((Boolean) -> Unit)? = null
            @Synchronized set(value) {
                field = value
                result?.let { value?.invoke(it) }
            }
        @Synchronized fun invokeCallback(success: Boolean) {
            result = success
            callback?.invoke(success)
        }
    }

    private var initialized: Boolean = false

    private val scope = MainScope()

    // Downloads still running, keyed by file URL
    private var downloadingMap = ConcurrentHashMap<String, CallbackHolder>()
    /**
     * Capacity is 50 entries, because LruCache counts each entry as 1 when sizeOf is not
     * overridden.
     */
    private val memoryCache = LruCache<String, SVGAVideoEntity>(50)

    private fun downloadFile(gift: DownloadGift) {
        val url = gift.file
        if (url != null) {
            val key = SVGACache.e(url)
            if (!SVGACache.k(key)) {
                val callbackHolder = CallbackHolder()
                try {
                    // The holder is registered before any network work, so loadGift calls made
                    // during the download wait on it instead of parsing a partial file.
                    downloadingMap[url] = callbackHolder
                    AppLogger.logError("svga未缓存", "${gift.name} $url 下载开始")
                    val cacheFile = SVGACache.g(key)
                    if (!cacheFile.exists()) {
                        cacheFile.createNewFile()
                    }
                    val conn = URL(url).openConnection() as? HttpURLConnection
                    conn?.apply {
                        // Only the connect phase is bounded, at 20000 ms, and no read timeout is
                        // set.
                        connectTimeout = 20000
                        requestMethod = "GET"
                        connect()
                        inputStream.use {
                            val source = it.source().buffer()
                            cacheFile.sink().use { sink -> source.readAll(sink) }
                        }
                    }
                    // Waiting callbacks run before the URL leaves the map, so a new lookup
                    // meanwhile still finds a holder whose result is already stored.
                    callbackHolder.invokeCallback(true)
                    AppLogger.logError("svga未缓存", "${gift.name} $url 下载结束")
                    downloadingMap.remove(url)
                } catch (e: Exception) {
                    // Waiters are still released on failure, with false.
                    callbackHolder.invokeCallback(false)
                    AppLogger.logError("svga", "文件下载失败 \$${gift.name} $url")
                    downloadingMap.remove(url)
                    e.printStackTrace()
                }
            }
        }
    }

    private fun downloadInBackground(data: DownloadGift) {
        ThreadPoolManager.getSingleThreadPool().execute({ -> downloadFile(data) })
    }

    fun cacheSVGA() {
        // The flag makes the prefetch run at most once per process.
        if (initialized) return
        initialized = true
        scope.launch(Dispatchers.IO) {
            val downloadGifts = fetchGiftList()
            AppLogger.logError("svga总数", "${downloadGifts.size}${Thread.currentThread().name}")
            // Keeps only gifts that have a file URL and for which SVGACache.k is false on the
            // derived key, the same test downloadFile repeats.
            val giftList = downloadGifts.filter {
                val file = it.file
                if (file != null) {
                    return@filter !SVGACache.k(SVGACache.e(file))
                }
                false
            }
            AppLogger.logError("svga未缓存", "${giftList.size}")

            giftList.forEach { gift -> downloadInBackground(gift) }
        }
    }

    fun SVGAParser.loadGift(url: String?, action: SVGAParser.ParseCallback) {
        // A null URL returns without calling action at all.
        if (url != null) {
            val holder = downloadingMap[url]
            if (holder != null) {
                AppLogger.logError("svga", "文件正在下载中 $url")
                // The download's success flag is only logged, so loading is attempted after a
                // failed download too.
                holder.callback = { success: Boolean ->
                    AppLogger.logError("svga", "文件下载完成 $success $url")
                    loadSvga(url, this, true, action)
                }
            } else {
                loadSvga(url, this, true, action)
            }
        }
    }

    private fun loadSvga(url: String, parser: SVGAParser, first: Boolean = true, callback: SVGAParser.ParseCallback) {
        val videoItem = memoryCache[url]
        // A hit calls back synchronously on the caller's thread without touching the parser.
        if (videoItem != null) {
            callback.a(videoItem)
        } else {
            parser.A(
                URL(url),
                object : SVGAParser.ParseCallback {
                    // Stores the entity in memoryCache under url and then forwards it.
                    override fun a(videoItem: SVGAVideoEntity) {
                        memoryCache.put(url, videoItem)
                        callback.a(videoItem)
                    }

                    override fun onError() {
                        // At most two parse attempts are made. After the first error the file at
                        // SVGACache.g for this URL is deleted and the load is retried with
                        // first=false, and a second error goes to the caller's onError.
                        if (first) {
                            AppLogger.logError("svga", "加载失败,将清理掉缓存后重新再试一次")
                            SVGACache.g(SVGACache.e(url)).takeIf { it.exists() }?.delete()
                            loadSvga(url, parser, false, callback)
                        } else {
                            callback.onError()
                        }
                    }
                }
            )
        }
    }


    /**
     * Suspends until GiftManager delivers the list. If it never calls back the coroutine stays
     * suspended, and a second call to resume throws IllegalStateException.
     */
    private suspend fun fetchGiftList(): List<DownloadGift> = suspendCoroutine { cont ->
        GiftManager.getInstance().loadDownloadGifts {
            cont.resume(it)
        }
    }

    @Throws(IOException::class)
    fun init(context: Context) {
        SVGACache.o(context, SVGACache.Type.FILE)
        SVGALogger.d(false)

        SVGAParser.d().E(context)

        // Installs a 256 MiB response cache, 268435456 bytes, in the svga folder under the app's
        // cache directory.
        HttpResponseCache.install(
            File(context.applicationContext.cacheDir, "svga"),
            256L * 1024L * 1024L
        )
    }
}
