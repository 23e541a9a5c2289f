/*
 * Runs e-mail and ID-token sign-in and sign-out, and publishes each outcome through authStateFlow
 * as Loading, then Authenticated, Error or SignedOut. All work runs in viewModelScope. An optional
 * session source is observed from construction. The optional license repository is refreshed after
 * a token sign-in ends Authenticated, and it is wiped on sign-out.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthError
import app.auth.AuthProvider
import app.auth.AuthRepository
import app.auth.AuthSessionSource
import app.auth.AuthSuccess
import app.license.CacheCleared
import app.license.LicenseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// ---------------------------------------------------------------------------
// Auth
// ---------------------------------------------------------------------------

sealed class AuthResult {
    data object Initial : AuthResult()
    data object Loading : AuthResult()
    data class Authenticated(val user: app.auth.AuthUser) : AuthResult()
    data class Error(val message: String) : AuthResult()
    data object SignedOut : AuthResult()
}

class AuthViewModel(
    internal val authRepository: AuthRepository,
    authSessionSource: AuthSessionSource?,
    internal val licenseRepository: LicenseRepository?,
) : ViewModel() {
    /**
     * Internal so that code in this module holding this view model, such as the helpers given it
     * in init and login, can set the state; the UI reads the read-only view below.
     */
    internal val authStateMutable = MutableStateFlow<AuthResult>(AuthResult.Initial)
    val authStateFlow: StateFlow<AuthResult> = authStateMutable.asStateFlow()

    /**
     * With no session source nothing is observed; the observer stops when viewModelScope is
     * cancelled.
     */
    init {
        authSessionSource?.let { source ->
            viewModelScope.launch {
                ObserveFlowLambda(source, this@AuthViewModel).run()
            }
        }
    }

    fun signInWithIdToken(
        idToken: String,
        accessToken: String?,
        nonce: String?,
        email: String?,
    ) {
        // Set before launching so collectors see Loading at once, not after the repository call
        // returns.
        authStateMutable.value = AuthResult.Loading
        viewModelScope.launch {
            val result = authRepository.signInWithProvider(
                AuthProvider.GOOGLE,
                idToken,
                nonce.orEmpty(),
                null,
                null,
            )
            authStateMutable.value = when (result) {
                is AuthSuccess -> {
                    val user = authRepository.currentUser
                    // A success result with no current user still ends in Error.
                    if (user != null) Authenticated(user) else Error("No se pudo obtener la sesión.")
                }
                is AuthError -> Error(result.message)
            }
            val signed = authStateMutable.value is Authenticated
            // The refresh runs only when the state just set is Authenticated and a license
            // repository exists, in its own coroutine after the state is published.
            if (signed) licenseRepository?.let { lr ->
                viewModelScope.launch { RefreshLambda2(lr).run() }
            }
        }
    }

    /**
     * E-mail sign-in: the login screen's button and the keyboard's Done. The same steps as
     * AuthAction's kind 0, which stays out of the build with its other kinds.
     */
    fun login(email: String, password: String) {
        val user = email.trim()
        val pass = password.trim()
        if (user.isBlank() || pass.isBlank()) {
            authStateMutable.value = Error("Rellena todos los campos.")
        } else {
            authStateMutable.value = AuthResult.Loading
            viewModelScope.launch { FetchSessionLambda(this@AuthViewModel, user, pass).run() }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            authRepository.signOut()
            // License data is wiped only after the repository sign-out returns, and SignedOut is
            // set last, so its collectors already see the cleared cache and CacheCleared state.
            licenseRepository?.let { lr ->
                lr.cache.prefs.edit().clear().apply()
                lr.lastCheckMs = 0L
                lr.devicesFlow.value = emptyList()
                lr.stateFlow.value = CacheCleared
            }
            authStateMutable.value = AuthResult.SignedOut
        }
    }
}
