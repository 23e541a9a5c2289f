/*
 * Wraps the account sync as a coroutine block, so it can be passed to withContext and run on
 * another dispatcher.
 */
package app.media

import app.library.AccountSyncService
import kotlinx.coroutines.CoroutineScope

class RefreshTask(
    private val counter: AccountSyncService
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        counter.sync()
    }
}
