/*
 * Renders the channel list across the full box by passing repository data, the current selection,
 * favorite ids and the loading flag to channelsContent, with its callbacks wired to
 * ChannelsViewModel2. Playing a channel first records the selection in the view model, then
 * notifies the caller. Toggling a favorite updates the view model, then launches a snackbar in the
 * supplied scope. Because the State values are read during composition, any change to them
 * recomposes this content.
 */
package ui.channels

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.CategoryRepository
import app.account.ChannelsViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model2.Channel

@Composable
fun BoxScope.TvTabContent(
    listState: LazyListState,
    enabled: Boolean,
    viewModel: ChannelsViewModel2,
    onChannelClick: (Channel) -> Unit,
    scope: CoroutineScope,
    favoritesState: androidx.compose.runtime.State<CategoryRepository>,
    selectedChannelState: androidx.compose.runtime.State<Channel?>,
    channelsSet: androidx.compose.runtime.State<Set<String>>,
    isLoading: androidx.compose.runtime.MutableState<Boolean>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState
) {
    channelsContent(
        data = favoritesState.value,
        selectedChannel = selectedChannelState.value,
        favorites = channelsSet.value,
        listState = listState,
        isTv = false,
        enabled = enabled,
        isLoading = isLoading.value,
        onPlayChannel = { channel ->
            viewModel.selectChannel(channel)
            onChannelClick(channel)
        },
        onReorderFavorites = viewModel::reorderFavorites,
        onMoveFavoriteToTop = viewModel::moveFavoriteToTop,
        onToggleFavorite = { channel, isFavorite ->
            viewModel.toggleFavorite(channel)
            scope.launch {
                // The message uses the isFavorite flag passed by channelsContent, not a value read
                // back from the view model after the toggle.
                ShowFavoriteSnackbar(snackbarHostState, isFavorite)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
