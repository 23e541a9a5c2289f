/*
 * Suspends until the account and provider are available and passes the result to callback. It then
 * resets player and session state through MediaStateUtils and reloads account, home, channel and
 * progress data in a fixed order, setting finished last.
 */
package app.media

import androidx.compose.runtime.MutableState
import app.account.AccountViewModel
import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import app.account.HomeViewModel
import app.account.MovieBrowseViewModel
import app.account.MovieDetailViewModel
import app.account.PageViewModel
import app.account.ProgressViewModel
import app.account.SearchViewModel2
import app.library.AccountRepository
import app.library.ProviderRepository
import app.library.SourceRouter
import app.player.PlayerViewModel
import app.scheduling.SchedulingUtils
import kotlinx.coroutines.CoroutineScope

class ResetAppState(
    private val callback: (Any?) -> Unit,
    private val accountRepository: AccountRepository,
    private val providerRepository: ProviderRepository,
    private val accountViewModel: AccountViewModel,
    private val homeViewModel: HomeViewModel,
    private val channelsViewModel: ChannelsViewModel,
    private val progressViewModel: ProgressViewModel,
    private val playerViewModel: PlayerViewModel,
    private val sourceRouter: SourceRouter,
    private val channelsViewModel2: ChannelsViewModel2,
    private val categoryMoviesViewModel: CategoryMoviesViewModel,
    private val loading: MutableState<Boolean>,
    private val movieBrowseViewModel: MovieBrowseViewModel,
    private val searchViewModel2: SearchViewModel2,
    private val movieDetailViewModel: MovieDetailViewModel,
    private val pageViewModel: PageViewModel,
    private val ready: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val progress: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Nothing below runs until this wait resumes. If it throws or the coroutine is cancelled,
        // no reset happens and finished stays as it was.
        val ai = SchedulingUtils.awaitAccountAndProvider(accountRepository, providerRepository)
        callback.invoke(ai)
        // The player reset receives the loading state along with the player, router and two view
        // models. The session reset further down receives the other four flags.
        MediaStateUtils.resetPlayerState(
            playerViewModel, sourceRouter, channelsViewModel2, categoryMoviesViewModel, loading,
        )
        accountViewModel.loadAccountStatus()
        homeViewModel.resetAndLoad()
        channelsViewModel.reset()
        MediaStateUtils.resetSessionState(
            movieBrowseViewModel, searchViewModel2, movieDetailViewModel,
            pageViewModel, ready, errorState, progress, visible,
        )
        progressViewModel.refreshProgress()
        // Set only after every reset and reload call above has returned, so an observer of
        // finished runs after all of them have been issued.
        finished.value = true
    }
}
