/*
 * Asks the given service to upload movie favorites and returns its result.
 */
package app.library

private suspend fun refreshMovieFavoritesAgain(service: SyncedLibraryRepository) =
    service.uploadMovieFavorites()
