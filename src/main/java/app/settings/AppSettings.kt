/*
 * Owns a lazily created, size-bounded video cache and wraps player data sources so that they read
 * through it. Separately, builds the players' load control from the stored buffer settings.
 */
package app.settings

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The on-disk video cache: the players read through it and the video settings show its size and
 * empty it. One instance per process (a directory holds one SimpleCache).
 */
class AppSettings(private val context: Context) {
    private var simpleCache: SimpleCache? = null

    val cache: SimpleCache get() = mediaCache()

    /**
     * Synchronized so that two threads asking at once get the same instance. The first call
     * creates the cache under cacheDir/video_cache with a least-recently-used limit of 512 MiB
     * (536,870,912 bytes); later calls return the stored one.
     */
    @Synchronized
    fun mediaCache(): SimpleCache = simpleCache ?: SimpleCache(
        File(context.cacheDir, "video_cache"),
        LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
        StandaloneDatabaseProvider(context),
    ).also { simpleCache = it }

    /**
     * FLAG_IGNORE_CACHE_ON_ERROR sends a read that hits a cache error to upstream, bypassing the
     * cache for the rest of that request.
     */
    fun dataSourceFactory(upstream: DataSource.Factory): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(mediaCache())
            .setUpstreamDataSourceFactory(upstream)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}

/**
 * The players' buffer, from the video player settings (seconds): playback starts after
 * buffer_duration and at most max_buffer_duration is kept ahead. The defaults give 15/60/2.5/8 s.
 */
fun playerLoadControl(context: Context): DefaultLoadControl {
    val prefs = context.getSharedPreferences("video_player_settings", Context.MODE_PRIVATE)
    val startMs = (prefs.getFloat("buffer_duration", 2.5f) * 1000).toInt()
    val maxMs = (prefs.getFloat("max_buffer_duration", 60f) * 1000).toInt()
    // Worked example: a stored start of 20 s and a stored max of 10 s give startMs 20000 and minMs
    // 20000, then a max buffer of 20000 and a rebuffer of 8000. The clamping keeps start ≤ min ≤
    // max, which DefaultLoadControl.Builder requires.
    val minMs = maxOf(minOf(15_000, maxMs), startMs)
    return DefaultLoadControl.Builder()
        .setBufferDurationsMs(minMs, maxOf(maxMs, minMs), startMs, minOf(8_000, minMs))
        .build()
}
