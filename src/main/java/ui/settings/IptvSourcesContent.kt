/*
 * Renders the IPTV sources screen body by switching on the account state: a centered spinner while
 * sources load, an error message with an add-source button when no provider exists, and the source
 * list with its dialogs after a successful refresh. Four shared MutableState flags decide which
 * dialog or sheet is open. Buttons set a flag to true, and each dialog's dismiss or confirm sets
 * its own flag back to false.
 */
package ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.AccountState
import app.account.AccountViewModel
import app.account.NoProviderError
import app.account.RefreshSuccess
import app.account.SourcesLoadingState
import app.scheduling.DispatchThunk
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Body of the IPTV sources screen, chosen by the current account state. */
class IptvSourcesContent(
    @JvmField val viewModel: AccountViewModel,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onSaved: () -> Unit,
    @JvmField val uiState: State<AccountState>,
    @JvmField val showSourceDialog: MutableState<Boolean>,
    @JvmField val showDeleteConfirm: MutableState<Boolean>,
    @JvmField val showInfoDialog: MutableState<Boolean>,
    @JvmField val showEditDialog: MutableState<Boolean>
) {
    /**
     * Reading uiState.value during composition makes a view model state change recompose this body
     * with the matching branch.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // "Añadir" saves the source, calls onSaved and closes the add sheet, as the edit sheet's save does.
        val addSource = { name: String, url: String, user: String, password: String ->
            viewModel.addSource(name, url, user, password); onSaved(); showInfoDialog.value = false
        }
        when (val state = uiState.value) {
            is SourcesLoadingState -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }

            is NoProviderError -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "No hay proveedor configurado.",
                        color = MaterialTheme.colorScheme.error
                    )
                    // Without a source the add sheet is where one is given.
                    TextButton({ showInfoDialog.value = true }, Modifier.padding(top = 48.dp), content = ButtonStrings.addSourceButtonContent)
                }
                // The add sheet stays up while showInfoDialog is true. It closes through its
                // dismiss callback or through addSource, which clears the same flag.
                if (showInfoDialog.value) {
                    AddProviderSheet({ showInfoDialog.value = false }, addSource)
                }
            }

            is RefreshSuccess -> {
                // A same-named overload draws the list. Its refresh action dispatches through
                // DispatchThunk, its delete action sets showSourceDialog, and its add action sets
                // showDeleteConfirm, which shows the alert below.
                IptvSourcesContent(
                    uiState = state,
                    onRefreshClick = { DispatchThunk(viewModel, 26)() },
                    modifier = Modifier.padding(innerPadding),
                    onDeleteClick = { showSourceDialog.value = true },
                    onAddSourceClick = { showDeleteConfirm.value = true }
                )
                // The progress dialog shows only while the state reports a refresh in progress,
                // with its progress value and current step text.
                if (state.isRefreshing) {
                    RefreshProgressDialog(
                        progress = state.refreshProgress,
                        message = state.refreshStep
                    )
                }

                val providerConfig = state.providerConfig
                // Because isBlank is used, a name made only of spaces also falls back to the
                // URL-derived name.
                if (showSourceDialog.value) {
                    // Without a configured name, one is derived from the base URL.
                    val providerName = if (providerConfig.name.isBlank()) {
                        providerNameFromUrl(providerConfig.baseUrl)
                    } else {
                        providerConfig.name
                    }
                    // Confirming hands onRetry and this dialog's own flag to CallbackStateAction,
                    // while dismissing only clears the flag.
                    DeleteConfirmationDialog(
                        itemName = providerName,
                        onDismiss = { showSourceDialog.value = false },
                        onConfirm = app.playback.subtitle.CallbackStateAction(
                            onRetry,
                            showSourceDialog,
                            6
                        )
                    )
                }

                // Both an outside-tap dismissal and the single button clear showDeleteConfirm. The
                // title and text come from shared composable lambdas.
                if (showDeleteConfirm.value) {
                    AlertDialog(
                        onDismissRequest = { showDeleteConfirm.value = false },
                        confirmButton = { TextButton(onClick = { showDeleteConfirm.value = false }, content = SettingsDismissButtonText.instance) },
                        title = ButtonStringsComposableSingletons.getLambda10(),
                        text = ButtonStringsComposableSingletons.getLambda11(),
                        containerColor = MaterialTheme.colorScheme.surface
                    )
                }

                if (showInfoDialog.value) {
                    AddProviderSheet({ showInfoDialog.value = false }, addSource)
                }

                // Editing starts from the config held in the current success state, and
                // SourceFormSubmit saves the form and clears showEditDialog.
                if (showEditDialog.value) {
                    val currentConfig = state.providerConfig
                    EditProviderSheet(
                        config = currentConfig,
                        onClose = { showEditDialog.value = false },
                        onSave = SourceFormSubmit(viewModel, onSaved, showEditDialog)
                    )
                }
            }

            else -> {
                // Any account state other than the three handled above throws during composition,
                // so a new state type needs its own branch here.
                throw IllegalStateException()
            }
        }
    }
}
