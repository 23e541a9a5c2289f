/*
 * Triggers a single favorites push through the repository on each run.
 */
package app.library

class RetryFetchAction(
    private val repository: ChannelFavoritesRepository,
) {
    suspend fun run() = repository.pushFavorites()
}
