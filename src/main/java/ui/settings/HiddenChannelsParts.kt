/*
 * Builds the pieces of the hidden-channels screen: a helper that scrolls the category rail to the
 * selection, LazyListScope extensions that fill the rail and the channel list, and the top bar.
 * Selection and visibility changes all go out through ChannelsViewModel and come back as state
 * (the selected category, ChannelVisibilityState), so these parts keep no state of their own
 * except the top bar's menu flag. Dragging depends on a ReorderableLazyListState that the caller
 * owns and passes to the channel list.
 */
package ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.ChannelVisibilityState
import app.account.ChannelsViewModel
import model2.Channel
import model2.LiveCategory
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/** Scrolls the category rail to the selected category. */
suspend fun scrollToSelected(railState: LazyListState, selected: LiveCategory?, categories: List<LiveCategory>) {
    // Categories are matched by id, not by object. When nothing matches, index is -1 and no scroll
    // happens; a null selection compares each id against null.
    val index = categories.indexOfFirst { it.categoryId == selected?.categoryId }
    // animateScrollToItem suspends until the animation ends, so this must run from a coroutine.
    if (index >= 0) railState.animateScrollToItem(index)
}

/** The category rail of the hidden-channels screen: one chip per category. */
fun LazyListScope.ComposableContent(categories: List<LiveCategory>, viewModel: ChannelsViewModel, selected: LiveCategory?) {
    // A chip is selected when its id equals the selection's id, so a different LiveCategory
    // instance with the same id still shows as selected. A tap only calls selectCategory; the
    // highlight moves when the new selection comes back in.
    items(categories, key = { it.categoryId }) { category ->
        FilterChip(
            selected = category.categoryId == selected?.categoryId,
            onClick = { viewModel.selectCategory(category) },
            label = { Text(category.name) },
            modifier = Modifier.padding(horizontal = 4.dp),
        )
    }
}

/** The channels of the selected category, each with its visibility switch; dragged by the handle in reorder mode. */
fun LazyListScope.VideoScreenLambda(
    state: ChannelVisibilityState,
    reorderState: ReorderableLazyListState,
    viewModel: ChannelsViewModel,
    reorderMode: Boolean,
) {
    // The lazy item key and the ReorderableItem key are both channel.id. The reorderable library
    // needs them to match to find the row being dragged.
    items(state.channels, key = { it.channel.id }) { item ->
        ReorderableItem(reorderState, key = item.channel.id) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // The handle exists only in reorder mode, and draggableHandle comes from the
                // ReorderableItem scope, so drags can start only from this icon.
                if (reorderMode) Icon(Icons.Default.DragHandle, "Arrastrar", Modifier.draggableHandle().padding(end = 8.dp))
                Text(item.channel.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // The switch shows item.isVisible from the state and sends changes to the view
                // model; it flips only after new state arrives.
                Switch(checked = item.isVisible, onCheckedChange = { viewModel.setChannelVisible(item.channel, it) })
            }
        }
    }
}

/** Top bar of the hidden-channels screen: back, the category picker and a menu (sort, hide all). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HideBarsContent(
    channel: Channel?,
    isOutCategory: Boolean,
    isFavorite: Boolean,
    onFavoriteClicked: () -> Unit,
    onNavigateBack: () -> Unit,
    onHideBarsWithTimeout: (Boolean) -> Unit,
    onReorderClick: () -> Unit,
    onDeleteAllClick: () -> Unit,
    onChannelsClick: () -> Unit,
) {
    // Each menu item sets this back to false before running its callback, so the menu never stays
    // open over the action's result.
    var menu by remember { mutableStateOf(false) }
    // The title falls back to "Canales ocultos" while no channel is passed in.
    TopAppBar(
        title = { Text(channel?.name ?: "Canales ocultos", fontWeight = FontWeight.Bold) },
        navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver") } },
        actions = {
            IconButton(onClick = onChannelsClick) { Icon(Icons.Default.Category, "Categorías") }
            Box {
                IconButton(onClick = { menu = true }) { Icon(Icons.Default.MoreVert, "Más opciones") }
                DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                    DropdownMenuItem(text = { Text("Ordenar") }, onClick = { menu = false; onReorderClick() })
                    DropdownMenuItem(text = { Text("Ocultar todos") }, onClick = { menu = false; onDeleteAllClick() })
                }
            }
        },
    )
}
