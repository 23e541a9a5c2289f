/*
 * Queries a remote reviews service through a Ktor client whose JSON parsing ignores unknown keys,
 * for title search and per-id professional reviews. Both calls share one rate-limit mark: a 503
 * records the time, and for the next 30 seconds both throw FilmAffinityException without
 * contacting the server. Any other failure is logged and returns an empty result instead.
 */
package app.remote

import data.remote.dto.FilmaffinitySearchItemDto
import data.remote.dto.ProReviewsDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * A getter, so the system property is reread on each request; a built-in default host is used when
 * it is unset.
 */
private val FA_API_BASE: String
    get() = System.getProperty("lovercast.reviews.url", "https://movie-reviews-api.example")

class FilmAffinityApi {
    private val client = HttpClient {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    // Set when the API answers 503; further calls are refused for 30 seconds after that.
    private var blockedUntil: TimeSource.Monotonic.ValueTimeMark? = null

    private fun isRateLimited(): Boolean {
        val until = blockedUntil ?: return false
        // Example: a 503 at t=0 refuses calls until t=30s; the mark is only overwritten by a later
        // 503, never cleared.
        return until.elapsedNow() < 30.seconds
    }

    suspend fun search(title: String, year: String?): List<FilmaffinitySearchItemDto> {
        try {
            if (isRateLimited()) throw FilmAffinityException()
            val response = client.get("$FA_API_BASE/api/v1/search") {
                parameter("q", title)
                // Null and blank years both leave the parameter out.
                if (!year.isNullOrBlank()) parameter("year", year)
            }
            println("FA HTTP status for '$title': ${response.status}")
            if (response.status.value == 503) {
                blockedUntil = TimeSource.Monotonic.markNow()
                throw FilmAffinityException()
            }
            return response.body<List<FilmaffinitySearchItemDto>>()
        } catch (e: FilmAffinityException) {
            throw e
        } catch (e: Exception) {
            println("FA exception for '$title': ${e::class.simpleName}: ${e.message}")
            return emptyList()
        }
    }

    suspend fun fetchProReviews(faId: String): ProReviewsDto {
        try {
            if (isRateLimited()) throw FilmAffinityException()
            val response = client.get("$FA_API_BASE/api/v1/content/$faId/pro-reviews")
            if (response.status.value == 503) {
                blockedUntil = TimeSource.Monotonic.markNow()
                throw FilmAffinityException()
            }
            return response.body<ProReviewsDto>()
        } catch (e: FilmAffinityException) {
            throw e
        } catch (e: Exception) {
            println("FA pro-reviews exception for '$faId': ${e::class.simpleName}: ${e.message}")
            return ProReviewsDto()
        }
    }
}
