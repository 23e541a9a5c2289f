/*
 * Wraps the local search history so that every change is also uploaded. getTerms reaches local
 * through delegation, while addTerm, clear and remove first change local and then launch a
 * background upload of the full list. pullHistory works in the other direction and overwrites
 * local with the remote list.
 */
package app.library

import app.auth.SessionStore
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Search history kept in [local] and mirrored to the remote preferences column "search_history". */
class SearchHistoryRepository3(
    internal val local: SearchHistoryRepository2,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) : SearchHistoryRepository by local {

    /**
     * SupervisorJob keeps one failed upload from cancelling the scope, so later changes still
     * sync; the IO dispatcher carries the network call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun addTerm(term: String) {
        local.addTerm(term)
        // The upload reads the list when it runs, after the local change, so it sends the updated
        // terms.
        scope.launch { syncHistory() }
    }

    override fun clear() {
        local.clear()
        scope.launch { syncHistory() }
    }

    override fun remove(term: String) {
        local.remove(term)
        scope.launch { syncHistory() }
    }

    /** Sends the whole local list; without a session nothing is sent. */
    suspend fun syncHistory() {
        val session = sessionStore.loadSession() ?: return
        val body = buildJsonObject {
            put("user_id", session.userId)
            // The whole list goes as a JSON string array, so a removed term is simply absent from
            // what is sent.
            put("search_history", service.json.encodeToJsonElement(ListSerializer(String.serializer()), local.getTerms().value))
        }
        service.upsertPreferences(session.accessToken, body.toString())
    }

    /** Replaces the local list with the remote one, when the server holds one. */
    suspend fun pullHistory() {
        val session = sessionStore.loadSession() ?: return
        val remote = service.getPreferences(session.accessToken)?.searchHistory ?: return
        // Keeps only the first 10 remote terms; for example, 14 terms stored remotely leave 10
        // locally.
        local.persistTerms(remote.take(10))
    }
}
