/*
 * Runs a two-way account sync: first each repository pulls its server state, then the saved IPTV
 * source is re-authenticated and its channel, movie and series counts are stored, then each
 * repository pushes its local state back. All steps run one after another in a single coroutine,
 * and progress goes to a caller callback as a fraction from 0 to 1 plus a Spanish status message.
 * Only the IPTV refresh catches its own errors. A failing repository call stops the rest of the
 * sequence. A separate push-only path skips both the pulls and the IPTV refresh.
 */
package app.library

import android.content.Context
import app.remote.XtreamApi
import app.remote.XtreamAuthClient
import app.remote.XtreamSeriesApi
import app.remote.XtreamVodApi
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import model2.AccountInfo
import model2.SourceType
import model2.ProviderConfig

/**
 * Each of the fourteen repositories is used twice: a pull-style call in the download phase and a
 * push-style call in the upload phase. The Xtream clients and the account-info store are used only
 * by the IPTV refresh.
 */
class AccountSyncService internal constructor(
    val providerRepo: ProviderRepository,
    val favoritesRepo: ChannelFavoritesRepository,
    val movieSeriesRepo: SyncedLibraryRepository,
    val hiddenCatRepo: UserDataRepository,
    val epgScheduleRepo: EpgRepository,
    val searchHistoryRepo: SearchHistoryRepository3,
    val playerSettingsRepo: PlayerSettingsRepository,
    val hiddenChannelsRepo: HiddenChannelSync,
    val channelOrderRepo: ChannelOrderRepository2,
    val watchProgressRepo: WatchProgressRepository2,
    val watchedContentRepo: WatchedSyncRepository,
    val episodeProgressRepo: EpisodeProgressRepository,
    val movieProgressRepo: MovieProgressRepository,
    val seriesCompletedRepo: SeriesRepository2,
    val appContext: Context,
    val dataDir: File?,
    val localProviderRepo: ProviderConfigStore,
    val accountInfoRepo: AccountPrefsStore,
    internal val xtreamAuthService: XtreamAuthClient,
    internal val xtreamChannelService: XtreamApi,
    val xtreamVodService: XtreamVodApi,
    val xtreamSeriesService: XtreamSeriesApi
) {
    /**
     * Never throws for network or parsing errors. Failures of a single count become -1 in the
     * saved record, and a failure of authentication or saving leaves the previously stored account
     * info untouched.
     */
    suspend fun refreshIptvSource(onProgress: (Float, String) -> Unit) {
        // With no saved config this returns without any progress call, so a caller's bar stays at
        // its last fraction (0.40 inside syncAll).
        val provider: ProviderConfig = localProviderRepo.loadConfig() ?: return
        // M3U sources are not re-read. The saved account info is left as it was, and the bar jumps
        // to 0.75.
        if (provider.sourceType == SourceType.M3U) {
            onProgress(0.75f, "Fuente M3U, sin actualización necesaria…")
            return
        }
        try {
            onProgress(0.42f, "Verificando fuente IPTV…")
            val authResult = xtreamAuthService.authenticate(
                baseUrl = provider.baseUrl,
                username = provider.username,
                password = provider.password
            )
            val userInfo = authResult.userInfo
            // Missing or non-numeric fields fall back to defaults. For example, a maxConnections
            // of "3" becomes 3, while null or a non-number becomes 1. activeConnections falls back
            // to 0, and status and expDate fall back to empty strings.
            var accountInfo: AccountInfo = AccountInfo(
                status = userInfo?.status ?: "",
                expDate = userInfo?.expDate ?: "",
                maxConnections = userInfo?.maxConnections?.toIntOrNull() ?: 1,
                activeConnections = userInfo?.activeConnections?.toIntOrNull() ?: 0
            )
            onProgress(0.5f, "Cargando canales…")
            // A null categoryId asks for all live streams in one request. The -1 marks a failed
            // fetch, so it can be told apart from a real count of 0.
            val channelCount = try {
                xtreamChannelService.getLiveStreams(
                    baseUrl = provider.baseUrl,
                    username = provider.username,
                    password = provider.password,
                    categoryId = null
                ).size
            } catch (e: Exception) {
                -1
            }
            accountInfo = accountInfo.copy(channelCount = channelCount)
            onProgress(0.58f, "Cargando películas…")
            // Movies are fetched per category and the list sizes are summed. For example, 12
            // categories of 40 streams each give 480.
            val movieCount = try {
                val categories = xtreamVodService.getVodCategories(
                    baseUrl = provider.baseUrl,
                    username = provider.username,
                    password = provider.password
                )
                // At most 5 category requests run at the same time
                val semaphore = Semaphore(5)
                // coroutineScope waits for every async. If one category request throws, the
                // siblings are cancelled and the exception reaches the catch below, so the whole
                // movie count becomes -1 rather than a partial sum.
                val movieStreams = coroutineScope {
                    categories.map { category ->
                        async {
                            // withPermit releases the permit even when the request throws, so a
                            // failing category never blocks the remaining ones.
                            semaphore.withPermit {
                                xtreamVodService.getVodStreams(
                                    baseUrl = provider.baseUrl,
                                    username = provider.username,
                                    password = provider.password,
                                    categoryId = category.categoryId
                                )
                            }
                        }
                    }.awaitAll().flatten()
                }
                movieStreams.count()
            } catch (e: Exception) {
                -1
            }
            accountInfo = accountInfo.copy(movieCount = movieCount)
            onProgress(0.66f, "Cargando series…")
            // Uses the same per-category fan-out as movies, with its own semaphore, so series
            // requests are limited to 5 at once independently of the movie phase.
            val seriesCount = try {
                val categories = xtreamSeriesService.getSeriesCategories(
                    baseUrl = provider.baseUrl,
                    username = provider.username,
                    password = provider.password
                )
                // At most 5 category requests run at the same time
                val semaphore = Semaphore(5)
                val seriesStreams = coroutineScope {
                    categories.map { category ->
                        async {
                            semaphore.withPermit {
                                xtreamSeriesService.getSeries(
                                    baseUrl = provider.baseUrl,
                                    username = provider.username,
                                    password = provider.password,
                                    categoryId = category.categoryId
                                )
                            }
                        }
                    }.awaitAll().flatten()
                }
                seriesStreams.count()
            } catch (e: Exception) {
                -1
            }
            // lastRefreshAt is set only after authentication succeeded. Any of the three counts
            // may still be -1 at this point.
            val connectedAccount = accountInfo.copy(
                seriesCount = seriesCount,
                lastRefreshAt = System.currentTimeMillis()
            )
            accountInfoRepo.saveAccountInfo(connectedAccount)
            onProgress(0.74f, "Fuente IPTV actualizada")
        } catch (e: Exception) {
            println("RadioVision [SyncManager] refreshIptvSource failed (non-fatal): ${e.message}")
            onProgress(0.74f, "Fuente IPTV: sin conexión, se continúa…")
        }
    }

    /**
     * Runs the same pull calls, in the same order, as the download phase of syncAll, but with no
     * progress reports, no IPTV refresh and no pushes.
     */
    suspend fun clearLocalData() {
        providerRepo.fetchProvider()
        favoritesRepo.pullFavorites()
        movieSeriesRepo.syncFromServer()
        hiddenCatRepo.refreshFromService()
        hiddenChannelsRepo.refreshHiddenChannels()
        channelOrderRepo.pullChannelOrder()
        watchProgressRepo.pullFromRemote()
        movieProgressRepo.loadFromServer()
        seriesCompletedRepo.fetchSeriesIds()
        watchedContentRepo.syncFromCloud()
        episodeProgressRepo.pullProgress()
        epgScheduleRepo.pullSchedules()
        searchHistoryRepo.pullHistory()
        playerSettingsRepo.pullSettings()
    }

    /**
     * Pulls provider + all lists from server, refreshes the IPTV source, then pushes local sync sources.
     * Progress callback: (fraction, message).
     */
    /** One full sync with no progress to show (a change made on another device). */
    suspend fun sync() = syncAll { _, _ -> }

    /**
     * Progress goes 0, 0.15, 0.30 and 0.40 through the pulls, then 0.42 to 0.74 (or 0.75 for M3U)
     * inside refreshIptvSource, then 0.75, 0.85 and 1. Nothing here catches exceptions, so a
     * throwing repository call ends the sync before any later step.
     */
    suspend fun syncAll(onProgress: (Float, String) -> Unit) {
        // Phase 1: Pull provider config
        onProgress(0f, "Cargando configuración del servidor…")
        providerRepo.fetchProvider()

        // Phase 1b: Pull favorites from server
        onProgress(0.15f, "Cargando favoritos…")
        favoritesRepo.pullFavorites()
        movieSeriesRepo.syncFromServer()

        // Phase 1c: Pull hidden categories from server
        onProgress(0.30f, "Cargando preferencias de categorías…")
        hiddenCatRepo.refreshFromService()

        // Phase 1d: Pull hidden channels + channel order
        onProgress(0.40f, "Cargando configuración de canales…")
        hiddenChannelsRepo.refreshHiddenChannels()
        channelOrderRepo.pullChannelOrder()
        watchProgressRepo.pullFromRemote()
        movieProgressRepo.loadFromServer()
        seriesCompletedRepo.fetchSeriesIds()
        watchedContentRepo.syncFromCloud()
        episodeProgressRepo.pullProgress()
        epgScheduleRepo.pullSchedules()
        searchHistoryRepo.pullHistory()
        playerSettingsRepo.pullSettings()

        // Placed between the pulls and the pushes. Because it swallows its own errors, an
        // unreachable IPTV server does not stop the upload phase.
        refreshIptvSource(onProgress)

        // Phase 2: Push current provider
        onProgress(0.75f, "Sincronizando cuenta…")
        run {
            // Reads the provider after fetchProvider has run, so the value pushed back is the one
            // held locally after the download phase.
            val current = providerRepo.getProvider()
            providerRepo.pushProvider(current)
        }

        // Phase 3: Push updated favorites to server
        onProgress(0.85f, "Sincronizando preferencias…")
        // The upload calls mirror the download list, one per repository, and all run after the
        // IPTV refresh.
        favoritesRepo.pushFavorites()
        movieSeriesRepo.syncAll()

        hiddenCatRepo.pushUserData()
        hiddenChannelsRepo.pushHiddenChannels()

        channelOrderRepo.pushChannelOrder()
        watchProgressRepo.pushToRemote()
        watchedContentRepo.pushAllToCloud()
        episodeProgressRepo.pushProgress()
        movieProgressRepo.syncToServer()
        seriesCompletedRepo.syncCompletedSeries()
        epgScheduleRepo.pushSchedules()
        searchHistoryRepo.syncHistory()
        playerSettingsRepo.pushSettings()

        // Reached only when every pull and push returned without throwing.
        onProgress(1f, "¡Todo listo!")
    }

    /**
     * Pushes the current provider and all local sync sources to the server.
     */
    suspend fun syncWithServer(onProgress: (Float, String) -> Unit) {
        // 1. Sync provider
        onProgress(0f, "Sincronizando servidor IPTV…")
        // Push-only sync. Nothing is pulled first and the IPTV source is not refreshed, so local
        // state is sent as it stands.
        run {
            val current = providerRepo.getProvider()
            providerRepo.pushProvider(current)
        }

        // 2. Sync live channel favorites
        onProgress(0.2f, "Sincronizando favoritos de TV…")
        favoritesRepo.pushFavorites()

        // 3. Sync movie & series favorites
        onProgress(0.4f, "Sincronizando favoritos de películas y series…")
        movieSeriesRepo.syncAll()

        // 4. Sync hidden categories
        onProgress(0.6f, "Sincronizando categorías ocultas…")
        hiddenCatRepo.pushUserData()

        // 5. Sync hidden channels + channel order
        onProgress(0.8f, "Sincronizando canales ocultos y orden…")
        // Ten push calls share the single 0.8 step, so the bar holds at 0.8 until all of them
        // finish.
        hiddenChannelsRepo.pushHiddenChannels()
        channelOrderRepo.pushChannelOrder()
        watchProgressRepo.pushToRemote()
        watchedContentRepo.pushAllToCloud()
        episodeProgressRepo.pushProgress()
        movieProgressRepo.syncToServer()
        seriesCompletedRepo.syncCompletedSeries()
        epgScheduleRepo.pushSchedules()
        searchHistoryRepo.syncHistory()
        playerSettingsRepo.pushSettings()

        onProgress(1f, "¡Sincronización completada!")
    }

    companion object {
        /** Deletes every entry inside [dir]; a failure on one entry does not stop the others. */
        @JvmStatic
        fun clearDirectory(dir: File?) {
            // listFiles returns null when dir is null, missing or not a directory, and then
            // nothing happens. The directory itself is kept, and only its entries are removed.
            dir?.listFiles()?.forEach { child ->
                runCatching { child.deleteRecursively() }
            }
        }
    }
}
