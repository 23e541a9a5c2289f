/*
 * Keeps both caches in memory only, in concurrent maps, so entries vanish with the process and
 * writes from several coroutines need no locking. A lookup returns null on a miss, and every write
 * replaces the entry under its key.
 */
package app.remote

import data.remote.dto.FaCacheEntryDto
import data.remote.dto.FaReviewsCacheEntryDto
import data.remote.dto.FilmaffinitySearchItemDto
import util.buildSlug
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache of ratings-API results for the running app: search hits by title slug and pro-review
 * counts by title or id, so a title is searched only once.
 */
class FilmAffinityCacheRepository {
    private val searches = ConcurrentHashMap<String, FaCacheEntryDto>()
    private val reviews = ConcurrentHashMap<String, FaReviewsCacheEntryDto>()

    fun getSearchCache(slug: String): FaCacheEntryDto? = searches[slug]

    fun postSearchResult(
        title: String,
        year: String,
        filmaffinityId: String?,
        rating: Double?,
        votes: Int?,
        type: String?,
    ) {
        // The key comes from buildSlug(title, year), so the same title in two years gets two
        // entries. Readers must pass a slug built the same way to getSearchCache.
        val slug = buildSlug(title, year)
        // A missing id is stored as an empty string and a missing type as movie, so a search that
        // found nothing still leaves an entry.
        searches[slug] = FaCacheEntryDto(slug, filmaffinityId.orEmpty(), type ?: "movie", rating, votes)
    }

    fun saveSearchCache(slug: String, item: FilmaffinitySearchItemDto) {
        searches[slug] = FaCacheEntryDto(slug, item.id, item.type, item.rating, item.votes)
    }

    fun getReviewsCache(key: String): FaReviewsCacheEntryDto? = reviews[key]

    fun postReviewsResult(entry: FaReviewsCacheEntryDto) {
        // Keyed by filmaffinityId alone; saveReviewsCache and upsert perform this same write.
        reviews[entry.filmaffinityId] = entry
    }

    fun saveReviewsCache(entry: FaReviewsCacheEntryDto) = postReviewsResult(entry)

    fun upsert(entry: FaReviewsCacheEntryDto) = postReviewsResult(entry)
}
