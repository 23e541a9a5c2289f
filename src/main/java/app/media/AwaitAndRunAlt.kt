/*
 * Refreshes the IPTV source with a two-argument callback that ignores both values, then reloads
 * the account status once that call returns.
 */
package app.media

import app.account.AccountViewModel
import app.library.AccountSyncService
import kotlinx.coroutines.CoroutineScope

class AwaitAndRunAlt(
    private val job: AccountSyncService,
    private val onDone: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        job.refreshIptvSource { _, _ -> }
        onDone.loadAccountStatus()
    }
}
