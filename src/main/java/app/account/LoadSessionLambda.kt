/*
 * Loads full details for a movie, then its professional reviews when a FilmAffinity id exists, and
 * publishes a MoviePeekState as the detail selection. Only a fully successful load is cached under
 * the movie id. On failure the state is built from the original movie and is not cached, with
 * faUnavailable set only for a FilmAffinityException.
 */
package app.account

import app.remote.FilmAffinityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model2.Movie
import model2.ProReviews

class LoadSessionLambda(
    private val dataSource: MovieBrowseViewModel,
    private val payload: Movie,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Each async is awaited at once, so the two fetches run one after the other and a
            // failure in either reaches the catches below.
            val detailed = scope.async { FetchMovieDetails(dataSource, payload)() }.await()
            val filmaffinityId = detailed.filmaffinityId
            val reviews: ProReviews? = if (filmaffinityId != null) {
                scope.async { FetchItemLambda(dataSource, filmaffinityId).run() }.await()
            } else {
                null
            }
            // Missing reviews leave every count at 0 and the critic score null.
            val state = MoviePeekState(
                detailed,
                false,
                detailed.filmaffinityRating,
                detailed.filmaffinityVotes,
                reviews?.positive ?: 0,
                reviews?.neutral ?: 0,
                reviews?.negative ?: 0,
                reviews?.total ?: 0,
                reviews?.criticScore,
            )
            dataSource.movieCache[payload.id] = state
            dataSource._detailSelection.value = state
        } catch (e: FilmAffinityException) {
            dataSource._detailSelection.value = MoviePeekState(
                payload,
                false,
                faUnavailable = true,
            )
        } catch (e: Exception) {
            dataSource._detailSelection.value = MoviePeekState(payload, false)
        }
    }
}
