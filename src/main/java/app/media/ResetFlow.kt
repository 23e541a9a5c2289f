/*
 * Runs one of two reset paths chosen by enabled. With enabled true and loading false, it clears
 * local sync data and waits for the account and provider, then hands them to callback. It then
 * resets the M3U cache and the browse view models, reloads account and home data, sets ready and
 * launches an IPTV refresh. With enabled false and finished true, it resets the same view models,
 * clears the series, movie progress and favorite series stores, then wipes all stored data.
 */
package app.media

import android.content.Context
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
import app.iptv.CachingDnsResolver
import app.library.AccountRepository
import app.library.AccountSyncService
import app.library.FavoriteSeriesStore
import app.library.MovieProgressStore2
import app.library.ProviderRepository
import app.library.SeriesRepository
import app.library.SourceRouter
import okhttp3.OkHttpClient as HttpClient
import app.scheduling.SchedulingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetFlow(
    private val enabled: Boolean,
    private val accountSync: AccountSyncService,
    private val progressViewModel: ProgressViewModel,
    private val callback: (Any?) -> Unit,
    private val accountRepository: AccountRepository,
    private val providerRepository: ProviderRepository,
    private val sourceRouter: SourceRouter,
    private val channelsViewModel2: ChannelsViewModel2,
    private val categoryMoviesViewModel: CategoryMoviesViewModel,
    private val movieBrowseViewModel: MovieBrowseViewModel,
    private val searchViewModel2: SearchViewModel2,
    private val movieDetailViewModel: MovieDetailViewModel,
    private val pageViewModel: PageViewModel,
    private val accountViewModel: AccountViewModel,
    private val homeViewModel: HomeViewModel,
    private val channelsViewModel: ChannelsViewModel,
    private val scope: CoroutineScope,
    private val seriesRepository: SeriesRepository,
    private val movieProgressStore: MovieProgressStore2,
    private val favoriteSeriesStore: FavoriteSeriesStore,
    private val loading: MutableState<Boolean>,
    private val ready: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
    private val context: Context,
    private val client: HttpClient,
    private val dnsResolver: CachingDnsResolver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The two branches test enabled in opposite ways, so at most one runs. For example,
        // enabled true with loading true skips both, as does enabled false with finished false.
        if (enabled && !loading.value) {
            // The account's data is pulled from the server before the await, so the callback gets
            // its provider and the reloads below read the pulled stores.
            accountSync.clearLocalData()
            progressViewModel.refreshProgress()
            val ai = SchedulingUtils.awaitAccountAndProvider(accountRepository, providerRepository)
            callback.invoke(ai)
            // lastUrl and cachedEntries are reset together, so no entries remain cached for the
            // earlier URL.
            sourceRouter.m3u.apply {
                lastUrl = null
                cachedEntries = emptyList()
            }
            channelsViewModel2.reset()
            categoryMoviesViewModel.reset()
            // Unlike the disabled path, movies are reloaded right after the reset, and the browse
            // and search resets below receive true instead of false.
            categoryMoviesViewModel.loadMovies()
            movieBrowseViewModel.resetAll(true)
            searchViewModel2.resetState(true)
            movieDetailViewModel.clearCache()
            pageViewModel.clearCache()
            accountViewModel.loadAccountStatus()
            homeViewModel.resetAndLoad()
            channelsViewModel.reset()
            // ready is set before the IPTV refresh is launched, so it does not wait for that
            // refresh.
            ready.value = true
            // Launched on the injected scope and not awaited, so it outlives this invoke. It
            // refreshes the IPTV source and then reloads the account status.
            scope.launch(block = AwaitAndRunAlt(accountSync, accountViewModel))
        }
        if (!enabled && finished.value) {
            channelsViewModel2.reset()
            categoryMoviesViewModel.reset()
            movieBrowseViewModel.resetAll(false)
            searchViewModel2.resetState(false)
            movieDetailViewModel.clearCache()
            pageViewModel.clearCache()
            homeViewModel.resetAndLoad()
            channelsViewModel.reset()
            sourceRouter.m3u.apply {
                lastUrl = null
                cachedEntries = emptyList()
            }
            // These in-memory stores are cleared before the disk wipe below starts.
            seriesRepository.clear()
            movieProgressStore.clear()
            favoriteSeriesStore.clear()
            // ClearAllData runs on Dispatchers.Default, and this call suspends until the whole
            // wipe has finished, keeping the file and preference work off the calling dispatcher.
            withContext(Dispatchers.Default, ClearAllData(context, client, dnsResolver, accountSync))
        }
    }
}
