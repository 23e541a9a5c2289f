/*
 * Fetches the TMDB videos response for one tmdbId through the repository's tmdbService.
 */
package app.library

import data.remote.dto.TmdbVideosResponseDto

class FetchDetailsCoroutine(private val repository: MovieRepository, private val tmdbId: Int) {
    suspend operator fun invoke(): TmdbVideosResponseDto {
        return repository.tmdbService.getMovieVideos(tmdbId)
    }
}
