/*
 * Returns TMDB movie recommendations for the given id through the repository's service.
 */
package app.library

import data.remote.dto.TmdbRecommendationsResponseDto

internal suspend fun fetchLiveLambda(repository: MovieRepository, liveId: Int): TmdbRecommendationsResponseDto = repository.tmdbService.getMovieRecommendations(liveId)
