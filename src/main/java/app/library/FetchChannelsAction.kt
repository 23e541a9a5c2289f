/*
 * Runs one favorites push through the repository each time run is called.
 */
package app.library

class FetchChannelsAction(
    private val repository: ChannelFavoritesRepository,
) {
    suspend fun run() = repository.pushFavorites()
}
