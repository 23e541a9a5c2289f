/*
 * Draws one series cell of a lazy grid whose items can be reordered by dragging. An instance holds
 * the series list, download progress, completed ids and callbacks, and its invoke operator is
 * called with the grid item scope and an index. Each call wraps the card in a reorderable item
 * keyed by series id, scales it up and vibrates while it is dragged, and turns the repository's
 * episode ids into a watched fraction shown as a progress line.
 */
package favorites

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.reorder.GridItemWrapper
import app.reorder.GridItemsState
import app.library.SeriesRepository
import model2.EpisodeProgress
import model2.Series
import modifiers.DragHandleModifier

class SeriesGridItems(
    private val list: List<Series>,
    private val gridItemsState: GridItemsState,
    private val downloadStates: Map<String, EpisodeProgress>,
    private val completedIds: Set<String>,
    private val reorderable: Boolean,
    private val onDragStart: (Series) -> Unit,
    private val onDragEnd: (Series) -> Unit,
    private val seriesRepository: SeriesRepository,
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // Throws if index is outside the list, so the grid's item count must match list.size.
        val item = list[index]

        GridItemWrapper.ReorderableItem(scope, gridItemsState, item.id) { isDragging ->
            val scale by animateFloatAsState(
                targetValue = if (isDragging) 1.12f else 1f,
                label = "scale",
            )
            val hapticFeedback = LocalHapticFeedback.current
            // Keyed on isDragging, so the effect restarts on each change and vibrates only on the
            // switch into dragging.
            LaunchedEffect(isDragging) {
                if (isDragging) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }

            // Episode ids are fetched again only when the series id or the downloadStates map
            // changes.
            val episodes = remember(item.id, downloadStates) {
                seriesRepository.getEpisodeIds(item.id)
            }
            val totalEpisodes = episodes.size
            val watchedEpisodes = remember(episodes, downloadStates) {
                episodes.count { downloadStates[it]?.isWatched == true }
            }
            // Completed series always show a full progress line.
            val isCompleted = item.id in completedIds
            // For example, 3 of 12 episodes watched gives 0.25, and a series with no episodes
            // stays at 0 rather than dividing by zero.
            val progress = when {
                isCompleted -> 1f
                totalEpisodes > 0 && watchedEpisodes > 0 -> watchedEpisodes.toFloat() / totalEpisodes
                else -> 0f
            }
            // Zero progress becomes null, so the card gets no line at all.
            val progressLine = progress.takeIf { it > 0f }

            SeriesItemCard(
                imageUrl = item.imageUrl,
                title = item.title,
                modifier = Modifier
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .then(if (reorderable) DragHandleModifier.dragHandle(this, Modifier) else Modifier),
                reorderable = reorderable,
                progressLine = progressLine,
                cornerRadius = 8.dp,
                onLongClick = { if (reorderable) onDragStart(item) },
                onDeleteClick = { onDragEnd(item) },
            )
        }
    }
}
