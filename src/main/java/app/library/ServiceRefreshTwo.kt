/*
 * Asks the given service to upload series favorites and returns its result.
 */
package app.library

private suspend fun refreshSeriesFavorites(service: SyncedLibraryRepository) =
    service.uploadSeriesFavorites()
