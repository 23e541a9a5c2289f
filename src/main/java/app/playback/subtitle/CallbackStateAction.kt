/*
 * Wraps an untyped callback and a screen state in a no-argument click handler, casting both only
 * when it is invoked.
 */
package app.playback.subtitle

import androidx.compose.runtime.MutableState
import app.ui.tabs.MainTab

/**
 * A click that updates one screen state and calls its callback, chosen by kind: 7 marks the state
 * and opens the TV tab (Home's "Ver TV"); the others close the state, then call the callback.
 */
@Suppress("UNCHECKED_CAST")
class CallbackStateAction(
    private val callback: Function<Unit>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The casts are unchecked. Kind 7 needs a one-argument callback and any other kind a
        // no-argument one, or the click fails with ClassCastException.
        if (kind == 7) {
            (state as MutableState<Any?>).value = true
            (callback as (Any?) -> Unit)(MainTab.TV)
        } else {
            (state as MutableState<Any?>).value = false
            (callback as () -> Unit)()
        }
    }
}
