/*
 * Builds, once and on first use, a media source factory that reads through a disk cache in the
 * app's external cache folder. Data missing from the cache comes from a default upstream source
 * and is written into the cache. The property named cache holds this factory, not the SimpleCache
 * itself.
 */
package app.media

import com.garrovia.chat.common.base.BaseApplication
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/** 全局唯一的媒体缓存 */
object MediaCacheProvider {

    val cache: DefaultMediaSourceFactory by lazy {
        val application = BaseApplication.instance

        // 1024 × 1024 × 512 is 536,870,912 bytes (512 MiB); once the cache goes past this, the
        // least recently used content is evicted first.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(1024L * 1024 * 512)
        val databaseProvider = StandaloneDatabaseProvider(application)

        val simpleCache = SimpleCache(
            File(application.externalCacheDir, "media"),
            cacheEvictor,
            databaseProvider
        )

        DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(application))
        )
    }

}
