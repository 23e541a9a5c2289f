/*
 * Handles picking a channel: it stores the channel's id in the shared selected state, calls
 * selectFavorites on the controller, then passes the channel to onSelect.
 */
package favorites

import androidx.compose.runtime.MutableState
import app.account.ChannelsViewModel2
import model2.Channel

private class SelectChannelAction(
    private val controller: ChannelsViewModel2,
    private val onSelect: (Channel) -> Unit,
    private val selectedState: MutableState<String?>
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        selectedState.value = channel.id
        controller.selectFavorites()
        onSelect(channel)
    }
}
