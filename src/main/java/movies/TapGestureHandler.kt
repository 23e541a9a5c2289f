/*
 * Listens for taps in a pointer input scope and passes each one to a KeyboardActionHandler built
 * around onTap.
 */
package movies

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.login.KeyboardActionHandler

suspend fun PointerInputScope.TapGestureHandler(onTap: () -> Unit) {
    detectTapGestures(onTap = KeyboardActionHandler(2, onTap))
}
