/*
 * Runs a licence action chosen by kind. Kinds 0 and 1 clear the dialog flag and reset the load
 * state to idle, while any other kind checks the typed code and starts a redemption job.
 */
package app.license2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.account.ErrorState3
import app.account.IdleState
import app.account.LicenseCodeJob
import app.account.LicenseViewModel
import app.account.LoadingState
import kotlinx.coroutines.launch

class LicenseActions(private val viewModel: LicenseViewModel, private val inputState: MutableState<Any>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                inputState.value = false
                viewModel.loadState.value = IdleState
            }
            1 -> {
                inputState.value = false
                viewModel.loadState.value = IdleState
            }
            else -> {
                // Kinds other than 0 and 1 need a String in inputState, or the cast throws. After
                // trimming, a 6-character code fails and an 8-character code passes.
                var trim = (inputState.value as String).trim()
                if (trim.length < 8) {
                    viewModel.loadState.value = ErrorState3("Introduce el código completo (LVC-XXXX-XXXX-XXXX).")
                } else if (viewModel.loadState.value !is LoadingState) {
                    // This is set before launching, so a repeat tap fails the LoadingState check
                    // above and cannot start a second job.
                    viewModel.loadState.value = LoadingState
                    viewModel.viewModelScope.launch { LicenseCodeJob(viewModel, trim).run() }
                }
            }
        }
    }
}
