package app.library

/**
 * Returns the tmdbService result as Any?, so callers must cast it.
 */
internal suspend fun fetchVodLambda(repository: MovieRepository, vodId: Int): Any? = repository.tmdbService.getMovieDetails(vodId)
