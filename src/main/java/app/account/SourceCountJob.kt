/*
 * Refreshes account information in stages. It authenticates to read status, expiry and connection
 * counts, then counts channels, movies and series one after another, publishing progress at 25, 50
 * and 75 percent. A count that fails becomes -1 while the remaining counts still run. The final
 * info gets a refresh timestamp, is saved, and is published with refreshing off. Any other failure
 * restores the starting state with refreshing stopped.
 */
package app.account

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import model2.AccountInfo
import model2.ProviderConfig
import app.library.parallelFetchCoroutine

internal class SourceCountJob(
    private val viewModel: AccountViewModel,
    private val credentials: ProviderConfig,
    private val uiState: RefreshSuccess
) {
    suspend fun run() {
        try {
            val authResult = viewModel.authService.authenticate(credentials.baseUrl, credentials.username, credentials.password)
            val userInfo = authResult.userInfo
            val status = userInfo?.status ?: ""
            val expDate = userInfo?.expDate ?: ""
            // Missing or non-numeric values default to one allowed connection and zero active
            // ones.
            val maxConnections = userInfo?.maxConnections?.toIntOrNull() ?: 1
            val activeConnections = authResult.userInfo?.activeConnections?.toIntOrNull() ?: 0
            val previous = uiState.accountInfo
            val accountInfo = AccountInfo(status, expDate, maxConnections, activeConnections,
                    previous.channelCount, previous.movieCount, previous.seriesCount)
            viewModel.uiState.value = uiState.copy(accountInfo = accountInfo, isRefreshing = true, refreshProgress = 0.25f, refreshStep = "Contando canales\u2026")
            val channelCount = try {
                viewModel.channelService.getLiveStreams(credentials.baseUrl, credentials.username, credentials.password, null).size
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                -1
            }
            val withChannels = accountInfo.copy(channelCount = channelCount)
            // Later updates copy the view model's current state rather than the starting one. If
            // that state is no longer a RefreshSuccess, the cast throws and the outer handler
            // restores the starting state.
            viewModel.uiState.value = (viewModel.uiState.value as RefreshSuccess).copy(accountInfo = withChannels, refreshProgress = 0.5f, refreshStep = "Contando pel\u00edculas\u2026")
            val movieCount = try {
                val vodCategories = viewModel.vodService.getVodCategories(credentials.baseUrl, credentials.username, credentials.password)
                // At most five category requests run at once.
                val limiter = Semaphore(5)
                coroutineScope { parallelFetchCoroutine(vodCategories, limiter, viewModel, credentials) }.sum()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                -1
            }
            val withMovies = withChannels.copy(movieCount = movieCount)
            viewModel.uiState.value = (viewModel.uiState.value as RefreshSuccess).copy(accountInfo = withMovies, refreshProgress = 0.75f, refreshStep = "Contando series\u2026")
            val seriesCount = try {
                val seriesCategories = viewModel.seriesService.getSeriesCategories(credentials.baseUrl, credentials.username, credentials.password)
                val limiter2 = Semaphore(5)
                // SeriesCountJob runs as the coroutineScope block, so every per-category task has
                // finished before the counts are summed.
                coroutineScope(SeriesCountJob(seriesCategories, limiter2, viewModel, credentials)).sum()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                -1
            }
            val withSeries = withMovies.copy(seriesCount = seriesCount, lastRefreshAt = System.currentTimeMillis())
            viewModel.accountInfoRepository.saveAccountInfo(withSeries)
            viewModel.uiState.value = RefreshSuccess(credentials, withSeries, false, 0.0f, "")
        } catch (e2: Exception) {
            viewModel.uiState.value = uiState.copy(isRefreshing = false, refreshStep = "")
        }
    }
}
