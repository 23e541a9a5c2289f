/*
 * Handles the provider setup form. The screen's MutableStates arrive untyped and are cast to
 * strings here. Submit clears focus, reads and validates the fields, and writes each error state.
 * Only when no error is set does it launch the Xtream login or the M3U check on the view model's
 * scope.
 */
package base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.account.LoginViewModel
import app.account.login
import app.account.validateM3u
import kotlinx.coroutines.launch

/** The provider setup screen's mode switch and submit. */
object ProviderSetupActions {
    /** The mode state holds true while the M3U link mode is selected. */
    fun isM3uSelected(modeState: MutableState<*>): Boolean = modeState.value == true

    /**
     * Checks the fields the selected mode needs (an empty one gets its error and nothing is sent),
     * then validates and saves the source through the view model: Xtream login or M3U check.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitSetup(
        urlState: MutableState<*>,
        focusManager: FocusManager,
        viewModel: LoginViewModel,
        userState: MutableState<*>,
        passwordState: MutableState<*>,
        nameState: MutableState<*>,
        modeState: MutableState<*>,
        urlError: MutableState<*>,
        userError: MutableState<*>,
        passwordError: MutableState<*>,
        nameError: MutableState<*>,
    ) {
        // Focus is cleared first, which closes the keyboard before errors appear.
        focusManager.clearFocus()
        val m3u = isM3uSelected(modeState)
        val url = (urlState.value as String?).orEmpty().trim()
        val user = (userState.value as String?).orEmpty().trim()
        // The password is not trimmed, so any surrounding spaces are kept as part of it.
        val password = (passwordState.value as String?).orEmpty()
        val name = (nameState.value as String?).orEmpty().trim()
        (urlError as MutableState<String?>).value = if (url.isEmpty()) "Introduce la URL" else null
        (userError as MutableState<String?>).value = if (!m3u && user.isEmpty()) "Introduce el usuario" else null
        (passwordError as MutableState<String?>).value = if (!m3u && password.isEmpty()) "Introduce la contraseña" else null
        (nameError as MutableState<String?>).value = null
        // Returns without launching if any required field is empty, leaving its error visible.
        if (urlError.value != null || userError.value != null || passwordError.value != null) return
        // With the name left blank, an M3U source is saved as "TDT Channels" and an Xtream one as
        // "Mi IPTV".
        val profile = name.ifEmpty { if (m3u) "TDT Channels" else "Mi IPTV" }
        // Runs on viewModelScope, so the request is cancelled only when the view model is cleared,
        // not when the screen leaves.
        viewModel.viewModelScope.launch {
            if (m3u) viewModel.validateM3u(url, profile) else viewModel.login(url, user, password, profile)
        }
    }
}
