/*
 * Syncs the account and then reloads every screen's data in a fixed order. The sync runs on the IO
 * dispatcher and is awaited, so no reload starts before it finishes. The reload calls then run one
 * after another on the caller's dispatcher.
 */
package app.media

import app.account.AccountViewModel
import app.account.ChannelsViewModel2
import app.account.HomeViewModel
import app.account.CategoryMoviesViewModel
import app.account.ProgressViewModel
import app.account.ChannelsViewModel
import app.library.AccountSyncService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupWorkflow(
    private val progressViewModel: ProgressViewModel,
    private val channelsViewModel: ChannelsViewModel2,
    private val categoryMoviesViewModel: CategoryMoviesViewModel,
    private val homeViewModel: HomeViewModel,
    private val channelsViewModel2: ChannelsViewModel,
    private val accountViewModel: AccountViewModel,
    private val syncService: AccountSyncService
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Sync off the main thread first, then let every screen reload its state.
        withContext(Dispatchers.IO, RefreshTask(syncService))
        progressViewModel.refreshProgress()
        channelsViewModel.reset()
        // The reset comes before loadMovies, so the load starts only after the old category state
        // is cleared.
        categoryMoviesViewModel.reset()
        categoryMoviesViewModel.loadMovies()
        homeViewModel.resetAndLoad()
        channelsViewModel2.publishVisibility()
        accountViewModel.loadAccountStatus()
    }
}
