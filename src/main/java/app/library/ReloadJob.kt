/*
 * Pushes watch progress to the remote side once per call to run.
 */
package app.library

class ReloadJob(
    private val repository: WatchProgressRepository2,
) {
    suspend fun run() = repository.pushToRemote()
}
