/*
 * Keeps movie watch progress in a local store and mirrors it to a remote preferences service. Each
 * edit is written locally first, then a background coroutine uploads the whole progress list, not
 * just the changed movie. loadFromServer goes the other way and replaces the local data with the
 * server's copy.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteMovieProgressData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model2.MovieProgress

class MovieProgressRepository(
    private val local: MovieProgressStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore
) : MovieProgressStore2 {
    override val progressFlow = local.progress
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope, so later edits still launch
     * their own syncs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun saveProgress(movieId: String, positionMs: Long, durationMs: Long) {
        local.saveProgress(positionMs, movieId, durationMs)
        scope.launch { syncToServer() }
    }

    override fun markWatched(movieId: String) {
        local.markManual(movieId)
        scope.launch { syncToServer() }
    }

    override fun markUnwatched(movieId: String) {
        local.unmarkManual(movieId)
        scope.launch { syncToServer() }
    }

    override operator fun get(movieId: String) = local[movieId]

    /**
     * Clears only the local copy; nothing is sent to the server.
     */
    override fun clear() {
        local.clear()
    }

    suspend fun syncToServer() {
        // Without a stored session nothing is uploaded, and the local edit stays local.
        val session = sessionStore.loadSession() ?: return
        val movies = local.progress.value.values.map {
            RemoteMovieProgressData(it.movieId, it.progressMs, it.durationMs, it.manuallyCompleted)
        }
        service.upsertPreferences(
            session.accessToken,
            buildJsonObject {
                put("user_id", session.userId)
                put(
                    "movie_progress",
                    service.json.encodeToJsonElement(
                        ListSerializer(RemoteMovieProgressData.serializer()),
                        movies
                    )
                )
            }.toString()
        )
    }

    suspend fun loadFromServer() {
        val session = sessionStore.loadSession() ?: return
        val prefs = service.getPreferences(session.accessToken) ?: return
        // If the server holds no progress list, the local data is left untouched.
        val movies =
            (prefs.movieProgress ?: return).associate { it.movieId to MovieProgress(it.movieId, it.positionMs, it.durationMs, it.manuallyCompleted) }

        val editor = local.prefs.edit()
        val existingIds =
            local.prefs.getStringSet("ids", emptySet()) ?: emptySet()
        // Removes the keys of every locally known movie first, so movies absent on the server
        // disappear locally.
        existingIds.forEach { id ->
            editor.remove("mv_${id}_ms").remove("mv_${id}_dur").remove("mv_${id}_manual")
        }
        movies.forEach { (id, progress) ->
            if (progress.manuallyCompleted) editor.putBoolean("mv_${id}_manual", true)
            // A movie marked complete with zero progress gets no position key: manual true with 0
            // ms stores only the manual flag and the duration.
            if (progress.progressMs > 0 || !progress.manuallyCompleted) {
                editor.putLong("mv_${id}_ms", progress.progressMs)
            }
            editor.putLong("mv_${id}_dur", progress.durationMs)
        }
        editor.putStringSet("ids", movies.keys).apply()
        // Setting the state directly lets observers of progressFlow see the server data without
        // re-reading preferences.
        local.state.value = movies
    }
}
