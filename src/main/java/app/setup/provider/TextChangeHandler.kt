/*
 * Text-field change callback: it stores the new input, clears the field's error message, then asks
 * the view model to reset its error, so any edit wipes stale errors.
 */
package app.setup.provider

import app.account.LoginViewModel
import androidx.compose.runtime.MutableState

class TextChangeHandler : (String) -> Unit {
    val variant: Int
    val owner: LoginViewModel
    val textState: MutableState<String?>
    val errorState: MutableState<String?>

    constructor(owner: LoginViewModel, textState: MutableState<String?>, errorState: MutableState<String?>, variant: Int) {
        this.variant = variant
        this.owner = owner
        this.textState = textState
        this.errorState = errorState
    }

    override fun invoke(input: String) {
        this.textState.value = input
        // This runs on every change, including an empty string, so clearing the field clears both
        // errors as well.
        this.errorState.value = null
        this.owner.resetError()
    }
}
