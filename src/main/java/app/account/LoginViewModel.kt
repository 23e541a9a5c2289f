/*
 * Holds the login dependencies and the login state, which starts as IdleState. The extension
 * functions login and validateM3u write loginState, while the UI reads it through the read-only
 * loginStateFlow.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.library.AccountPrefsStore
import app.library.AccountRepository
import app.remote.SessionTokenFetcher
import app.remote.XtreamAuthClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel internal constructor(
    internal val service: XtreamAuthClient,
    internal val m3uService: SessionTokenFetcher,
    internal val repository: AccountRepository,
    internal val accountInfoRepository: AccountPrefsStore
) : ViewModel() {

    internal val loginState = MutableStateFlow<LoadState>(IdleState)
    val loginStateFlow = loginState.asStateFlow()

    /**
     * Only an error is cleared, so a success or an attempt still in progress is left as it is.
     */
    fun resetError() {
        if (loginState.value is ErrorState2) {
            loginState.value = IdleState
        }
    }

}
