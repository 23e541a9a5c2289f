/*
 * Sends every licence request as a JSON POST through call, which reads the stored access token and
 * returns null when no session exists. A 401 gets exactly one retry, with a refreshed token. Each
 * public method turns the final status, a missing session or a thrown exception into its own
 * result type, so callers never see an exception.
 */
package app.remote

import app.auth.SessionRefresher
import app.auth.SessionStore
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Licence calls to the Supabase edge functions, signed with the stored session's access token.
 * A 401 refreshes the session once through [sessionRefresher] and retries.
 */
class LicenseClient(
    private val sessionStore: SessionStore,
    private val sessionRefresher: SessionRefresher,
) {
    /** Must stay declared before [client], because building the client reads it. */
    val json = Json { ignoreUnknownKeys = true }

    private val client = HttpClient(ClientConfigurator(this, "http"))

    /** 200 → the entitlement; 401 → [ApiResponse.NeedsLogin]; any other answer or no connection → [ApiResponse.Denied]. */
    suspend fun fetchEntitlement(deviceId: String, deviceName: String?, platform: String): ApiResponse = try {
        // device_name may be null, and put then writes it as JSON null.
        val response = call("license-status", buildJsonObject {
            put("device_id", deviceId)
            put("device_name", deviceName)
            put("platform", platform)
        })
        when (response?.status?.value) {
            200 -> EntitlementSuccess(response.body<EntitlementResponse>())
            // A missing session (null) is treated like a refused one, so a signed-out device also
            // gets NeedsLogin.
            null, 401 -> ApiResponse.NeedsLogin
            else -> ApiResponse.Denied
        }
    } catch (e: Exception) {
        println("LicenseClient fetchEntitlement error: ${e::class.simpleName}: ${e.message}")
        ApiResponse.Denied
    }

    suspend fun redeemCode(code: String): ActivationResponse = try {
        val response = call("redeem-code", buildJsonObject { put("code", code) })
        // Without a session, or with a 401 that survives the refresh, the result is
        // SessionExpired. 409 and 429 have their own cases, and every other status reads as an
        // invalid code.
        when (response?.status?.value) {
            200 -> response.body<RedeemResponse>().let { Success(it.tier, it.expiresAt) }
            null, 401 -> SessionExpired
            409 -> LifetimeLicense
            429 -> TooManyAttempts
            else -> InvalidCode
        }
    } catch (e: Exception) {
        // Only a thrown exception becomes NoConnection, such as a network failure or an unreadable
        // 200 body.
        println("LicenseClient redeemCode error: ${e::class.simpleName}: ${e.message}")
        NoConnection
    }

    /** Whether the server removed the device from this account's licence. */
    suspend fun removeDevice(deviceId: String): Boolean = try {
        // No session gives a null response, which is never equal to 200, so the result is false.
        call("remove-device", buildJsonObject { put("device_id", deviceId) })?.status?.value == 200
    } catch (e: Exception) {
        false
    }

    /** POSTs [body] to the edge function [name]; null when there is no session to sign it with. */
    private suspend fun call(name: String, body: JsonObject): HttpResponse? {
        val token = sessionStore.loadSession()?.accessToken ?: return null
        // Example: an expired token draws a 401, refreshSession returns a new token, and the
        // second post uses it. If that post also answers 401, the response is returned as is, with
        // no third try.
        val first = post(name, body, token)
        if (first.status.value != 401) return first
        // When the refresh yields nothing, the original 401 goes back, which callers map to
        // NeedsLogin or SessionExpired.
        val refreshed = sessionRefresher.refreshSession(token) ?: return first
        return post(name, body, refreshed)
    }

    private suspend fun post(name: String, body: JsonObject, token: String): HttpResponse =
        client.post("$supabaseUrl/functions/v1/$name") {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
}
