/*
 * Polls rather than holding a socket: every 15 seconds it reads the row's updated_at over the REST
 * endpoint with the current access token. The session is re-read each round, so a refreshed token
 * is picked up and a sign-out ends the loop.
 */
package app.remote

import app.auth.SessionStore
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Live updates of the signed-in user's `user_preferences` row: runs the sync once, then watches
 * the row's `updated_at` and runs it again whenever the row changes on the server.
 */
class RealtimeSubscriber(private val sessionStore: SessionStore) {
    private val client = HttpClient()

    /** Suspends until cancelled or signed out; [sessionKey] names the subscription in the log. */
    suspend fun subscribeRealtime(sessionKey: String, onChange: suspend () -> Unit) {
        // seen holds the last stamp that was synced; first forces one sync at start even when the
        // stamp cannot be read.
        var seen: String? = null
        var first = true
        while (true) {
            val session = sessionStore.loadSession() ?: return
            val stamp = updatedAt(session.accessToken)
            // After the first round, a failed read (null) never counts as a change.
            if (first || (stamp != null && stamp != seen)) {
                first = false
                println("RealtimeSubscriber [$sessionKey] preferences changed")
                // After onChange the stamp is read again, so the sync's own write is absorbed. If
                // that read fails, the earlier stamp is kept and the next round treats the sync's
                // write as a change.
                onChange()
                // The sync writes the row too; only a stamp past the app's own writes is a change.
                seen = updatedAt(session.accessToken) ?: stamp
            }
            delay(POLL_MS)
        }
    }

    private suspend fun updatedAt(accessToken: String): String? = try {
        val response = client.get("$supabaseUrl/rest/v1/user_preferences") {
            bearerAuth(accessToken)
            parameter("select", "updated_at")
        }
        if (response.status.isSuccess()) {
            // Only the first row is used. toString keeps a string's JSON quotes, which does no
            // harm because stamps are only compared for equality.
            val rows = Json.parseToJsonElement(response.body<String>()) as? JsonArray
            (rows?.firstOrNull() as? JsonObject)?.get("updated_at")?.toString()
        } else null
    } catch (e: Exception) {
        // Any thrown error yields null, and a non-success status does too.
        null
    }

    private companion object {
        const val POLL_MS = 15_000L
    }
}
