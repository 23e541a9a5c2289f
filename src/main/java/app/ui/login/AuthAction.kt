/*
 * Packs four different UI callbacks into one no-argument function object, picking the behavior by
 * the integer kind and reading its three untyped slots and the boolean according to that kind.
 * Kind 0 checks the login fields and starts a session fetch, kind 1 gates a continue action on a
 * selection, kind 2 toggles a movie in a progress store, and any other kind calls either a plain
 * callback or an entry callback. The slots are cast on every call, so the caller must pass the
 * types each kind expects, or invoke throws ClassCastException.
 */
package app.ui.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.account.AuthResult
import app.account.AuthViewModel
import app.account.Error
import app.account.FetchSessionLambda
import app.account.ProgressViewModel
import app.library.MovieProgressStore2
import kotlinx.coroutines.launch
import model2.EpgEntry
import model2.Movie

class AuthAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flag: Boolean
) : Function0<Unit> {

    /**
     * Builds a kind 1 action, with the selection in the first slot, the dialog state in the
     * second, onContinue in the third and requireSelection as the flag.
     */
    constructor(
        requireSelection: Boolean,
        selection: Boolean?,
        onContinue: () -> Unit,
        dialogState: MutableState<Boolean>
    ) : this(1, selection, dialogState, onContinue, requireSelection)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // When the flag is false, kind 0 does nothing.
                if (flag) {
                    val email: String = (second as MutableState<String>).value.trim()
                    val password: String = (third as MutableState<String>).value
                    val viewModel: AuthViewModel = first as AuthViewModel
                    val user = email.trim()
                    // The password is trimmed too, so leading or trailing spaces are dropped
                    // before it is sent.
                    val pass = password.trim()
                    val stateFlow: kotlinx.coroutines.flow.MutableStateFlow<AuthResult> = viewModel.authStateMutable
                    // Blank checks run on the trimmed values, so a field holding only "  " sets
                    // the Error result and no fetch is launched.
                    if (user.isBlank() || pass.isBlank()) {
                        stateFlow.value = Error("Rellena todos los campos.")
                    } else {
                        // Loading is published right away, before the coroutine starts, so
                        // observers see it even before the fetch begins.
                        stateFlow.value = AuthResult.Loading
                        viewModel.viewModelScope.launch {
                            FetchSessionLambda(viewModel, user, pass).run()
                        }
                    }
                }
            }
            1 -> {
                val onContinue = third as () -> Unit
                if (flag) {
                    // When a selection is required and none was made, the dialog state is set to
                    // false instead of continuing.
                    if (first == null) {
                        (second as MutableState<Boolean>).value = false
                    } else {
                        onContinue()
                    }
                } else {
                    onContinue()
                }
            }
            2 -> {
                val store = first as MovieProgressStore2
                val id = (second as Movie).id
                // A true flag removes the movie; otherwise it is added and the progress view model
                // is notified with the same id.
                if (flag) {
                    store.remove(id)
                } else {
                    store.add(id)
                    (third as ProgressViewModel).onMovieAdded(id)
                }
            }
            else -> {
                // A true flag calls the first slot with no argument; otherwise the second slot
                // receives the entry held in the third.
                if (flag) {
                    (first as () -> Unit).invoke()
                } else {
                    (second as (EpgEntry) -> Unit).invoke(third as EpgEntry)
                }
            }
        }
    }
}
