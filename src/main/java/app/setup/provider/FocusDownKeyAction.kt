/*
 * Keyboard action that, when the IME action fires, moves focus one step down through the stored
 * FocusManager, so the field below gets focus.
 */
package app.setup.provider

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class FocusDownKeyAction : (KeyboardActionScope) -> Unit {
    val variant: Int
    val focusManager: FocusManager

    constructor(
        focusManager: FocusManager,
        variant: Int
    ) {
        this.variant = variant
        this.focusManager = focusManager
    }

    override fun invoke(scope: KeyboardActionScope) {
        val focusManager = this.focusManager
        focusManager.moveFocus(
            FocusDirection.Down
        )
    }

}
