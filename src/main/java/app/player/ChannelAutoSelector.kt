/*
 * Chooses a category to select when isEnabled is false and isPlaying is true: the stored selection
 * if there is one, otherwise the first non-favorites category, which is passed to the view model.
 */
package app.player

import androidx.compose.runtime.MutableState
import app.account.ChannelsViewModel2
import model2.LiveCategory

class ChannelAutoSelector(
    private val isEnabled: Boolean,
    private val isPlaying: Boolean,
    private val channels: List<LiveCategory>,
    private val selector: ChannelsViewModel2,
    private val selectedChannel: MutableState<LiveCategory?>
) {
    fun run() {
        if (!this.isEnabled && this.isPlaying) {
            var nextChannel = this.selectedChannel.value
            if (nextChannel == null) {
                // Skips the "__favorites__" entry; if no other category exists, nothing is
                // selected.
                nextChannel = this.channels.firstOrNull { it.categoryId != "__favorites__" }
            }
            if (nextChannel != null) {
                this.selector.selectCategory(nextChannel)
            }
        }
    }
}
