/*
 * Holds the account screen state in one StateFlow, which starts as loading and is filled during
 * construction from the stored provider config and account info. loadAccountStatus publishes
 * NoProviderError when no config exists. Otherwise it publishes a RefreshSuccess and calls
 * verifyAccount for an Xtream source that has not been counted yet. verifyAccount marks the state
 * as refreshing and launches a SourceCountJob in viewModelScope. That job receives this view
 * model, the config and the state from before the refresh flag was set.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.AccountPrefsStore
import app.library.AccountRepository
import app.remote.XtreamApi
import app.remote.XtreamAuthClient
import app.remote.XtreamSeriesApi
import app.remote.XtreamVodApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model2.AccountInfo
import model2.SourceType

class AccountViewModel internal constructor(
    val providerRepository: AccountRepository,
    val accountInfoRepository: AccountPrefsStore,
    internal val authService: XtreamAuthClient,
    internal val channelService: XtreamApi,
    val vodService: XtreamVodApi,
    val seriesService: XtreamSeriesApi,
) : ViewModel() {
    val uiState = MutableStateFlow<AccountState>(SourcesLoadingState)

    val uiStateFlow: StateFlow<AccountState> = uiState.asStateFlow()

    init {
        loadAccountStatus()
    }

    fun loadAccountStatus() {
        val config = providerRepository.loadConfig()
        if (config == null) {
            uiState.value = NoProviderError()
            return
        }
        // A count job already running for this source publishes the state itself; a second one
        // would race it (a delete meanwhile came back when the later job restored its state).
        if ((uiState.value as? RefreshSuccess)?.let { it.isRefreshing && it.providerConfig == config } == true) return
        // A missing stored AccountInfo falls back to a default-constructed one, so the
        // unverified-count check below then depends on that default's values.
        val accountInfo = accountInfoRepository.getAccountInfo() ?: AccountInfo()
        val refreshSuccess = RefreshSuccess(
            providerConfig = config,
            accountInfo = accountInfo,
            isRefreshing = false,
            refreshProgress = 0.0f,
            refreshStep = ""
        )
        uiState.value = refreshSuccess
        // Negative counts mean the Xtream account has not been verified yet
        if (config.sourceType == SourceType.XTREAM &&
            accountInfo.channelCount < 0 &&
            accountInfo.movieCount < 0 &&
            accountInfo.seriesCount < 0
        ) {
            verifyAccount()
        }
    }

    fun verifyAccount() {
        // Only a RefreshSuccess state can be verified, so loading or error states return silently;
        // the isRefreshing check stops a second job from starting while one runs.
        val current = uiState.value as? RefreshSuccess ?: return
        if (current.isRefreshing) return
        val config = current.providerConfig
        // M3U sources have no account to verify, so only other source types go on to set the
        // refreshing step.
        if (config.sourceType == SourceType.M3U) return
        val initial = current.copy(
            isRefreshing = true,
            refreshProgress = 0.0f,
            refreshStep = "Verificando cuenta…"
        )
        uiState.value = initial
        // The job gets the pre-refresh snapshot held in current, not the refreshing copy just
        // published.
        viewModelScope.launch { SourceCountJob(this@AccountViewModel, config, current).run() }
    }
}
