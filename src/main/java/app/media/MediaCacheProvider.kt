package app.media

import cache.CachedDataSource
import cache.DiskCache
import cache.SizeLimitEvictor
import com.garrovia.chat.common.base.BaseApplication
import database.CacheDatabase
import datasource.UpstreamDataSource
import java.io.File
import player.MediaCache

/** 全局唯一的媒体缓存 */
object MediaCacheProvider {

    /**
     * Built once on first access, so every player shares one disk cache and its index database.
     */
    val cache: MediaCache by lazy {
        val application = BaseApplication.getApplication()

        // 512 MiB = 1024 * 1024 * 512 = 536,870,912 bytes; past this limit the evictor drops
        // cached media.
        val cacheEvictor = SizeLimitEvictor(1024L * 1024 * 512)
        val databaseProvider = CacheDatabase(application)

        // Stored under externalCacheDir/media.
        val simpleCache = DiskCache(
            File(application.externalCacheDir, "media"),
            cacheEvictor,
            databaseProvider
        )

        MediaCache(
            CachedDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamFactory(UpstreamDataSource.Factory(application))
        )
    }

}
