/*
 * Keeps the set of completed series in a local store and mirrors it to a remote preferences
 * service. Each mark or unmark changes local state first, then launches a background push of the
 * whole current set. fetchSeriesIds works in the other direction and replaces the local set with
 * the server's copy.
 */
package app.library

import app.auth.SessionStore
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class SeriesRepository2(
    internal val local:         SeriesCompletionRepository,
    private val service:SupabasePreferencesClient,
    private val sessionStore:  SessionStore,
) : FavoriteSeriesStore {

    /**
     * SupervisorJob and the empty exception handler mean a failing background sync is dropped
     * silently and does not cancel later syncs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    override fun getCompletedIds(): StateFlow<Set<String>> = local.getCompletedIds()

    override fun markCompleted(seriesId: String) {
        local.markCompleted(seriesId)
        scope.launch { syncCompletedSeries() }
    }

    override fun unmarkCompleted(seriesId: String) {
        local.unmarkCompleted(seriesId)
        scope.launch { syncCompletedSeries() }
    }

    /**
     * Clears only the local store; nothing is sent to the server.
     */
    override fun clear() = local.clear()

    /** Envía al servidor el set de IDs de series completadas (columna `series_completed`). */
    suspend fun syncCompletedSeries() {
        val session = sessionStore.loadSession() ?: return
        val ids     = local.getCompletedIds().value.toList()
        // The body is an object like {"user_id": "u1", "series_completed": ["12", "40"]}, upserted
        // with the session's access token.
        val body = JsonObject(mapOf(
            "user_id"          to JsonPrimitive(session.userId),
            "series_completed" to service.json.encodeToJsonElement(ListSerializer(String.serializer()), ids),
        ))
        service.upsertPreferences(session.accessToken, body.toString())
    }

    suspend fun fetchSeriesIds() {
        val session = sessionStore.loadSession() ?: return
        // A missing preferences row or field leaves local state untouched. Otherwise both the
        // stored "ids" set and the in-memory state are overwritten, which drops any ids held only
        // locally.
        val ids     = service.getPreferences(session.accessToken)?.seriesCompleted ?: return
        local.prefs.edit().putStringSet("ids", ids.toSet()).apply()
        local.completedMutable.value = ids.toSet()
    }
}
