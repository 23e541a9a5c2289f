package app.library

/**
 * Forwards liveId unchanged; exceptions from tmdbService reach the caller.
 */
internal suspend fun fetchLiveLambda(repository: MovieRepository, liveId: Int): Any? = repository.tmdbService.getMovieRecommendations(liveId)
