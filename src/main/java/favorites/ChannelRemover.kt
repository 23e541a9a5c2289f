package favorites

import androidx.compose.runtime.State
import app.account.ChannelsViewModel
import model2.Channel

/**
 * Busca el canal con el id recibido en la lista actual y, si existe, lo pasa a
 * [ChannelsViewModel.toggleFavorite].
 */
class ChannelRemover(
    private val viewModel: ChannelsViewModel,
    private val channels: State<List<Channel>>,
    private val kind: Int
) : (String) -> Unit {
    /**
     * channels.value is read when the call happens, not at construction. An id absent from the
     * list does nothing.
     */
    override fun invoke(channelId: String) {
        if (kind == 0) {
            channels.value.find { it.id == channelId }?.let { viewModel.toggleFavorite(it) }
        } else {
            channels.value.find { it.id == channelId }?.let { viewModel.toggleFavorite(it) }
        }
    }
}
