package app.account

class ObserveConnectionLambda(
    private val owner: HomeViewModel,
) {
    suspend fun run() {
        val movies = owner.movieRepository.observeMovies()
        val transformed = y5.w(movies, ErrorEmitLambda(owner, 1))
        // Each movie update passes through ErrorEmitLambda case 1, then CategoryCollector case 2.
        transformed.collect(CategoryCollector(owner, 2))
    }
}
