/*
 * Searches TMDB movies for the given text, narrowed by the movie's year.
 */
package app.library

import data.remote.dto.TmdbSearchResponse
import model2.Movie

internal suspend fun fetchStreamUrlLambda(repository: MovieRepository, streamId: String, account: Movie): TmdbSearchResponse {
    // A null or blank year is passed as null, while "1999" passes unchanged.
    val yearVal = if (account.year.isNullOrBlank()) null else account.year
    return repository.tmdbService.searchMovie(streamId, yearVal)
}
