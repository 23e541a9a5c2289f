/*
 * Uploads movie favorites through the given service and returns that call's result.
 */
package app.library

private suspend fun refreshMovieFavorites(service: SyncedLibraryRepository) =
    service.uploadMovieFavorites()
