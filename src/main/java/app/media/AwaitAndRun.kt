/*
 * Refreshes the IPTV source through the sync service with ModuleDefinition(3), and reloads the
 * account status only after that call returns.
 */
package app.media

import app.account.AccountViewModel
import app.core.ModuleDefinition
import app.library.AccountSyncService
import kotlinx.coroutines.CoroutineScope

class AwaitAndRun(
    private val job: AccountSyncService,
    private val onDone: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        job.refreshIptvSource(ModuleDefinition(3))
        onDone.loadAccountStatus()
    }
}
