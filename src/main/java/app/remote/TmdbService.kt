/*
 * Wraps TMDB's version 3 REST endpoints for search, details, credits, recommendations, videos,
 * genre discovery and genre lists as suspend functions over one shared Ktor HttpClient. Each
 * request is built from TMDB_BASE at call time, always asks for the es-ES language, and decodes
 * the JSON body into a DTO. Errors never reach the caller: every method catches Exception and
 * returns an empty DTO, an empty list, or null for the two detail lookups. Methods share only the
 * client, so they can be called in any order.
 */
package app.remote

import data.remote.dto.TmdbCreditsResponseDto
import data.remote.dto.TmdbGenreDto
import data.remote.dto.TmdbGenreListResponse
import data.remote.dto.TmdbMovieDetailDto
import data.remote.dto.TmdbRecommendationsResponseDto
import data.remote.dto.TmdbSearchResponse
import data.remote.dto.TmdbTvDetailDto
import data.remote.dto.TmdbVideosResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** TMDB's base URL; the system property `lovercast.tmdb.url` points it elsewhere. */
private val TMDB_BASE: String
    get() = System.getProperty("lovercast.tmdb.url", "https://api.themoviedb.org")

/**
 * One HttpClient is created per instance and reused by every method, so sharing one service avoids
 * building a new client for each request.
 */
class TmdbService {

    private val client = HttpClient {
        install(ContentNegotiation) {
            json(
                Json {
                    // ignoreUnknownKeys stops decoding from failing when responses carry fields
                    // the DTOs do not declare, and isLenient relaxes JSON syntax rules such as
                    // quoting.
                    ignoreUnknownKeys = true
                    isLenient = true
                }
            )
        }
    }

    // On any exception this returns an empty TmdbSearchResponse, so a failed request and a query
    // with no matches both give zero results, and only the printed line tells them apart.
    suspend fun searchMovie(query: String, year: String?): TmdbSearchResponse {
        return try {
            // The "any" fallback is used only in the log; a blank year is logged as blank, yet it
            // is still left out of the request below.
            val yearInfo = year ?: "any"
            println("TmdbService: Searching movie '$query' (year: $yearInfo)")

            val response = client.get("$TMDB_BASE/3/search/movie") {
                url {
                    parameters.append("query", query)
                    parameters.append("language", "es-ES")
                    // Both null and blank skip the filter: year "" sends no year parameter, while
                    // year "1999" adds year=1999 to the query string.
                    if (!year.isNullOrBlank()) {
                        parameters.append("year", year)
                    }
                }
            }.body<TmdbSearchResponse>()

            println("TmdbService: Found ${response.results.size} results for '$query'")
            response
        } catch (e: Exception) {
            println("TmdbService: searchMovie failed for '$query' — ${e::class.simpleName}: ${e.message}")
            e.printStackTrace()
            TmdbSearchResponse()
        }
    }

    // Same flow and empty-result fallback as searchMovie, but it targets the TV search endpoint.
    suspend fun searchTv(query: String, year: String?): TmdbSearchResponse {
        return try {
            val yearInfo = year ?: "any"
            println("TmdbService: Searching TV '$query' (year: $yearInfo)")

            val response = client.get("$TMDB_BASE/3/search/tv") {
                url {
                    parameters.append("query", query)
                    parameters.append("language", "es-ES")
                    if (!year.isNullOrBlank()) {
                        // TV search filters by first_air_date_year rather than year, so the same
                        // input narrows results by premiere year.
                        parameters.append("first_air_date_year", year)
                    }
                }
            }.body<TmdbSearchResponse>()

            println("TmdbService: Found ${response.results.size} results for '$query'")
            response
        } catch (e: Exception) {
            println("TmdbService: searchTv failed for '$query' — ${e::class.simpleName}: ${e.message}")
            e.printStackTrace()
            TmdbSearchResponse()
        }
    }

    // Unlike the list-style methods, failure yields null instead of an empty DTO, so callers must
    // handle a missing result explicitly.
    suspend fun getMovieDetails(tmdbId: Int): TmdbMovieDetailDto? {
        return try {
            println("TmdbService: getMovieDetails tmdbId=$tmdbId")
            client.get("$TMDB_BASE/3/movie/$tmdbId") {
                url {
                    parameters.append("language", "es-ES")
                }
            }.body<TmdbMovieDetailDto>()
        } catch (e: Exception) {
            println("TmdbService: getMovieDetails failed for tmdbId=$tmdbId — ${e::class.simpleName}: ${e.message}")
            null
        }
    }

    // Mirrors getMovieDetails for TV shows, with the same null-on-failure contract.
    suspend fun getTvDetails(tmdbId: Int): TmdbTvDetailDto? {
        return try {
            println("TmdbService: getTvDetails tmdbId=$tmdbId")
            client.get("$TMDB_BASE/3/tv/$tmdbId") {
                url {
                    parameters.append("language", "es-ES")
                }
            }.body<TmdbTvDetailDto>()
        } catch (e: Exception) {
            println("TmdbService: getTvDetails failed for tmdbId=$tmdbId — ${e::class.simpleName}: ${e.message}")
            null
        }
    }

