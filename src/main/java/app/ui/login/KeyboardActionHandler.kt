/*
 * Adapts a no-argument callback to a one-argument function, so the callback runs for any argument,
 * including keyboard scopes and offsets.
 */
package app.ui.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset

class KeyboardActionHandler(
    private val onAction: () -> Unit
) : (Any) -> Unit {
    override operator fun invoke(any: Any) {
        when {
            any is KeyboardActionScope -> onAction()
            any is Offset -> onAction()
            else -> onAction()
        }
    }
}
