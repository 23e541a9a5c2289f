/*
 * Sends Supabase Auth requests over one Ktor client and turns each reply into a session or an
 * exception. The sign-in and refresh calls differ only in the grant_type query parameter and the
 * JSON body they pass to token, which posts both to the token endpoint. signOut posts to the
 * logout endpoint with the access token as bearer. Every response goes through check before
 * anything else reads it, so a session is decoded only from a 2xx reply.
 */
package app.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The Supabase project's base URL; the system property `lovercast.supabase.url` points it elsewhere. */
internal val supabaseUrl: String
    get() = System.getProperty("lovercast.supabase.url", "https://project.example")

/**
 * Supabase Auth (GoTrue) calls: password and id-token sign-in, token refresh and logout.
 * Every call returns the server's session or throws [AuthServiceException] when it answers 4xx.
 */
class SupabaseAuthService {
    // Declared above client because the client's configuration block runs during construction and
    // hands this instance to the JSON plugin. ignoreUnknownKeys lets session replies carry fields
    // that SupabaseSession does not declare.
    private val json = Json { ignoreUnknownKeys = true }

    private val client = HttpClient {
        install(ContentNegotiation) { json(json) }
        install(HttpTimeout) {
            connectTimeoutMillis = 15_000L
            // A request gets 15 s to open its connection and 30 s in total before it fails with a
            // timeout.
            requestTimeoutMillis = 30_000L
        }
    }

    suspend fun signInWithPassword(email: String, password: String): SupabaseSession =
        token("password", buildJsonObject {
            put("email", email)
            put("password", password)
        })

    suspend fun signInWithIdToken(provider: String, idToken: String, nonce: String): SupabaseSession =
        token("id_token", buildJsonObject {
            put("provider", provider)
            put("id_token", idToken)
            put("nonce", nonce)
        })

    suspend fun refreshSession(refreshToken: String): SupabaseSession =
        token("refresh_token", buildJsonObject { put("refresh_token", refreshToken) })

    suspend fun signOut(accessToken: String) {
        check(client.post("$supabaseUrl/auth/v1/logout") { bearerAuth(accessToken) })
    }

    private suspend fun token(grantType: String, body: JsonObject): SupabaseSession {
        val response = client.post("$supabaseUrl/auth/v1/token") {
            parameter("grant_type", grantType)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        check(response)
        // Decoded only after check has returned, so a 4xx or 5xx error body never reaches the
        // session deserializer.
        return response.body()
    }

    /** 4xx → [AuthServiceException] with the server's message; any other failure → IllegalStateException. */
    private suspend fun check(response: HttpResponse) {
        val code = response.status.value
        if (code in 200..299) return
        val text = response.bodyAsText()
        // The keys are tried in order, error_description before msg before error. A 400 whose body
        // is {"msg":"x"} gives "x". A body that is not a JSON object makes the cast throw inside
        // runCatching, so a 503 with such a body ends as IllegalStateException("HTTP 503").
        val message = runCatching {
            val obj = json.parseToJsonElement(text) as JsonObject
            (obj["error_description"] ?: obj["msg"] ?: obj["error"])?.jsonPrimitive?.content
        }.getOrNull() ?: "HTTP $code"
        if (code in 400..499) throw AuthServiceException(message)
        throw IllegalStateException(message)
    }
}
