/*
 * Asks the repository to resolve a series match from the given ids and the series' year. Any
 * exception from that lookup comes back as null.
 */
package app.library

import data.remote.dto.FilmaffinitySearchItemDto
import model2.Series

class FetchItemsContinuation(
    private val repository: SeriesRepository3,
    private val ids: List<String>,
    private val params: Series
) {
    suspend operator fun invoke(): FilmaffinitySearchItemDto? =
        try {
            repository.resolveSeriesMatch(ids, params.year)
        } catch (_: Exception) {
            null
        }

}
