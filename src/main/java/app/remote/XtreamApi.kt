/*
 * Fetches live-TV categories, live streams and short programme-guide listings from a provider's
 * player_api.php endpoint over HTTP GET, with one suspend function per request. Each call sends
 * the same two headers, passes username and password as query parameters and picks the operation
 * through the action parameter, then decodes the JSON body into DTOs with the shared client.
 */
package app.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import data.remote.dto.XtreamLiveCategoryDto
import data.remote.dto.XtreamLiveStreamDto
import data.remote.dto.XtreamShortEpgItemDto
import data.remote.dto.XtreamShortEpgResponseDto

internal class XtreamApi {
    /**
     * One client per instance, configured by three helpers at construction and reused by every
     * request below.
     */
    private val httpClient = HttpClient {
        jsonParsing()
        shortTimeout()
        providerDefaults()
    }

    suspend fun getLiveCategories(baseUrl: String, username: String, password: String): List<XtreamLiveCategoryDto> {
        return httpClient.get("$baseUrl/player_api.php") {
            header("User-Agent", "IPTVSmartersPro")
            header("Accept", "application/json,text/plain,*/*")
            parameter("username", username)
            parameter("password", password)
            parameter("action", "get_live_categories")
        }.body()
    }

    suspend fun getLiveStreams(
        baseUrl: String,
        username: String,
        password: String,
        categoryId: String?,
    ): List<XtreamLiveStreamDto> {
        return httpClient.get("$baseUrl/player_api.php") {
            header("User-Agent", "IPTVSmartersPro")
            header("Accept", "application/json,text/plain,*/*")
            parameter("username", username)
            parameter("password", password)
            parameter("action", "get_live_streams")
            // With a null category id the parameter is left out, so the request carries no
            // category filter.
            categoryId?.let { parameter("category_id", it) }
        }.body()
    }

    suspend fun getShortEpg(
        baseUrl: String,
        username: String,
        password: String,
        streamId: String,
        limit: Int,
    ): List<XtreamShortEpgItemDto> {
        // The body is decoded as a wrapper object and only its epgListings list is returned,
        // unlike the other two calls, which decode a bare list.
        return httpClient.get("$baseUrl/player_api.php") {
            header("User-Agent", "IPTVSmartersPro")
            header("Accept", "application/json,text/plain,*/*")
            parameter("username", username)
            parameter("password", password)
            parameter("action", "get_short_epg")
            parameter("stream_id", streamId)
            parameter("limit", limit)
        }.body<XtreamShortEpgResponseDto>().epgListings
    }
}
