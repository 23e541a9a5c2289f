/*
 * Handles a pick from the channel-type menu by its index into ChannelType.entries. It either
 * stores that index and closes the menu, or flags the restriction notice.
 */
package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ui.settings.ChannelType

class ChannelTypeSelection(
    private val restricted: Boolean,
    private val showRestriction: MutableState<Boolean>,
    private val selectedIndex: MutableIntState,
    private val expanded: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside ChannelType.entries throws here.
        val type = ChannelType.entries[index]
        // While restricted, only TV may be picked; anything else shows the restriction instead
        if (restricted && type != ChannelType.TV) {
            showRestriction.value = true
        } else {
            selectedIndex.intValue = index
            expanded.value = false
        }
    }
}
