/*
 * Lets the sync be passed wherever a suspend (CoroutineScope) -> Unit block is expected. The scope
 * argument is ignored.
 */
package app.library

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [MovieProgressRepository.syncToServer]. */
internal class PushContinuation(val repository: MovieProgressRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.syncToServer()
    }
}
