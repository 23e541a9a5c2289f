/*
 * Returns TMDB movie credits for the given id through the repository's service.
 */
package app.library

import data.remote.dto.TmdbCreditsResponseDto

internal suspend fun fetchSeriesLambda(repository: MovieRepository, seriesId: Int): TmdbCreditsResponseDto = repository.tmdbService.getMovieCredits(seriesId)
