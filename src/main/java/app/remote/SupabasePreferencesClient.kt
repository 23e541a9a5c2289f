/*
 * Reads and writes the signed-in user's preferences row over PostgREST, sending the caller's
 * access token as bearer on every request. Both calls catch every exception, print it and report
 * failure as a value, null or false, instead of throwing, so callers only branch on the result.
 */
package app.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * The signed-in user's row of the Supabase table `user_preferences` (PostgREST). The server's
 * row-level security picks the row from the access token; writes are upserts on `user_id`
 * that replace only the columns they carry.
 */
class SupabasePreferencesClient {
    /** Must stay declared before [client], because building the client reads it. */
    val json = Json { ignoreUnknownKeys = true }

    /** The same [Json] under the name the progress repositories use. */
    val preferencesState: Json get() = json

    /**
     * ClientAuthConfig receives this instance while it is still being constructed, so at that
     * moment only the properties declared above are initialised.
     */
    private val client = HttpClient(ClientAuthConfig(this))

    /** The user's row, or null when there is none or it cannot be read. */
    suspend fun getPreferences(accessToken: String): RemoteUserPreferences? = try {
        val response = client.get("$supabaseUrl/rest/v1/user_preferences") {
            bearerAuth(accessToken)
            parameter("select", "*")
        }
        // PostgREST answers with a JSON array. An empty array, meaning no row yet, gives null
        // through firstOrNull, and so does any non-2xx status.
        if (response.status.isSuccess()) response.body<List<RemoteUserPreferences>>().firstOrNull() else null
    } catch (e: Exception) {
        println("SupabasePreferences get error: ${e::class.simpleName}: ${e.message}")
        null
    }

    /**
     * Same call and same null cases as getPreferences.
     */
    suspend fun loadPreferences(accessToken: String): RemoteUserPreferences? = getPreferences(accessToken)

    /** Upserts [rowJson] (a JSON object holding `user_id` and the columns to write); true when stored. */
    suspend fun upsertPreferences(accessToken: String, rowJson: String): Boolean = try {
        client.post("$supabaseUrl/rest/v1/user_preferences") {
            bearerAuth(accessToken)
            // on_conflict together with the merge-duplicates preference makes PostgREST update the
            // existing user_id row instead of rejecting the insert as a duplicate.
            parameter("on_conflict", "user_id")
            header("Prefer", "resolution=merge-duplicates")
            contentType(ContentType.Application.Json)
            setBody(rowJson)
        }.status.isSuccess()
    } catch (e: Exception) {
        println("SupabasePreferences upsert error: ${e::class.simpleName}: ${e.message}")
        false
    }
}
