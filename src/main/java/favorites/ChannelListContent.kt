/*
 * Supplies the body of a lazy list as a callable object that emits one item per channel. It passes
 * its constructor values unchanged to ChannelListItem. Each item is keyed by channel id, so
 * Compose keeps an item's state with its channel when the list order changes.
 */
package favorites

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.library.SeriesRepository
import model2.Channel
import app.reorder.CategoryFilterState

/**
 * Content of the channel list: one keyed row per channel.
 */
class ChannelListContent(
    private val channels: List<Channel>,
    private val reorderState: CategoryFilterState,
    private val highlighted: Boolean,
    private val onMove: (Channel) -> Unit,
    private val animated: Boolean,
    private val itemStates: Map<String, FavoriteState>,
    private val expandedIds: Set<String>,
    private val onClick: (String) -> Unit,
    private val onLongPress: (String) -> Unit,
    private val theme: SeriesRepository
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys must be unique within a lazy list, so two channels sharing an id make the list
        // throw.
        scope.items(channels, key = { it.id }) { channel ->
            ChannelListItem(
                channel,
                reorderState,
                highlighted,
                onMove,
                animated,
                itemStates,
                expandedIds,
                onClick,
                onLongPress,
                theme
            )
        }
    }
}
