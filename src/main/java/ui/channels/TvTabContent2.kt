/*
 * Composes a column with two children: a LazyRow driven by a remembered item builder, then
 * ChannelsScreens.channelsContent weighted to fill the rest. Values read from the State holders
 * are copied into locals and passed down, so a change to any of them recomposes this column. The
 * builder and callbacks are wrapped in remember, so they keep their identity across recompositions
 * until one of their keys changes.
 */
package ui.channels

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.CategoryRepository
import app.account.ChannelsViewModel2
import model2.Channel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the TV tab's pull-to-refresh box: a horizontal row built from the channels,
 * followed by the channel list filling the remaining height.
 */
class TvTabContent2(
    val listState: LazyListState,
    val favoritesState: State<*>,
    val channels: List<Channel>,
    val filterState: State<*>,
    val favoritesViewModel: ChannelsViewModel2,
    val grid: LazyListState,
    val isFavoritesView: Boolean,
    val onChannelSelect: (Channel) -> Unit,
    val messageProvider: CoroutineScope,
    val reorderMode: MutableState<Boolean>,
    val tabUiState: State<CategoryRepository>,
    val channelsState: State<Channel?>,
    val selectedIds: State<Set<Int>>,
    val isSearching: MutableState<Boolean>,
    val isRefreshing: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
) {
    @Composable
    fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            // reorderMode is not a key, so while the four keys stay equal the remembered builder
            // keeps the MutableState it was first given.
            val itemsBuilder = remember(favoritesState, channels, filterState, favoritesViewModel) {
                ItemsBuilderLambda(channels, favoritesState, favoritesViewModel, filterState, reorderMode, 1)
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 8.dp),
                content = itemsBuilder,
            )
            // Reading each .value here subscribes this column to those states, and each read is
            // passed down as a plain value.
            val tabState = tabUiState.value
            val currentPlayingChannel = channelsState.value
            val set = selectedIds.value
            val isSearchingLocal = isSearching.value
            val tabLoading = isRefreshing.value
            val onChannelClick = remember(favoritesViewModel, onChannelSelect) {
                ChannelClickHandler(favoritesViewModel, onChannelSelect, 1)
            }
            // A bound method reference creates a new object each time it is evaluated, so
            // remembering it keeps one stable instance per view model.
            val onReorderFavorites = remember(favoritesViewModel) {
                favoritesViewModel::reorderFavorites
            }
            val onMoveFavoriteToTop = remember(favoritesViewModel) {
                favoritesViewModel::moveFavoriteToTop
            }
            // snackbarHostState is not a key, so the handler keeps the host it was created with
            // while the view model and scope stay the same.
            val onToggleFavorite = remember(favoritesViewModel, messageProvider) {
                FavoriteToggleHandler(favoritesViewModel, messageProvider, snackbarHostState, 1)
            }
            // With weight 1, the column measures the LazyRow first and gives this content all the
            // height that remains.
            val modifier3 = Modifier.weight(1.0f)
            ChannelsScreens.channelsContent(
                tabState,
                currentPlayingChannel,
                set,
                grid,
                isSearchingLocal,
                isFavoritesView,
                tabLoading,
                onChannelClick,
                onReorderFavorites,
                onMoveFavoriteToTop,
                onToggleFavorite,
                modifier3,
            )
        }
    }
}
