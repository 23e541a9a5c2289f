package app.library

/**
 * Forwards seriesId unchanged; exceptions from tmdbService reach the caller.
 */
internal suspend fun fetchSeriesLambda(repository: MovieRepository, seriesId: Int): CreditDto = repository.tmdbService.getMovieCredits(seriesId)
