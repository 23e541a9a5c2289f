/*
 * Hosts the activation-code dialog. Typed text lives in a remembered state, and the view model's
 * load flow decides whether the dialog is busy. While busy, the submit button, the cancel button
 * and outside dismissal are all disabled.
 */
package app.util

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.account.LicenseViewModel
import app.account.LoadingState
import app.license2.LicenseActions
import app.license2.RedeemCodeButtonLabel
import app.license2.RedeemCodeDialogContent
import app.license2.RedeemCodeLabel

object MathUtils {
    /** Dialog to redeem an activation code; the submit runs [LicenseActions] with kind 2. */
    @Composable
    fun RedeemCodeDialog(viewModel: LicenseViewModel, onDismiss: () -> Unit) {
        val codeInput = remember { mutableStateOf("") }
        val redeemState = viewModel.loadStateFlow.collectAsState()
        // Any LoadingState value counts as busy, and every other state leaves the dialog usable.
        val loading = redeemState.value is LoadingState
        @Suppress("UNCHECKED_CAST")
        val submit = remember(viewModel) { LicenseActions(viewModel, codeInput as MutableState<Any>, 2) }
        AlertDialog(
            onDismissRequest = { if (!loading) onDismiss() },
            title = { Text("Canjear código") },
            text = { RedeemCodeDialogContent(loading, codeInput, redeemState) },
            confirmButton = { Button(onClick = submit, enabled = !loading) { RedeemCodeButtonLabel(loading) } },
            dismissButton = { TextButton(onClick = onDismiss, enabled = !loading, content = RedeemCodeLabel.lambda) },
        )
    }
}
