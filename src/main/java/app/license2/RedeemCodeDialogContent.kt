/*
 * Builds the body of the redeem dialog: an instruction line, a single-line field bound to
 * codeInput, and an error line shown when redeemState holds an ActivationError. The field writes
 * straight into the caller's codeInput, and readOnly disables it. Both the field's error styling
 * and the message below come from the same type check on redeemState, so they always appear
 * together.
 */
package app.license2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.account.ErrorState3 as ActivationError
import app.account.ActivationResult as RedeemState
import app.ui.tabs.spacerHeight

@Composable
internal fun RedeemCodeDialogContent(
    readOnly: Boolean,
    codeInput: MutableState<String>,
    redeemState: State<RedeemState>
) {
    Column {
        Text(
            text = "Introduce el código de activación que recibiste al comprar tu licencia.",
            style = MaterialTheme.typography.bodyMedium
        )
        spacerHeight(16f, Modifier)
        // Each keystroke is written straight into codeInput. Character capitalization only asks
        // the keyboard for upper case and does not convert text that is typed or pasted.
        OutlinedTextField(
            value = codeInput.value,
            onValueChange = { codeInput.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !readOnly,
            placeholder = RedeemCodeLabel.placeholder,
            isError = redeemState.value is ActivationError,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
            singleLine = true
        )
        // The safe cast yields null for any other state, which hides both the spacer and the
        // message.
        val error = redeemState.value as? ActivationError
        if (error != null) {
            spacerHeight(8f, Modifier)
            Text(
                text = error.message,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error
            )
        }
    }
}
