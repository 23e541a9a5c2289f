/*
 * Runs the realtime session loader while the lifecycle owner is at least STARTED. The
 * constructor's subscriber, start key, view models and sync service pass unchanged into a
 * SessionLoader, which subscribes for that key and hands over a StartupWorkflow.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStarter(
    private val startKey: String?,
    private val lifecycleOwner: LifecycleOwner,
    private val realtime: RealtimeSubscriber,
    private val progressViewModel: ProgressViewModel,
    private val channelsViewModel: ChannelsViewModel2,
    private val categoryMoviesViewModel: CategoryMoviesViewModel,
    private val homeViewModel: HomeViewModel,
    private val channelsViewModel2: ChannelsViewModel,
    private val accountViewModel: AccountViewModel,
    private val syncService: AccountSyncService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null start key nothing is subscribed and this returns at once.
        val sessionKey = startKey ?: return
        val sessionLoader = SessionLoader(
            realtime,
            sessionKey,
            progressViewModel,
            channelsViewModel,
            categoryMoviesViewModel,
            homeViewModel,
            channelsViewModel2,
            accountViewModel,
            syncService
        )
        // repeatOnLifecycle relaunches the loader each time the owner reaches STARTED and cancels
        // it when it stops, so every stop and start leads to a new subscription. It suspends until
        // the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, sessionLoader)
    }
}
