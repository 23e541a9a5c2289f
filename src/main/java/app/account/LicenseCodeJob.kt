/*
 * Activates a license code through the view model's license repository and turns the result into a
 * state on loadState. Success carries the tier, and each failure kind maps to its own Spanish
 * message.
 */
package app.account

import app.remote.InvalidCode
import app.remote.LifetimeLicense
import app.remote.NoConnection
import app.remote.SessionExpired
import app.remote.Success
import app.remote.TooManyAttempts

class LicenseCodeJob(
    private val viewModel: LicenseViewModel,
    private val code: String
) {
    /**
     * Writes loadState exactly once, after activate returns.
     */
    suspend fun run() {
        val uiState = viewModel.loadState
        // The when has no else branch, so it compiles only while it names every result type
        // activate can return.
        uiState.value = when (val result = viewModel.licenseRepository.activate(code)) {
            is Success -> SuccessState(result.tier)
            is InvalidCode -> ErrorState3("Código no válido. Revísalo e inténtalo de nuevo.")
            is LifetimeLicense -> ErrorState3("Ya tienes una licencia de por vida.")
            is TooManyAttempts -> ErrorState3("Demasiados intentos. Espera un minuto.")
            is SessionExpired -> ErrorState3("Sesión caducada. Vuelve a iniciar sesión.")
            is NoConnection -> ErrorState3("Sin conexión. Verifica tu red e inténtalo de nuevo.")
        }
    }
}
