/*
 * Wraps EpisodeProgressStore so that each progress change is mirrored to the remote preferences.
 * The three mutating calls write locally and then launch an upload. pullProgress rebuilds local
 * storage from the server. Everything else in SeriesRepository, such as progressFlow and the
 * series episode lists, goes straight to local.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteEpisodeProgressData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model2.EpisodeProgress

/**
 * Episode progress: written to [local] first, then the whole list is uploaded to the remote
 * preferences column "episode_progress" in the background.
 */
class EpisodeProgressRepository(
    internal val local: EpisodeProgressStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) : SeriesRepository by local {

    /**
     * SupervisorJob stops one failed upload from cancelling later ones. Uploads run on the IO
     * dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun saveProgress(episodeId: String, progressMs: Long, durationMs: Long) {
        // The local write comes first, so progressFlow updates before any network call.
        local.saveProgress(episodeId, progressMs, durationMs)
        scope.launch { pushProgress() }
    }

    override fun markWatched(episodeId: String) {
        local.markWatched(episodeId)
        scope.launch { pushProgress() }
    }

    override fun markUnwatched(episodeId: String) {
        local.markUnwatched(episodeId)
        scope.launch { pushProgress() }
    }

    /** Sends the whole local list; without a session nothing is sent. */
    suspend fun pushProgress() {
        // With no session there is no upload and no error.
        val session = sessionStore.loadSession() ?: return
        // Reads the in-memory state flow, which write and markUnwatched keep in step with the
        // preferences.
        val episodes = local.progressFlow().value.values.map {
            RemoteEpisodeProgressData(it.episodeId, it.progressMs, it.durationMs, it.manuallyCompleted)
        }
        val body = buildJsonObject {
            put("user_id", session.userId)
            put("episode_progress", service.json.encodeToJsonElement(ListSerializer(RemoteEpisodeProgressData.serializer()), episodes))
        }
        service.upsertPreferences(session.accessToken, body.toString())
    }

    /** Replaces the local progress with the remote list, when the server holds one. */
    suspend fun pullProgress() {
        val session = sessionStore.loadSession() ?: return
        // Returns before touching local data when there is no session or the server holds no
        // episode_progress.
        val remote = service.getPreferences(session.accessToken)?.episodeProgress ?: return
        // The series_ episode lists are not synced, so they are saved aside and restored after the
        // clear. Every other key is dropped.
        val keptSeries = local.prefs.all.filterKeys { it.startsWith("series_") }
        // The inner apply is Kotlin's scope function on the editor. The clear and the restored
        // puts are committed together by the final Editor.apply().
        local.prefs.edit().clear().apply {
            keptSeries.forEach { (key, value) -> putString(key, value as String) }
        }.apply()
        // The flow is emptied to match the cleared preferences. Each remote entry is then re-added
        // through write, which sets both the preferences and the flow.
        local.state.value = emptyMap()
        // This uses local.write directly, so no upload is launched during the pull.
        remote.forEach { local.write(EpisodeProgress(it.episodeId, it.progressMs, it.durationMs, it.manuallyCompleted)) }
    }
}
