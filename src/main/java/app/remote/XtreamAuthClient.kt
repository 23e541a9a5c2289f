package app.remote

import data.remote.dto.XtreamAuthDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Queries an Xtream host's player_api endpoint with the given credentials.
internal class XtreamAuthClient {
    private val client = HttpClient {
        install(ContentNegotiation) {
            // Without ignoreUnknownKeys, any response field absent from XtreamAuthDto would make
            // body() throw during decoding.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    /** Sends a GET to `$baseUrl/player_api.php` with the credentials as query parameters
     *  and decodes the response as [XtreamAuthDto]. */
    suspend fun authenticate(baseUrl: String, username: String, password: String): XtreamAuthDto =
        client.get("$baseUrl/player_api.php") {
            // Ktor URL-encodes parameter values, so credentials containing & or = still arrive
            // intact.
            parameter("username", username)
            parameter("password", password)
        }.body()
}
