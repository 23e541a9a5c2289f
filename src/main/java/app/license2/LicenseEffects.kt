/*
 * Both functions return lambdas instead of acting themselves: the first is a suspend block for a
 * launched effect, the second a plain click handler. The effect only does something when the
 * redeem state is SuccessState.
 */
package app.license2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.ActivationResult
import app.account.IdleState
import app.account.LicenseViewModel
import app.account.SuccessState
import kotlinx.coroutines.CoroutineScope

/** Closes the redeem dialog and resets the load state once a code was redeemed. */
fun LicenseStateEffect(
    viewModel: LicenseViewModel,
    uiState: State<ActivationResult>,
    inputState: MutableState<Any>,
): suspend CoroutineScope.() -> Unit = {
    if (uiState.value is SuccessState) {
        // inputState is typed Any, so it takes the Boolean false that hides the dialog; loadState
        // is then reset to IdleState, ready for another redeem.
        inputState.value = false
        viewModel.loadState.value = IdleState
    }
}

/** Click action of the block screen's check button: asks the server for the licence again. */
fun CastStatusEffect(viewModel: LicenseViewModel, kind: Int): () -> Unit = { viewModel.refreshLicense() }
