/*
 * Serves a series catalogue from an Xtream-style API and adds FilmAffinity data to it. The list
 * and search flows hand their work to FavoritesFlowCollector and ProgramFlowCollector and run on
 * the IO dispatcher. getSeriesDetail derives cleaned title variants from the catalogue name and
 * passes them to loadSeriesDetail. If there is no provider, or loading throws, it returns a bare
 * PageDetail instead. resolveSeriesMatch and fetchSeriesReviews both read the FilmAffinity cache
 * first and query the live API on a miss. They write results back on a class-owned background
 * scope, so callers return without waiting for the save.
 */
package app.library

import app.remote.FilmAffinityApi
import app.remote.FilmAffinityCacheRepository
import app.remote.FilmAffinityException
import app.remote.TmdbService
import app.remote.XtreamSeriesApi
import data.remote.dto.FaReviewsCacheEntryDto
import data.remote.dto.FilmaffinitySearchItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import model2.MovieCategory
import model2.PageDetail
import model2.ProReviews
import model2.Series
import util.buildSlug

class SeriesRepository3(
    internal val service: XtreamSeriesApi,
    internal val providerRepository: ProviderRepository,
    internal val tmdbService: TmdbService,
    private val filmaffinityService: FilmAffinityApi,
    internal val filmaffinityCacheService: FilmAffinityCacheRepository,
) {
    /**
     * With SupervisorJob, one failed background cache write does not cancel the scope or later
     * writes, and launched jobs outlive the coroutine that started them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun watchSeriesList(): Flow<List<MovieCategory>> {
        return flow {
            // Invokes the collector with this flow's own FlowCollector, so whatever it emits
            // becomes this flow's output, while flowOn moves that work onto IO.
            FavoritesFlowCollector(this@SeriesRepository3)(this)
        }.flowOn(Dispatchers.IO)
    }

    fun watchSeriesSearch(
        querySeriesGroup: String,
    ): Flow<List<Series>> {
        return ProgramFlowCollector(this, querySeriesGroup).observePrograms().flowOn(Dispatchers.IO)
    }

    suspend fun getSeriesDetail(series: Series): PageDetail {
        // Without a provider, no remote lookup happens and the page holds only the series and its
        // year.
        val provider = providerRepository.getProvider() ?: return PageDetail(series, series.year)

        // Strip provider prefixes, years, country tags and season markers from the catalogue name
        var cleaned = series.name
            .replace(Regex("^([A-Z0-9+]+\\s*-\\s*)+"), "")
            .replace(Regex("\\s*\\(\\d{4}\\)\\s*$"), "")
            .replace(Regex("\\s*\\([A-Z]{2,3}\\)\\s*"), " ")
            .replace(Regex("\\s*\\((Season|S\\d+|Temporada)\\s*\\d*\\)\\s*", RegexOption.IGNORE_CASE), " ")
        // Keeps only the text before the first slash, so "Dark / Oscuro" becomes "Dark".
        if (cleaned.contains("/")) {
            cleaned = cleaned.split("/")[0].trim()
        }
        val colonIndex = cleaned.indexOf(":")
        // Cuts at a colon only past index 5, so short prefixes survive: "Star Trek: Picard" has
        // its colon at 9 and becomes "Star Trek", while "24: Live Another Day" (colon at 2) stays
        // whole.
        if (colonIndex > 5) {
            cleaned = cleaned.substring(0, colonIndex).trim()
        }
        // Further rewrites: "orig", digits, "n" becomes "origen"; digits between letters are
        // dropped ("B4ad" becomes "Bad"); a trailing "la serie" or "la temporada" and any final
        // parenthesised group are removed; and whitespace collapses to single spaces.
        val canonicalTitle = cleaned
            .replace(Regex("orig\\d+n", RegexOption.IGNORE_CASE), "origen")
            .replace(Regex("(\\p{L}+)\\d+(\\p{L}+)")) { it.groupValues[1] + it.groupValues[2] }
            .replace(Regex("\\s+la serie\\s*$", RegexOption.IGNORE_CASE), "")
            .replace(Regex("\\s+la temporada\\s*$", RegexOption.IGNORE_CASE), "")
            .replace(Regex("\\s*\\([^)]+\\)\\s*$"), "")
            .replace(Regex("\\s+"), " ")
            .trim()

        // Runs the same four opening replacements but skips the slash and colon cuts and the word
        // rewrites, so text after a colon is kept; only a trailing parenthesised group is stripped
        // and spaces collapsed.
        val cleanSeriesTitle = series.name
            .replace(Regex("^([A-Z0-9+]+\\s*-\\s*)+"), "")
            .replace(Regex("\\s*\\(\\d{4}\\)\\s*$"), "")
            .replace(Regex("\\s*\\([A-Z]{2,3}\\)\\s*"), " ")
            .replace(Regex("\\s*\\((Season|S\\d+|Temporada)\\s*\\d*\\)\\s*", RegexOption.IGNORE_CASE), " ")
            .replace(Regex("\\s*\\([^)]+\\)\\s*$"), "")
            .replace(Regex("\\s+"), " ")
            .trim()

        // Three variants: the part before a slash, the full cleaned name, and the canonical title;
        // two or all three may be identical strings.
        val wideFallbackTitles = listOf(
            cleanSeriesTitle.substringBefore("/").trim(),
            cleanSeriesTitle,
            canonicalTitle,
        )

        // coroutineScope waits until every child that loadSeriesDetail starts in this scope has
        // finished or failed, so their failures reach the catch below.
        return try {
            coroutineScope {
                loadSeriesDetail(this, PageDetail(series, series.year), series, canonicalTitle, this@SeriesRepository3, provider, wideFallbackTitles)
            }
        } catch (e: Exception) {
            // Any failure is logged and becomes the bare detail page rather than propagating.
            println("XtreamSeriesRepository: getSeriesDetail failed for '${series.name}' — ${e::class.simpleName}: ${e.message}")
            PageDetail(series, series.year)
        }
    }

    // ══ SERIES REVIEWS ════════════════════════════════════════════════════════

    /**
     * Resolves the FilmAffinity search item for a series, trying each candidate title.
     */
    suspend fun resolveSeriesMatch(titlesToTry: List<String>, year: String): FilmaffinitySearchItemDto? {
        // Deduplicate by slug so titles that map to the same cache key aren't looked up and searched twice.
        val candidates = titlesToTry
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinctBy { buildSlug(it, year) }

        // With no non-blank titles there is nothing to look up, so null comes back before any
        // cache or network access.
        val primaryTitle = candidates.firstOrNull() ?: return null

        // Pass 1: serve from cache without any network call. Only entries with a non-blank faId
        // count as hits; any other cached entry falls through to the live search below.
        for (title in candidates) {
            val cached = filmaffinityCacheService.getSearchCache(buildSlug(title, year))
            // A hit is turned into a DTO from the cached fields, using the candidate title as its
            // title; a missing vote count becomes 0.
            if (cached != null && cached.filmaffinityId.isNotBlank()) {
                val faId = cached.filmaffinityId
                println("FA series cache HIT for '$title' ($year) → id='$faId'")
                // Return the result synthetically without hitting the API
                return FilmaffinitySearchItemDto(faId, cached.mediaType, title, rating = cached.rating, votes = cached.votes ?: 0)
            }
            if (cached != null) {
                println("FA series cache stale MISS for '$title' ($year) — retrying live search")
            }
        }

        // Pass 2: live API search
        val filterYear = year.takeIf { it.isNotBlank() }
        return try {
            // Search the candidates one after another
            val allSearchResults = candidates.map { query ->
                query to filmaffinityService.search(query, filterYear)
            }

            allSearchResults.forEach { (query, results) ->
                println("FA series search '$query' (year=$year) → ${results.size} results: ${results.map { "${it.title}(${it.type})" }}")
            }

            // Only results typed "series" are scored. Each score is the higher of the item's
            // similarity to the query that found it and to the primary title. distinctBy keeps the
            // first score seen for an id that several queries returned.
            val scored = allSearchResults.flatMap { (query, results) ->
                results
                    .filter { it.type == "series" }
                    .map { item ->
                        val scoreWithQuery = maxOf(
                            titleSimilarity(query, item.title),
                            titleSimilarity(
                                primaryTitle,
                                item.title
                            )
                        ) // best of the match against the query and against the primary title
                        item to scoreWithQuery
                    }
            }.distinctBy { it.first.id }

            println("FA series similarities: ${scored.map { "${it.first.title}=${it.second}" }}")

            // Example: query words {the, office} against a result's {the, office, us} give 2/3,
            // about 0.67, and pass; {office} alone gives 1/3 and fails. An empty list makes the
            // whole function return null through ifEmpty's inline lambda.
            val similar = scored.filter { (_, sim) -> sim >= 0.60 }
                .ifEmpty {
                    println("FA series no candidates for '${candidates.joinToString(" | ")}'")
                    return null
                }

            // Prefer the more popular entries, then rank by similarity weighted with vote count
            val popular = similar.filter { it.first.votes >= 1000 }
            val pool = popular.ifEmpty { similar }
            val maxVotes = 50_000.0
            // Score is 0.8 times similarity plus 0.2 times min(votes, 50000)/50000. A match of
            // 0.67 with 25000 votes scores 0.536 + 0.1 = 0.636 and beats 0.75 with 1000 votes,
            // which scores 0.6 + 0.004 = 0.604.
            val best = pool.maxByOrNull { (item, sim) ->
                val voteBoost = minOf(item.votes, maxVotes.toInt()) / maxVotes
                sim * 0.80 + voteBoost * 0.20
            }
            val bestItem = best?.first
            println("FA series winner for '${candidates.joinToString(" | ")}': ${bestItem?.title} rating=${bestItem?.rating} votes=${bestItem?.votes}")
            if (bestItem != null) {
                // The winner is stored under every candidate's slug in the background, so a later
                // call with any of these titles is served by the first pass.
                scope.launch {
                    candidates.forEach { title ->
                        filmaffinityCacheService.saveSearchCache(buildSlug(title, year), bestItem)
                    }
                }
            }
            bestItem
        } catch (e: FilmAffinityException) {
            // FilmAffinityException goes back to the caller; every other exception is logged and
            // yields null.
            throw e
        } catch (e: Exception) {
            println("FA series error for '${candidates.joinToString(" | ")}': ${e.message}")
            null
        }
    }

    /** Fetches pro critic reviews from FilmAffinity for a series by title. */
    suspend fun fetchSeriesReviews(title: String): ProReviews? {
        // Cache-first, but only results with reviews are served from cache.
        // Entries with total == 0 are always retried with a live fetch.
        val cached = filmaffinityCacheService.getReviewsCache(title)
        // The reviews cache is keyed by the raw title string, with no slug or year.
        if (cached != null) {
            println("FA series reviews cache HIT for '$title'")
            if (cached.total > 0) {
                return ProReviews(
                    positive = cached.positive,
                    neutral = cached.neutral,
                    negative = cached.negative,
                    total = cached.total,
                    criticScore = cached.criticScore,
                )
            }
            println("FA series reviews cache stale MISS for '$title' — retrying live search")
        }

        // Exceptions from the live fetch are not caught here and propagate to the caller.
        val dto = filmaffinityService.fetchProReviews(title)
        // Save every response, including "not found" ones.
        scope.launch {
            // The title is stored in the filmaffinityId field, the same string that was passed to
            // getReviewsCache above.
            filmaffinityCacheService.saveReviewsCache(
                FaReviewsCacheEntryDto(
                    filmaffinityId = title,
                    positive = dto.positive,
                    negative = dto.negative,
                    neutral = dto.neutral,
                    total = dto.total,
                    criticScore = dto.criticScore,
                )
            )
        }
        // A zero total still gets cached, but the caller receives null.
        if (dto.total == 0) return null
        return ProReviews(dto.positive, dto.neutral, dto.negative, dto.total, dto.criticScore)
    }

    companion object {
        /**
         * Scores word-set overlap after normalising: shared distinct words divided by the larger
         * set's size. For example, "La Casa de Papel" against "Casa de papel" gives sets of 4 and
         * 3 words with 3 shared, so 0.75. Null input scores 0.0; equal normalised strings score
         * 1.0.
         */
        fun titleSimilarity(a: String?, b: String?): Double {
            if (a == null || b == null) return 0.0
            val na = normalizeTitle(a)
            val nb = normalizeTitle(b)
            if (na == nb) return 1.0
            val wa = na.split(Regex("\\s+")).toSet()
            val wb = nb.split(Regex("\\s+")).toSet()
            if (wa.isEmpty() || wb.isEmpty()) return 0.0
            val intersection = wa.intersect(wb).size
            return intersection.toDouble() / maxOf(wa.size, wb.size)
        }

        /**
         * Lowercases the text and maps the listed accented vowels and ñ to plain letters. It then
         * removes anything that is not a-z, a digit or whitespace, so "Señor Ávila!" becomes
         * "senor avila" and other accented letters disappear.
         */
        private fun normalizeTitle(s: String) = s.lowercase()
            .replace(Regex("[áàäâ]"), "a")
            .replace(Regex("[éèëê]"), "e")
            .replace(Regex("[íìïî]"), "i")
            .replace(Regex("[óòöô]"), "o")
            .replace(Regex("[úùüû]"), "u")
            .replace(Regex("[ñ]"), "n")
            .replace(Regex("[^a-z0-9\\s]"), "")
            .trim()
    }
}
