/*
 * Keeps watch progress in a local store and mirrors it to a remote preferences record for the
 * signed-in user. Each mutating call writes locally first, then launches pushToRemote in the
 * background. pushToRemote serializes the whole local state into one snapshot and upserts it.
 * pullFromRemote goes the other way: it clears the local entries and rebuilds them from the remote
 * snapshot. Reads come straight from the local store.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteWatchProgressSnapshot
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mapping.toDomain
import mapping.toEntry
import model2.ChannelEntry

class WatchProgressRepository2(
    internal val localStore: WatchProgressStore,
    private val remoteService: SupabasePreferencesClient,
    private val sessionStore: SessionStore
) : WatchProgressRepository {

    /**
     * The supervisor job and empty handler mean a failed push is dropped silently, without
     * cancelling the scope or any later pushes.
     */
    private val syncScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    )

    override fun saveProgress(item: ChannelEntry) {
        localStore.saveProgress(item)
        // The local write has already finished, so the push reads the updated state; nothing
        // orders overlapping pushes against each other.
        syncScope.launch { pushToRemote() }
    }

    override fun removeProgress(item: ChannelEntry) {
        localStore.removeProgress(item)
        syncScope.launch { pushToRemote() }
    }

    override fun clearSeriesProgress() {
        localStore.clearSeriesProgress()
        syncScope.launch { pushToRemote() }
    }

    fun clearLocal() {
        // Clears every key, including the movie_first order flag, and sends nothing remotely.
        localStore.prefs.edit().clear().apply()
    }

    override fun getMovieProgress(): ChannelEntry? = localStore.getMovieProgress()

    override fun getSeriesProgress(): ChannelEntry? = localStore.getSeriesProgress()

    override fun getItems(): List<ChannelEntry> = localStore.getItems()

    override fun isMovieFirst(): Boolean = localStore.isMovieFirst()

    suspend fun pushToRemote() {
        // Without a saved session, nothing is sent.
        val session = sessionStore.loadSession() ?: return
        val movieFirstOrder = localStore.isMovieFirst()
        val movie = localStore.getMovieProgress()
        val series = localStore.getSeriesProgress()
        val items = localStore.getItems()
        val snapshot = RemoteWatchProgressSnapshot(
            movie = movie?.let { remoteService.toDomain(it) },
            series = series?.let { remoteService.toDomain(it) },
            items = items.map { remoteService.toDomain(it) },
            movieFirst = movieFirstOrder
        )
        val updated = buildJsonObject {
            put("user_id", session.userId)
            // The snapshot is encoded with the client's own json instance and stored under
            // watch_progress, next to the session user id.
            put("watch_progress", remoteService.json.encodeToJsonElement(RemoteWatchProgressSnapshot.serializer(), snapshot))
        }.toString()
        remoteService.upsertPreferences(session.accessToken, updated)
    }

    suspend fun pullFromRemote() {
        val session = sessionStore.loadSession() ?: return
        // A missing session or missing remote preferences returns before anything local is
        // touched.
        val prefs = remoteService.getPreferences(session.accessToken) ?: return
        // Wipe local progress but keep the ordering preference
        val sharedPrefs = localStore.prefs
        val wasMovieFirst = sharedPrefs.getBoolean("movie_first", true)
        sharedPrefs.edit().clear().putBoolean("movie_first", wasMovieFirst).apply()
        // If the remote record has no watch_progress, local progress stays cleared and only the
        // previous order flag remains.
        val progress = prefs.watchProgress ?: return
        localStore.prefs.edit().putBoolean("movie_first", progress.movieFirst).apply()
        val items = progress.items
            .mapNotNull { it.toEntry() }
        if (items.isNotEmpty()) {
            // Remote items are saved in reverse; for example, [A, B, C] is saved as C, B, A. Items
            // whose toEntry is null are dropped first.
            items.reversed().forEach { localStore.saveProgress(it) }
            return
        }
        // This fallback runs only when no item converted: it restores the single movie and series
        // entries and skips any that fail conversion.
        progress.movie?.toEntry()?.let { localStore.saveProgress(it) }
        progress.series?.toEntry()?.let { localStore.saveProgress(it) }
    }
}