    // A failure falls back to a default TmdbCreditsResponseDto, so callers cannot tell an error
    // from a title without credits.
    suspend fun getMovieCredits(tmdbId: Int): TmdbCreditsResponseDto {
        return try {
            println("TmdbService: getMovieCredits tmdbId=$tmdbId")
            client.get("$TMDB_BASE/3/movie/$tmdbId/credits") {
                url { parameters.append("language", "es-ES") }
            }.body<TmdbCreditsResponseDto>()
        } catch (e: Exception) {
            println("TmdbService: getMovieCredits failed for tmdbId=$tmdbId — ${e::class.simpleName}: ${e.message}")
            TmdbCreditsResponseDto()
        }
    }

    // Same contract as getMovieCredits, using the TV credits path.
    suspend fun getTvCredits(tmdbId: Int): TmdbCreditsResponseDto {
        return try {
            println("TmdbService: getTvCredits tmdbId=$tmdbId")
            client.get("$TMDB_BASE/3/tv/$tmdbId/credits") {
                url { parameters.append("language", "es-ES") }
            }.body<TmdbCreditsResponseDto>()
        } catch (e: Exception) {
            println("TmdbService: getTvCredits failed for tmdbId=$tmdbId — ${e::class.simpleName}: ${e.message}")
            TmdbCreditsResponseDto()
        }
    }

    // Recommendations exist only for movies here, and any exception yields a default
    // TmdbRecommendationsResponseDto.
    suspend fun getMovieRecommendations(tmdbId: Int): TmdbRecommendationsResponseDto {
        return try {
            println("TmdbService: getMovieRecommendations tmdbId=$tmdbId")
            client.get("$TMDB_BASE/3/movie/$tmdbId/recommendations") {
                url { parameters.append("language", "es-ES") }
            }.body<TmdbRecommendationsResponseDto>()
        } catch (e: Exception) {
            println("TmdbService: getMovieRecommendations failed for tmdbId=$tmdbId — ${e::class.simpleName}: ${e.message}")
            TmdbRecommendationsResponseDto()
        }
    }

    // Any exception yields a default TmdbVideosResponseDto instead of propagating.
    suspend fun getMovieVideos(tmdbId: Int): TmdbVideosResponseDto {
        return try {
            println("TmdbService: getMovieVideos tmdbId=$tmdbId")
            client.get("$TMDB_BASE/3/movie/$tmdbId/videos") {
                url { parameters.append("language", "es-ES") }
            }.body<TmdbVideosResponseDto>()
        } catch (e: Exception) {
            println("TmdbService: getMovieVideos failed for tmdbId=$tmdbId — ${e::class.simpleName}: ${e.message}")
            TmdbVideosResponseDto()
        }
    }

    // Lists movies in one genre, most popular first, with adult titles excluded. page is sent
    // unchanged as a string. Unlike the search methods, nothing is logged, so failures surface
    // only as an empty response.
    suspend fun discoverMovies(genreId: Int, page: Int): TmdbSearchResponse {
        return try {
            client.get("$TMDB_BASE/3/discover/movie") {
                url {
                    parameters.append("language", "es-ES")
                    parameters.append("with_genres", genreId.toString())
                    parameters.append("sort_by", "popularity.desc")
                    parameters.append("include_adult", "false")
                    parameters.append("page", page.toString())
                }
            }.body<TmdbSearchResponse>()
        } catch (e: Exception) {
            TmdbSearchResponse()
        }
    }

    // Same query as discoverMovies against the TV discover endpoint, also failing silently to an
    // empty response.
    suspend fun discoverTv(genreId: Int, page: Int): TmdbSearchResponse {
        return try {
            client.get("$TMDB_BASE/3/discover/tv") {
                url {
                    parameters.append("language", "es-ES")
                    parameters.append("with_genres", genreId.toString())
                    parameters.append("sort_by", "popularity.desc")
                    parameters.append("include_adult", "false")
                    parameters.append("page", page.toString())
                }
            }.body<TmdbSearchResponse>()
        } catch (e: Exception) {
            TmdbSearchResponse()
        }
    }

    // Unwraps the genres list from TmdbGenreListResponse. Any exception is discarded without
    // logging and gives an empty list.
    suspend fun getMovieGenres(): List<TmdbGenreDto> {
        return try {
            client.get("$TMDB_BASE/3/genre/movie/list") {
                url { parameters.append("language", "es-ES") }
            }.body<TmdbGenreListResponse>().genres
        } catch (_: Exception) { emptyList() }
    }

    // Same unwrapping and silent empty-list fallback as getMovieGenres, for TV genres.
    suspend fun getTvGenres(): List<TmdbGenreDto> {
        return try {
            client.get("$TMDB_BASE/3/genre/tv/list") {
                url { parameters.append("language", "es-ES") }
            }.body<TmdbGenreListResponse>().genres
        } catch (_: Exception) { emptyList() }
    }
}
