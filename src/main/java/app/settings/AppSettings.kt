package app.settings

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The video disk cache the VOD player reads through (`<cacheDir>/video_cache`, least recently used
 * entries evicted past 500 MB). The settings screen shows its size and empties it.
 */
@OptIn(UnstableApi::class)
class AppSettings(private val context: Context) {

    private val cache: SimpleCache by lazy {
        SimpleCache(
            File(context.cacheDir, "video_cache"),
            LeastRecentlyUsedCacheEvictor(500L * 1024 * 1024),
            StandaloneDatabaseProvider(context),
        )
    }

    fun mediaCache(): Cache = cache

    /** Reads through the cache and fills it from [upstream]. */
    fun dataSourceFactory(upstream: DataSource.Factory): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstream)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /** Empties the cache ("Vaciar caché de vídeo"); the screen then reads its size again. */
    fun reload() {
        for (key in HashSet(cache.keys)) {
            cache.removeResource(key)
        }
    }
}
