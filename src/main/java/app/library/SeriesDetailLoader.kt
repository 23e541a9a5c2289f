/*
 * Builds a series detail page by starting episode, filmaffinity and TMDB lookups concurrently in
 * the given scope and merging their results. Episodes become sorted seasons with stream URLs, and
 * the best TMDB search hit, if any, drives two further concurrent fetches for detail and credits.
 */
package app.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model2.CastMember
import model2.Episode
import model2.PageDetail
import model2.ProviderConfig
import model2.Season
import model2.Series

internal suspend fun loadSeriesDetail(
    scope: CoroutineScope,
    details: PageDetail,
    request: Series,
    language: String,
    repository: SeriesRepository3,
    source: ProviderConfig,
    seasonIds: List<String>,
    ): PageDetail {
    // All three requests start here at once; each is awaited only where its result is needed, so
    // their waiting overlaps.
    val episodesDeferred = scope.async { PushProgressContinuation(repository, source, request)() }
    val faDeferred = scope.async { FetchItemsContinuation(repository, seasonIds, request)() }
    val tmdbDeferred = scope.async { PushSubtitleContinuation(repository, language, request)() }

    // Season keys are parsed as numbers for ordering and numbering, with a non-numeric key mapping
    // to 0, so keys "10", "2", "x" order as "x", "2", "10".
    val episodes = episodesDeferred.await().episodes.entries
        .sortedBy { it.key.toIntOrNull() ?: 0 }
        .map { (seasonKey, seasonEpisodes) ->
            Season(
                seasonKey.toIntOrNull() ?: 0,
                "Temporada $seasonKey",
                seasonEpisodes.sortedBy { it.episodeNum }.map { ep ->
                    val info = ep.info
                    // A missing title, plot or release date becomes an empty string and a missing
                    // duration becomes 0.
                    Episode(
                        ep.id,
                        ep.episodeNum,
                        ep.title ?: "",
                        info.plot ?: "",
                        info.movieImage,
                        info.durationSecs ?: 0,
                        info.releaseDate ?: "",
                        // Xtream stream URL: <server>/series/<user>/<password>/<id>.<extension>
                        source.baseUrl + "/series/" + source.username + "/" + source.password + "/" + ep.id + "." + ep.containerExtension,
                    )
                },
            )
        }

    // Candidates below 0.6 similarity to language are dropped; for example, similarity 0.8 with
    // 2000 votes scores 0.56 + 0.3 = 0.86 because the vote count is capped. No survivor gives
    // null.
    val tmdbSearch = tmdbDeferred.await()
    // Best TMDB match: title similarity (70%) weighted with vote count capped at 1000 (30%)
    val bestTmdbResult = tmdbSearch.results
        .map { it to SeriesRepository3.titleSimilarity(language, it.name) }
        .filter { it.second >= 0.6 }
        .maxByOrNull { (m, sim) -> sim * 0.7 + minOf(m.voteCount, 1000) / 1000.0 * 0.3 }
        ?.first

    return if (bestTmdbResult != null) {
        // Detail and credits both need the chosen result, so they start only after the search is
        // awaited, but they run alongside each other.
        val detailDeferred = scope.async { FetchStreamInfoJob(repository, bestTmdbResult)() }
        val creditsDeferred = scope.async { FetchStreamUrlJob(repository, bestTmdbResult)() }
        val faResult = faDeferred.await()
        val tmdbDetail = detailDeferred.await()
        val credits = creditsDeferred.await()
        // TMDB values win where present. Rating needs a positive average and at least 3 votes, and
        // year takes the first four characters of the air date, falling back to request.year when
        // blank.
        PageDetail(
            request.copy(
                name = tmdbDetail?.name ?: language,
            ),
            overview = tmdbDetail?.overview ?: "",
            rating = bestTmdbResult.voteAverage
                .takeIf { it > 0 && bestTmdbResult.voteCount >= 3 },
            votes = tmdbDetail?.voteCount ?: bestTmdbResult.voteCount.takeIf { it > 0 },
            year = tmdbDetail?.firstAirDate?.take(4)?.takeIf { !it.isNullOrBlank() } ?: request.year,
            genres = tmdbDetail?.genres?.map { g -> g.name }.orEmpty(),
            cast = credits.cast.take(20).map { c ->
                CastMember(
                    name = c.name,
                    character = c.character ?: "",
                    photoUrl = c.profilePath?.let { "https://image.tmdb.org/t/p/w500$it" },
                )
            },
            seasons = episodes,
            filmaffinityId = faResult?.id,
            filmaffinityRating = faResult?.rating,
            filmaffinityVotes = faResult?.votes?.takeIf { it > 0 },
        )
    } else {
        // With no TMDB match, the passed-in details are kept except for name, seasons and the
        // filmaffinity fields.
        val faResult = faDeferred.await()
        PageDetail(
            request.copy(name = language),
            overview = details.overview,
            rating = details.rating,
            votes = details.votes,
            year = details.year,
            genres = details.genres,
            cast = details.cast,
            seasons = episodes,
            filmaffinityId = faResult?.id,
            filmaffinityRating = faResult?.rating,
            filmaffinityVotes = faResult?.votes?.takeIf { it > 0 },
        )
    }
}
