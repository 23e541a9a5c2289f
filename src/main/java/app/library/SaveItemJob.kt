/*
 * Upserts the one cache entry given at construction into the review cache service whenever run is
 * called.
 */
package app.library

import data.remote.dto.FaReviewsCacheEntryDto

class SaveItemJob(
    private val repository: SeriesRepository3,
    private val item: FaReviewsCacheEntryDto,
) {
    suspend fun run() = repository.filmaffinityCacheService.upsert(item)
}
