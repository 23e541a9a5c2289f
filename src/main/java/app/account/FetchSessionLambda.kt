/*
 * Signs in with email and password and publishes the outcome on the view model's auth state. A
 * successful sign-in still becomes an Error if the repository reports no current user afterwards.
 * A license refresh follows only when the published state is Authenticated and a license
 * repository is present.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.auth.AuthError
import app.auth.AuthSuccess
import app.auth.AuthUser
import app.license.LicenseRepository
import kotlinx.coroutines.launch

class FetchSessionLambda(
    private val holder: AuthViewModel,
    private val username: String,
    private val password: String,
) {
    suspend fun run() {
        val repo = holder.authRepository
        val state = holder.authStateMutable
        val result = repo.signInWithEmail(username, password)
        val next: AuthResult = when (result) {
            is AuthSuccess -> {
                val user: AuthUser? = repo.currentUser
                if (user != null) Authenticated(user) else Error("No se pudo obtener la sesi\u00f3n.")
            }
            is AuthError -> Error(result.message)
        }
        state.value = next
        if (state.value is Authenticated) {
            val sessionStore: LicenseRepository? = holder.licenseRepository
            if (sessionStore != null) {
                // Launched in viewModelScope instead of awaited, so run returns at once and the
                // refresh is cancelled along with the view model.
                holder.viewModelScope.launch { RefreshLambda2(sessionStore).run() }
            }
        }
    }
}
