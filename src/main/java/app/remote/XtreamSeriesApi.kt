/*
 * Fetches series listings, series categories and per-series info from a player_api.php endpoint
 * through one Ktor client owned by each instance. Every call issues a GET to baseUrl plus
 * /player_api.php with the same User-Agent and Accept headers, passes the username and password as
 * query parameters, picks the operation through the action parameter and decodes the JSON reply
 * into DTOs. No call depends on another, so they can run in any order.
 */
package app.remote

import data.remote.dto.XtreamSeriesCategoryDto
import data.remote.dto.XtreamSeriesDto
import data.remote.dto.XtreamSeriesInfoResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class XtreamSeriesApi {
    private val client = HttpClient {
        install(ContentNegotiation) {
            // Unknown keys in a response are ignored instead of failing decoding.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    suspend fun getSeries(
        baseUrl: String,
        username: String,
        password: String,
        categoryId: String?,
    ): List<XtreamSeriesDto> = client.get("$baseUrl/player_api.php") {
        header(HttpHeaders.UserAgent, "IPTVSmartersPro")
        header(HttpHeaders.Accept, "application/json,text/plain,*/*")
        parameter("username", username)
        parameter("password", password)
        parameter("action", "get_series")
        // A null categoryId leaves category_id out of the query entirely, so the request has no
        // category filter.
        categoryId?.let { parameter("category_id", it) }
    }.body()

    suspend fun getSeriesCategories(
        baseUrl: String,
        username: String,
        password: String,
    ): List<XtreamSeriesCategoryDto> = client.get("$baseUrl/player_api.php") {
        header(HttpHeaders.UserAgent, "IPTVSmartersPro")
        header(HttpHeaders.Accept, "application/json,text/plain,*/*")
        parameter("username", username)
        parameter("password", password)
        parameter("action", "get_series_categories")
    }.body()

    /**
     * Decodes into a single response object rather than a list, keyed by the given seriesId.
     */
    suspend fun getSeriesInfo(
        baseUrl: String,
        username: String,
        password: String,
        seriesId: String,
    ): XtreamSeriesInfoResponseDto = client.get("$baseUrl/player_api.php") {
        header(HttpHeaders.UserAgent, "IPTVSmartersPro")
        header(HttpHeaders.Accept, "application/json,text/plain,*/*")
        parameter("username", username)
        parameter("password", password)
        parameter("action", "get_series_info")
        parameter("series_id", seriesId)
    }.body()
}
