/*
 * Continues a library sync by uploading series favorites through the repository.
 */
package app.library

internal suspend fun SyncedLibraryRepository.syncContinuation2() {
    uploadSeriesFavorites()
}
