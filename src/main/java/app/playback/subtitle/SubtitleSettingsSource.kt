/*
 * A single (Any?) -> Unit callback whose behaviour is chosen by kind. Most kinds cast the argument
 * to one type and store it, so a wrong type throws ClassCastException. Kind 12 instead draws
 * content only while state holds true. Kind 13 sets state to false whatever Float it gets.
 */
package app.playback.subtitle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.player.ContentTab
import app.ui.catalog.WatchedTab
import app.ui.tabs.MainTab
import model2.Movie
import model2.Series
import java.util.Locale

class SubtitleSettingsSource(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
	override fun invoke(o: Any?) {
        when (kind) {
            1 -> { state.value = o as MainTab }
            2 -> { state.value = o as Movie }
            3 -> { state.value = o as Series }
            4 -> { state.value = o as Movie }
            5 -> { state.value = o as Series }
            6 -> { state.value = o as Movie }
            7 -> { state.value = o as Series }
            8 -> { state.value = o as String }
            9 -> { state.value = o as String }
            10 -> { state.value = o as WatchedTab }
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            11 -> { state.value = (o as String).uppercase(Locale.ROOT) }
            12 -> {
                val scope = o as ContentDrawScope
                // State must already hold a Boolean here or this cast throws.
                val visible = state.value as Boolean
                if (visible) scope.drawContent()
            }
            13 -> {
                // The cast still rejects a non-Float argument even though its value is not used.
                o as Float
                state.value = false
            }
            14 -> { state.value = o as ContentTab }
            0 -> { state.value = o as Boolean }
            else -> { state.value = o as String }
        }
    }
}
