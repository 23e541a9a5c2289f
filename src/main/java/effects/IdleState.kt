/*
 * Acts as the cleanup result of a DisposableEffect. dispose runs once when the effect leaves or
 * restarts, and only kind 4 does anything.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult
import app.account.SearchViewModel

/** What a DisposableEffect undoes when it leaves the composition; [kind] picks the effect. */
class IdleState(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Other kinds do nothing. For kind 4, a target that is not a SearchViewModel throws
        // ClassCastException.
        when (kind) {
            // Leaving the search screen clears the typed query, so it opens empty next time.
            4 -> (target as SearchViewModel).query.value = ""
        }
    }
}
