/*
 * Runs a TV search on the repository's tmdbService with the language value as the query; a blank
 * year is sent as null.
 */
package app.library

import model2.Series

class PushSubtitleContinuation(
    private val repository: SeriesRepository3,
    private val language: String,
    private val params: Series
) {
    suspend operator fun invoke() = repository.tmdbService.searchTv(
        query = language,
        year = params.year.takeIf { !it.isBlank() }
    )
}
