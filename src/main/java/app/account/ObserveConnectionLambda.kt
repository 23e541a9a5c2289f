/*
 * Collects the repository's movie flow into CategoryCollector case 2, with upstream errors handed
 * to ErrorEmitLambda.
 */
package app.account

import kotlinx.coroutines.flow.catch

class ObserveConnectionLambda(
    private val owner: HomeViewModel,
) {
    suspend fun run() {
        val movies = owner.movieRepository.observeMovies()
        val transformed = movies.catch(ErrorEmitLambda(owner, 1))
        transformed.collect(CategoryCollector(owner, 2))
    }
}
