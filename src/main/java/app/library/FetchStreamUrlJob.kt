/*
 * Fetches TV credits from tmdbService for the request's id.
 */
package app.library

import data.remote.dto.TmdbMovieDto

class FetchStreamUrlJob(private val owner: SeriesRepository3, private val request: TmdbMovieDto) {
    suspend operator fun invoke() = owner.tmdbService.getTvCredits(request.id)
}
