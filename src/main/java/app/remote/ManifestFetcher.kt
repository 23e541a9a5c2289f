/*
 * Downloads the public version.json object and decodes it into an UpdateManifestDto. Any failure
 * is logged and returns null instead of being thrown.
 */
package app.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import kotlin.random.Random

class ManifestFetcher {

    val json = Json { ignoreUnknownKeys = true }

    /**
     * Must stay declared after json, because ClientConfig reads fetcher.json while this client is
     * being built.
     */
    private val httpClient: HttpClient = HttpClient(ClientConfig(this))

    /**
     * Returns null on any exception, including network, status and decoding errors.
     */
    suspend fun fetchManifest(): UpdateManifestDto? = try {
        val response: HttpResponse = httpClient.get("$supabaseUrl/storage/v1/object/public/apks/version.json") {
            // Cache-busting query parameter
            parameter("cb", Random.nextLong())
        }
        // Unknown keys in the manifest are skipped because json sets ignoreUnknownKeys.
        response.body()
    } catch (e: Exception) {
        println("AppUpdateService fetchManifest error: ${e::class.simpleName}: ${e.message}")
        null
    }
}
