/*
 * Wipes the app's cached and stored data in a fixed order. It clears the image loader, HTTP client
 * and DNS caches first. It then clears each repository's preferences together with its in-memory
 * flows. Last it clears every shared-preferences file and the cache, files, external and database
 * directories.
 */
package app.media

import android.content.Context
import app.iptv.CachingDnsResolver
import app.library.AccountSyncService
import app.library.pushChannelOrderLambda
import app.library.SubtitleSettings
import okhttp3.OkHttpClient as HttpClient
import coil.Coil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearAllData(
    private val context: Context,
    private val client: HttpClient,
    private val dnsResolver: CachingDnsResolver,
    private val accountSync: AccountSyncService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Image cache
        runCatching { Coil.imageLoader(context).memoryCache?.clear() }
        // Each cache step is wrapped in runCatching, so one failure does not stop the others. The
        // steps from the local store on are not wrapped, so an exception there ends the wipe
        // early.
        runCatching { Coil.imageLoader(context).diskCache?.clear() }
        runCatching { client.connectionPool.evictAll() }
        runCatching { client.cache?.close() }
        runCatching { dnsResolver.cache.clear() }
        // Local store
        accountSync.providerRepo.localSource.clearConfig()
        accountSync.favoritesRepo.localStore.prefs.edit().clear().apply()
        val favorites = accountSync.movieSeriesRepo.local
        favorites.prefs.edit().clear().apply()
        // The preferences and the in-memory flows are cleared separately, so collectors of the
        // flows see empty data without rereading prefs.
        favorites._movies.value = emptyList()
        favorites._series.value = emptyList()
        val hiddenCategories = accountSync.hiddenCatRepo.local
        hiddenCategories.prefs.edit().clear().apply()
        hiddenCategories.liveIds.value = emptySet()
        hiddenCategories.movieIds.value = emptySet()
        hiddenCategories.seriesIds.value = emptySet()
        hiddenCategories.liveCategories.value = emptyList()
        hiddenCategories.movieCategories.value = emptyList()
        hiddenCategories.seriesCategories.value = emptyList()
        accountSync.epgScheduleRepo.local.saveSchedules(emptyList())
        accountSync.searchHistoryRepo.local.clear()
        val subtitles = accountSync.playerSettingsRepo.local
        val editor = subtitles.prefs.edit()
        // Only the subtitle keys are removed, so other entries in the same preferences are kept.
        for (key in SubtitleSettings.SUBTITLE_KEYS) {
            editor.remove(key)
        }
        editor.apply()
        // The state is rebuilt through readSettings after the edit is applied, so it reflects what
        // is left in prefs.
        subtitles.state.value = subtitles.readSettings()
        val hiddenChannels = accountSync.hiddenChannelsRepo.local
        hiddenChannels.prefs.edit().clear().apply()
        hiddenChannels.ids.value = emptySet()
        val channelOrder = accountSync.channelOrderRepo
        channelOrder.local.prefs.edit().clear().apply()
        channelOrder.local.orderFlow.value = emptyMap()
        // The push runs on the repository's own scope and is not awaited, so invoke can return
        // before it finishes.
        channelOrder.scope.launch { pushChannelOrderLambda(channelOrder) }
        // The "movie_first" flag survives the reset
        val watchPrefs = accountSync.watchProgressRepo.localStore.prefs
        // Defaults to true when the key is absent, and a stored false is written back as false
        // after the clear.
        val movieFirst = watchPrefs.getBoolean("movie_first", true)
        watchPrefs.edit().clear().putBoolean("movie_first", movieFirst).apply()
        accountSync.episodeProgressRepo.local.clear()
        accountSync.seriesCompletedRepo.local.clear()
        accountSync.watchedContentRepo.clear()
        accountSync.accountInfoRepo.prefs.edit().clear().apply()
        accountSync.dataDir?.delete()
        // Shared prefs & caches
        val appContext = accountSync.appContext
        val files = File(
            appContext.applicationInfo.dataDir,
            "shared_prefs",
        ).listFiles()
        // A name with no dot yields an empty extension and is skipped. If the directory cannot be
        // listed, files is null and the loop does nothing. For example, settings.xml opens the
        // preferences named settings.
        val prefs = files?.filter { it.name.substringAfterLast('.', "") == "xml" }
        for (pf in prefs.orEmpty()) {
            // Clearing through getSharedPreferences rather than deleting the file also empties any
            // instance the process already holds.
            appContext.getSharedPreferences(
                pf.name.removeSuffix(".xml"),
                Context.MODE_PRIVATE,
            ).edit().clear().apply()
        }
        // externalCacheDir can be null, hence the let, and each non-null directory goes to
        // clearDirectory.
        listOf(
            appContext.cacheDir,
            appContext.codeCacheDir,
            appContext.filesDir,
            appContext.noBackupFilesDir,
            appContext.externalCacheDir,
        ).forEach { dir -> dir?.let { AccountSyncService.clearDirectory(it) } }
        // getExternalFilesDirs can return null for volumes that are unavailable, so those entries
        // are dropped.
        appContext.getExternalFilesDirs(null).filterNotNull().forEach { d -> AccountSyncService.clearDirectory(d) }
        AccountSyncService.clearDirectory(
            File(
                appContext.applicationInfo.dataDir,
                "databases",
            ),
        )
    }
}
