/*
 * Subscribes to realtime updates for one session key. The subscriber receives a StartupWorkflow
 * built from the held view models and sync service. A new workflow object is built on every
 * invocation, so each STARTED cycle driven by LifecycleStarter passes its own instance.
 */
package app.media

import app.account.AccountViewModel
import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import app.account.HomeViewModel
import app.account.ProgressViewModel
import app.library.AccountSyncService
import app.remote.RealtimeSubscriber
import kotlinx.coroutines.CoroutineScope

class SessionLoader(
    private val realtime: RealtimeSubscriber,
    private val sessionKey: String,
    private val progressViewModel: ProgressViewModel,
    private val channelsViewModel: ChannelsViewModel2,
    private val categoryMoviesViewModel: CategoryMoviesViewModel,
    private val homeViewModel: HomeViewModel,
    private val channelsViewModel2: ChannelsViewModel,
    private val accountViewModel: AccountViewModel,
    private val syncService: AccountSyncService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The call runs directly in the calling coroutine, so when the lifecycle stops and that
        // coroutine is cancelled, the call is cancelled too if it is still suspended.
        realtime.subscribeRealtime(
            sessionKey,
            StartupWorkflow(
                progressViewModel,
                channelsViewModel,
                categoryMoviesViewModel,
                homeViewModel,
                channelsViewModel2,
                accountViewModel,
                syncService
            )
        )
    }
}
