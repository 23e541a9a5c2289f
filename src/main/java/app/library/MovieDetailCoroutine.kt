/*
 * Builds a MovieDetail by running the movieDetailLambda ratings lookup and the
 * fetchStreamUrlLambda search concurrently in the caller's scope. It then picks the best search
 * result by title similarity. Without a match, it returns baseDetail with only the three
 * filmaffinity fields replaced. With a match, it launches four lookups keyed by the chosen id and
 * assembles a new MovieDetail from them plus the ratings result. That ratings result is awaited
 * last, so it overlaps all other work. Any exception from an awaited call is rethrown out of
 * invoke.
 */
package app.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model2.CastMember
import model2.Movie
import model2.MovieDetail
import model2.TmdbVideo

class MovieDetailCoroutine(
    private val repository: MovieRepository,
    private val movie: Movie,
    private val title: String,
    private val baseDetail: MovieDetail
) {

    suspend operator fun invoke(scope: CoroutineScope): MovieDetail {
        // Lanzamos en paralelo la consulta de valoraciones y la búsqueda en TMDB
        val candidateTitles = MovieRepository.candidateTitles(movie.name, title)
        val filmaffinityDeferred = scope.async {
            movieDetailLambda(movie, repository, candidateTitles)
        }
        val tmdbSearchDeferred = scope.async {
            fetchStreamUrlLambda(repository, title, movie)
        }

        val tmdbResult = tmdbSearchDeferred.await()
        // Results below 0.6 similarity are dropped, and the rest are ranked by 70% similarity plus
        // 30% of voteCount capped at 1000. For example, similarity 0.9 with 50 votes scores 0.645,
        // while 0.7 with 2000 votes scores 0.79 and wins.
        val tmdbBest = tmdbResult.results
            .map { it to MovieRepository.similarity(title, it.title) }
            .filter { (_, score) -> score >= 0.6 }
            .maxByOrNull { (dto, score) -> score * 0.7 + minOf(dto.voteCount, 1000) / 1000.0 * 0.3 }
            ?.first

        // Even without a match the ratings lookup is awaited, so its result still reaches the
        // returned detail.
        if (tmdbBest == null) {
            println("XtreamMovieRepository: getMovieDetail — no TMDB match for '$title'")
            val fa = filmaffinityDeferred.await()
            return baseDetail.copy(
                filmaffinityRating = fa?.rating,
                filmaffinityVotes  = fa?.votes,
                filmaffinityId     = fa?.id,
            )
        }

        println("XtreamMovieRepository: getMovieDetail — fetching details for tmdbId=${tmdbBest.id}")
        // All four lookups start before any await, so they run in parallel; the awaits below only
        // collect them.
        val vodDeferred = scope.async { fetchVodLambda(repository, tmdbBest.id) }
        val seasonsDeferred = scope.async { fetchSeriesLambda(repository, tmdbBest.id) }
        val trailersDeferred = scope.async {
            FetchDetailsCoroutine(repository, tmdbBest.id)()
        }
        val recommendationsDeferred = scope.async { fetchLiveLambda(repository, tmdbBest.id) }

        val tmdbDetail = vodDeferred.await()
        val credits = seasonsDeferred.await()
        val videos = trailersDeferred.await()
        val recommendations = recommendationsDeferred.await()

        val fa = filmaffinityDeferred.await()

        // tmdbRating is kept only when positive with at least 3 votes, so 7.5 from 2 votes becomes
        // null. year takes the first four characters of releaseDate, falling back to movie.year.
        // Cast is capped at 20 and videos keep only YouTube entries. Recommendations take the
        // first 10 results and then drop those without a poster, so fewer than 10 may remain.
        return MovieDetail(
            movie          = movie,
            overview       = tmdbDetail?.overview ?: "",
            runtime        = tmdbDetail?.runtime ?: 0,
            tmdbRating     = tmdbBest.voteAverage.takeIf { it > 0.0 && tmdbBest.voteCount >= 3 },
            voteCount      = tmdbDetail?.voteCount ?: tmdbBest.voteCount.takeIf { it > 0 },
            year           = tmdbDetail?.releaseDate?.take(4)?.takeIf { it.isNotEmpty() } ?: movie.year,
            genres         = tmdbDetail?.genres?.map { it.name } ?: emptyList(),
            cast           = credits.cast.take(20).map { c ->
                CastMember(
                    name        = c.name,
                    character   = c.character ?: "",
                    photoUrl    = c.profilePath?.let { "https://image.tmdb.org/t/p/w500$it" }
                )
            },
            videos         = videos.results.filter { it.site == "YouTube" }.map { v ->
                TmdbVideo(v.key, v.key, v.name, "https://img.youtube.com/vi/${v.key}/hqdefault.jpg")
            },
            recommendations = recommendations.results.take(10).mapNotNull { r ->
                r.posterPath?.let { poster ->
                    Movie(
                        r.id.toString(),
                        r.title ?: "",
                        movie.categoryId,
                        "https://image.tmdb.org/t/p/w500$poster",
                        "",
                        "",
                        ""
                    )
                }
            },
            filmaffinityRating = fa?.rating,
            filmaffinityVotes  = fa?.votes,
            filmaffinityId     = fa?.id,
        )
    }
}
