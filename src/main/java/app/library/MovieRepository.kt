package app.library

import app.remote.FilmAffinityApi
import app.remote.FilmAffinityCacheRepository
import app.remote.FilmAffinityException
import app.remote.TmdbService
import app.remote.XtreamVodApi
import data.remote.dto.FaReviewsCacheEntryDto
import data.remote.dto.FilmaffinitySearchItemDto
import data.remote.dto.XtreamVodStreamDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import model2.Movie
import model2.MovieCategory
import model2.ProviderConfig
import util.buildSlug
import model2.MovieDetail
import model2.ProReviews

class MovieRepository(
    private val service: XtreamVodApi,
    private val providerRepository: ProviderRepository,
    internal val tmdbService: TmdbService,
    private val filmaffinityService: FilmAffinityApi,
    internal val filmaffinityCacheService: FilmAffinityCacheRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Busca el rating de FilmAffinity para [movie] y devuelve una copia con
     * los datos encontrados, o la misma película si no hubo resultado.
     */
    suspend fun enrichWithFilmAffinity(movie: Movie): Movie {
        val cleaned = TitleNormalizer.normalizeTitle(movie.name)
        val faResult = searchFilmAffinity(candidateTitles(movie.name, cleaned), movie.year) ?: return movie
        println("FA enriched: '${movie.name}' → ${faResult.rating} (${faResult.votes} votos)")
        // The copy keeps overview, so getMovieDetail on the enriched movie still has a synopsis
        // to fall back on when TMDB has none.
        return movie.copy(
            filmaffinityId = faResult.id,
            filmaffinityRating = faResult.rating,
            filmaffinityVotes = faResult.votes.takeIf { it > 0 },
            overview = movie.overview,
        )
    }

    /**
     * Consulta FA. Primero mira el caché por título normalizado + año; si hay
     * HIT devuelve el resultado sin buscar en vivo. Si no, busca cada
     * candidato, compara y persiste el ganador en background. Devuelve el
     * ganador sin esperar el POST del caché.
     */
    internal suspend fun searchFilmAffinity(
        candidates: List<String>,
        year: String,
    ): FilmaffinitySearchItemDto? {
        // Candidates are deduplicated by the same slug used as the cache key, so two spellings
        // that share a cache entry are looked up and searched only once. If all candidates are
        // blank, this returns null.
        val uniqueCandidates = candidates
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinctBy { buildSlug(it, year) }
        // The first surviving candidate (usually the part before "/") is the primary. Every FA hit
        // is also scored against it, so a hit from a noisier variant can still match the short
        // title.
        val primaryCandidate = uniqueCandidates.firstOrNull() ?: return null

        // Intentar servir desde el caché antes de buscar en FA. Las entries
        // cacheadas sin id cuentan como stale MISS y se sigue con el
        // siguiente candidato.
        for (candidate in uniqueCandidates) {
            val cacheSlug = buildSlug(candidate, year)
            val cached = filmaffinityCacheService.getSearchCache(cacheSlug)
            // An entry with a blank id does not end the loop. The next candidate's cache entry is
            // still tried before any live search.
            if (cached != null && cached.filmaffinityId.isNotBlank()) {
                println("FA cache HIT for '$candidate' ($year) → id='${cached.filmaffinityId}'")
                // The title returned is the local candidate, not FA's title. Missing cached votes
                // become 0.
                return FilmaffinitySearchItemDto(
                    id = cached.filmaffinityId,
                    type = cached.mediaType,
                    title = candidate,
                    rating = cached.rating,
                    votes = cached.votes ?: 0,
                )
            }
            if (cached != null) {
                println("FA cache stale MISS for '$candidate' ($year) — retrying live search")
            }
        }

        // Searches run one after another. A failure in any one of them aborts the whole live
        // lookup.
        return try {
            val hits = uniqueCandidates.map { title ->
                title to filmaffinityService.search(title, year.takeIf { it.isNotBlank() })
            }
            hits.forEach { (title, results) ->
                println("FA search '$title' (year=$year) → ${results.size} results: ${results.map { "${it.title}(${it.type})" }}")
            }

            // Only items typed "movie" are scored. distinctBy keeps an id's first occurrence,
            // taken in candidate order.
            val evaluated = hits.flatMap { (title, results) ->
                results
                    .filter { item -> item.type == "movie" }
                    .map { item ->
                        item to maxOf(similarity(title, item.title), similarity(primaryCandidate, item.title))
                    }
            }
                .distinctBy { (item, _) -> item.id }

            println("FA similarities: ${evaluated.map { "${it.first.title}=${it.second}" }}")

            // Hits must score at least 0.6. For example, "el padrino" against "el padrino parte
            // ii" shares 2 of 4 tokens, giving 0.5, so it is dropped.
            val candidatesWithScore = evaluated
                .filter { (_, score) -> score >= 0.6 }

            if (candidatesWithScore.isEmpty()) {
                println("FA no candidates for '${uniqueCandidates.joinToString(" | ")}'")
                return null
            }

            // If any hit has at least 1000 votes, only those hits compete. A 0.6 match with 1000
            // votes then beats a 1.0 match with 500 votes.
            val strongVotes = candidatesWithScore.filter { it.first.votes >= 1000 }
            // For example, similarity 0.75 with 20000 votes gives 0.6 + 0.08 = 0.68. Votes above
            // 50000 add no more than 0.2. On a tie, the earlier item wins.
            val best = (if (strongVotes.isNotEmpty()) strongVotes else candidatesWithScore).maxByOrNull { (it, score) ->
                // Puntaje compuesto: similitud con peso 0.8 y votos (tope 50000) con peso 0.2.
                val weightedVotes = minOf(it.votes, 50_000).toDouble() / 50_000
                (score * 0.8) + (weightedVotes * 0.2)
            }?.first

            println("FA winner for '${uniqueCandidates.joinToString(" | ")}': ${best?.title} rating=${best?.rating} votes=${best?.votes}")

            if (best != null) {
                // This runs on the repository's own scope, so it outlives the caller and is not
                // awaited. SupervisorJob keeps one failed post from cancelling the scope's other
                // work.
                scope.launch {
                    // Persistir el resultado para todos los candidatos probados, así queries
                    // posteriores por cualquiera de esos nombres pegan en caché.
                    uniqueCandidates.forEach { candidate ->
                        filmaffinityCacheService.postSearchResult(
                            title = candidate,
                            year = year,
                            filmaffinityId = best.id.ifBlank { null },
                            rating = best.rating,
                            votes = best.votes.takeIf { it > 0 },
                            type = best.type.ifBlank { null },
                        )
                    }
                }
            }
            best
        } catch (exception: FilmAffinityException) {
            // FilmAffinityException reaches the caller. Every other exception is logged and turned
            // into a null result.
            throw exception
        } catch (exception: Exception) {
            println("FA error for '${uniqueCandidates.joinToString(" | ")}': ${exception.message}")
            null
        }
    }

    /**
     * Devuelve detalle enriquecido desde TMDB (overview, directores, etc.).
     * Si falla, devuelve un detalle mínimo armado con los datos de [movie].
     */
    suspend fun getMovieDetail(movie: Movie): MovieDetail {
        // This minimal detail is returned whenever anything below throws.
        val fallback = MovieDetail(
            movie,
            "",
            0,
            null,
            null,
            movie.year,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            null,
        )

        return try {
            val cleanedTitle = TitleNormalizer.normalizeTitle(movie.name)
            println("XtreamMovieRepository: getMovieDetail '${movie.name}' -> cleaned: '$cleanedTitle'")
            coroutineScope { MovieDetailCoroutine(this@MovieRepository, movie, cleanedTitle, fallback)(this) }
        } catch (exception: Exception) {
            println("XtreamMovieRepository: getMovieDetail failed for '${movie.name}' — ${exception::class.simpleName}: ${exception.message}")
            fallback
        }
    }

    /**
     * Emits a single list. With no active provider, that list is empty.
     */
    fun observeMovies(): Flow<List<Movie>> = flow {
        val provider = providerRepository.getProvider()
        if (provider == null) {
            emit(emptyList())
            return@flow
        }

        // Baja categorías + streams del proveedor y emite la versión inicial.
        println("XtreamMovieRepository: cache miss for provider=${provider.name} — fetching from API")
        emit(coroutineScope {
            // Categorías y streams del proveedor en paralelo.
            val categoryJob = async {
                // A category failure is tolerated. Movies are still emitted, just without category
                // names. A getMovies failure propagates through the flow.
                runCatching {
                    service.getVodCategories(provider)
                        .associate { it.id to it.name }
                }.getOrElse { error ->
                    println("XtreamMovieRepository: failed to load categories for provider=${provider.name} — ${error.message}")
                    emptyMap()
                }
            }
            val movies = service.getMovies(provider).ifEmpty {
                println("XtreamMovieRepository: provider returned empty movie list for provider=${provider.name}")
                emptyList()
            }
            val categories = categoryJob.await()

            // Fills CategoryCache as a side effect, only for movies whose categoryId appears in
            // the loaded map.
            movies.forEach { movie ->
                categories[movie.categoryId]?.let { name ->
                    CategoryCache.put(movie.id, name)
                }
            }
            println("XtreamMovieRepository: ${movies.size} movies loaded (${categories.size} categories)")
            movies
        })
    }.flowOn(Dispatchers.IO)

    /** The provider's VOD categories; none without a provider. */
    suspend fun getCategories(): List<MovieCategory> {
        val provider = providerRepository.getProvider() ?: return emptyList()
        return service.getVodCategories(provider)
    }

    /** Emits the movies of one VOD category once; none without a provider. */
    fun getCategoryMovies(categoryId: String): Flow<List<Movie>> = flow {
        val provider = providerRepository.getProvider()
        emit(if (provider == null) emptyList() else service.getMovies(provider, categoryId))
    }.flowOn(Dispatchers.IO)

    private suspend fun XtreamVodApi.getVodCategories(provider: ProviderConfig): List<MovieCategory> =
        getVodCategories(provider.baseUrl, provider.username, provider.password)
            .map { MovieCategory(it.categoryId, it.categoryName) }

    private suspend fun XtreamVodApi.getMovies(provider: ProviderConfig, categoryId: String? = null): List<Movie> =
        getVodStreams(provider.baseUrl, provider.username, provider.password, categoryId).map { it.toMovie(provider) }

    /** A VOD stream as a movie; its URL is the Xtream path `<server>/movie/<user>/<password>/<id>.<ext>`. */
    private fun XtreamVodStreamDto.toMovie(provider: ProviderConfig) = Movie(
        id = streamId.toString(),
        name = name,
        categoryId = categoryId.orEmpty(),
        posterUrl = streamIcon.orEmpty(),
        streamUrl = "${provider.baseUrl}/movie/${provider.username}/${provider.password}/$streamId.${containerExtension ?: "mp4"}",
        rating = rating.orEmpty(),
        year = "",
    )

    /**
     * Flow que emite una sola vez el resultado de la búsqueda en FilmAffinity
     * para [title].
     */
    fun observeSearch(title: String): Flow<FilmaffinitySearchItemDto?> = flow {
        // With an empty year, the live search gets a null year, and cache slugs are built with "".
        emit(searchFilmAffinity(
            candidates = listOf(title),
            year = "",
        ))
    }.flowOn(Dispatchers.IO)

    /**
     * Carga reseñas desde el caché o desde FA pro y dispara de fondo el POST
     * al caché. Devuelve `null` si no hay reseñas disponibles.
     */
    suspend fun getReviews(title: String): ProReviews? {
        filmaffinityCacheService.getReviewsCache(title)?.let { reviewsCache ->
            println("FA reviews cache HIT for '$title'")
            // Entry sin reseñas (total=0): se cae al scraping fresco.
            if (reviewsCache.total > 0) {
                return ProReviews(
                    positive = reviewsCache.positive,
                    neutral = reviewsCache.neutral,
                    negative = reviewsCache.negative,
                    total = reviewsCache.total,
                    criticScore = reviewsCache.criticScore,
                )
            }
            println("FA reviews cache stale MISS for '$title' — retrying live search")
        }

        // Errors from the live fetch are not caught here and reach the caller.
        val reviewsDto = filmaffinityService.fetchProReviews(title)
        val reviewsForCache = FaReviewsCacheEntryDto(
            filmaffinityId = title,
            positive = reviewsDto.positive,
            negative = reviewsDto.negative,
            neutral = reviewsDto.neutral,
            total = reviewsDto.total,
            criticScore = reviewsDto.criticScore,
        )
        // Persistir en caché siempre, incluso si total=0.
        scope.launch {
            filmaffinityCacheService.postReviewsResult(reviewsForCache)
        }

        // The cache receives the result even when total is 0, but the caller gets null.
        return if (reviewsDto.total == 0) null else ProReviews(
            positive = reviewsDto.positive,
            neutral = reviewsDto.neutral,
            negative = reviewsDto.negative,
            total = reviewsDto.total,
            criticScore = reviewsDto.criticScore,
        )
    }

    companion object {
        internal fun similarity(query: String?, candidateTitle: String?): Double {
            // A null on either side scores 0.
            if (query == null || candidateTitle == null) return 0.0

            // Se pliegan acentos a ASCII y se quitan signos en ambos lados antes de comparar.
            val normalizedQuery = query.lowercase()
                .replace(Regex("[áàäâ]"), "a")
                .replace(Regex("[éèëê]"), "e")
                .replace(Regex("[íìïî]"), "i")
                .replace(Regex("[óòöô]"), "o")
                .replace(Regex("[úùüû]"), "u")
                .replace(Regex("[ñ]"), "n")
                .replace(Regex("[^a-z0-9\\s]"), "")
                .trim()
            // Both sides get the same folding. Lowercasing first means uppercase accented letters
            // fold too.
            val normalizedCandidate = candidateTitle.lowercase()
                .replace(Regex("[áàäâ]"), "a")
                .replace(Regex("[éèëê]"), "e")
                .replace(Regex("[íìïî]"), "i")
                .replace(Regex("[óòöô]"), "o")
                .replace(Regex("[úùüû]"), "u")
                .replace(Regex("[ñ]"), "n")
                .replace(Regex("[^a-z0-9\\s]"), "")
                .trim()
            // Titles that are equal after folding score 1.0. Otherwise the score is the shared
            // token count divided by the larger token set.
            if (normalizedQuery == normalizedCandidate) return 1.0

            val queryTokens = normalizedQuery.split(Regex("\\s+")).toSet()
            val candidateTokens = normalizedCandidate.split(Regex("\\s+")).toSet()
            if (queryTokens.isEmpty() || candidateTokens.isEmpty()) return 0.0

            val intersection = queryTokens.intersect(candidateTokens).size
            return intersection.toDouble() / maxOf(queryTokens.size, candidateTokens.size)
        }

        /**
         * Variantes del título a intentar contra FA: la parte antes de `/`,
         * el título sin paréntesis finales, el título sin etiquetas de
         * prefijo y el título limpio.
         */
        internal fun candidateTitles(
            rawXtreamTitle: String,
            cleanedXtreamTitle: String,
        ): List<String> {
            val stripped = TitleNormalizer.stripTags(rawXtreamTitle)
            // Only a trailing parenthesised group is removed, so "Amélie / Le fabuleux destin
            // (2001)" becomes "Amélie / Le fabuleux destin".
            val strippedFallback = stripped.replace(Regex("""\s*\([^)]+\)\s*$"""), "").trim()
            // Continuing the example, this yields "Amélie".
            val altTitle = strippedFallback.substringBefore("/").trim()
            // Order matters: the first entry becomes the primary candidate in searchFilmAffinity.
            return listOf(
                altTitle,
                strippedFallback,
                stripped,
                cleanedXtreamTitle,
            )
        }
    }
}
