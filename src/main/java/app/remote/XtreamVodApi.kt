/*
 * Fetches VOD categories and VOD streams from player_api.php through a Ktor client owned by each
 * instance. Both calls send the same headers, pass the credentials in the query string, choose the
 * operation with the action parameter and decode the JSON reply into DTO lists.
 */
package app.remote

import data.remote.dto.XtreamVodCategoryDto
import data.remote.dto.XtreamVodStreamDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class XtreamVodApi {
    private val client = HttpClient {
        install(ContentNegotiation) {
            // Extra fields in server responses are skipped rather than causing a decoding error.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    suspend fun getVodCategories(
        baseUrl: String,
        username: String,
        password: String,
    ): List<XtreamVodCategoryDto> = client.get("$baseUrl/player_api.php") {
        header(HttpHeaders.UserAgent, "IPTVSmartersPro")
        header(HttpHeaders.Accept, "application/json,text/plain,*/*")
        parameter("username", username)
        parameter("password", password)
        parameter("action", "get_vod_categories")
    }.body()

    suspend fun getVodStreams(
        baseUrl: String,
        username: String,
        password: String,
        categoryId: String?,
    ): List<XtreamVodStreamDto> = client.get("$baseUrl/player_api.php") {
        header(HttpHeaders.UserAgent, "IPTVSmartersPro")
        header(HttpHeaders.Accept, "application/json,text/plain,*/*")
        parameter("username", username)
        parameter("password", password)
        parameter("action", "get_vod_streams")
        // When categoryId is null, no category_id parameter is sent, so the stream list is not
        // narrowed by category.
        categoryId?.let { parameter("category_id", it) }
    }.body()
}
