/*
 * Returns TMDB movie details for the id, or null when the service does.
 */
package app.library

import data.remote.dto.TmdbMovieDetailDto

internal suspend fun fetchVodLambda(repository: MovieRepository, vodId: Int): TmdbMovieDetailDto? = repository.tmdbService.getMovieDetails(vodId)
