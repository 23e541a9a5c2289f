/*
 * Stores the same first search result in the Filmaffinity search cache under a slug built from
 * each title and the query.
 */
package app.library

import data.remote.dto.FilmaffinitySearchItemDto
import util.buildSlug

internal suspend fun pushWatchlist(
    titles: List<String>,
    query: String,
    firstResult: FilmaffinitySearchItemDto,
    repository: MovieRepository,
) {
    titles.forEach { title ->
        val slug = buildSlug(title, query)
        repository.filmaffinityCacheService.saveSearchCache(slug, firstResult)
    }
}
