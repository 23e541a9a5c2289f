/*
 * Supplies the rows of a lazy list as a callable object: when invoked on a LazyListScope it reads
 * the loaded channels and emits one ChannelListItem per channel. Every row gets the same filter,
 * selection, favorites, mode flags and click callbacks.
 */
package ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.account.CategoryRepository
import app.account.ChannelsSuccess
import app.reorder.CategoryFilterState
import model2.Channel

/**
 * Contenido de la LazyColumn: una fila por cada elemento de la lista cargada.
 */
class CategoryListContent(
    private val catRepo: CategoryRepository,
    private val filterState: CategoryFilterState,
    private val selectedChannel: Channel?,
    private val favoriteIds: Set<String>,
    private val reorderMode: Boolean,
    private val compactMode: Boolean,
    private val onChannelClick: (Channel) -> Unit,
    private val onChannelLongClick: (Channel) -> Unit,
    private val onFavoriteToggle: (Channel, Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The unchecked cast requires the repository to be a ChannelsSuccess when invoked; any
        // other CategoryRepository throws ClassCastException.
        val channels = (catRepo as ChannelsSuccess).channels

        // Channel ids become item keys, so they must be unique; Compose rejects duplicate keys,
        // and stable keys keep row state when channels move.
        scope.items(channels, key = { it.id }) { channel ->
            ChannelListItem(
                channel = channel,
                filterState = filterState,
                selectedChannel = selectedChannel,
                favoriteIds = favoriteIds,
                reorderMode = reorderMode,
                compactMode = compactMode,
                onChannelClick = onChannelClick,
                onChannelLongClick = onChannelLongClick,
                onFavoriteToggle = onFavoriteToggle,
            )
        }
    }
}
