/*
 * Builds a provider config from the edit form's strings, stores it, puts it into the view model's
 * success state and then closes the editor.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import app.account.AccountViewModel
import app.account.RefreshSuccess
import model2.ProviderConfig
import model2.SourceType

/** Saves the edited provider form and closes the editor. */
class SourceFormSubmit(
    @JvmField val viewModel: AccountViewModel,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val dialogVisible: MutableState<Boolean>
) : Function5<String, String, String, String, String, Unit> {
    /**
     * The arguments arrive as url, username, password, epgUrl and name, so callers must pass the
     * form fields in that order.
     */
    override fun invoke(
        url: String,
        username: String,
        password: String,
        epgUrl: String,
        name: String
    ) {
        val current = viewModel.uiState.value
        // In any other state nothing is saved, but the closing steps below still run.
        if (current is RefreshSuccess) {
            val trimUser = username.trim()
            val trimPass = password.trim()
            // trimEnd drops every trailing slash, so "a/b//" becomes "a/b".
            val trimUrl = url.trim().trimEnd('/')
            val trimEpg = epgUrl.trim()
            val trimName = name.trim()
            // Without credentials the source is a plain M3U playlist.
            val sourceType =
                if (trimUser.isBlank() && trimPass.isBlank())
                    // Credentials are trimmed first, so whitespace-only ones count as missing, and
                    // one non-blank credential is enough for XTREAM.
                    SourceType.M3U
                else SourceType.XTREAM
            val newConfig = ProviderConfig(
                baseUrl = trimUrl,
                username = trimUser,
                password = trimPass,
                epgUrl = trimEpg,
                name = trimName,
                sourceType = sourceType
            )
            viewModel.providerRepository.saveConfig(newConfig)
            viewModel.uiState.value = current.copy(providerConfig = newConfig)
        }
        onDismiss()
        dialogVisible.value = false
    }
}
