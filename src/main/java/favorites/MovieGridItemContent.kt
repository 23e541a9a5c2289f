/*
 * Draws one movie poster cell for a reorderable grid and is passed as the item content that
 * receives the reorder scope and a dragging flag. While the cell is dragged it scales up and gives
 * one long-press haptic pulse. Saved watch progress becomes the poster's progress bar. Taps and
 * move requests go back to the caller with this movie.
 */
package favorites

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import app.reorder.ReorderableItemScope
import model2.Movie
import model2.MovieProgress

private class MovieGridItemContent(
    private val progressMap: Map<String, MovieProgress>,
    private val movie: Movie,
    private val selected: Boolean,
    private val onClick: (Movie) -> Unit,
    private val onMove: (Movie) -> Unit
) : @Composable (ReorderableItemScope.(Boolean) -> Unit) {

        @Composable
        override fun invoke(scope: ReorderableItemScope, isDragging: Boolean) {
            val itemScale by animateFloatAsState(
                targetValue = if (isDragging) 1.12f else 1f,
                label = "scale"
            )
            val haptic = LocalHapticFeedback.current
            // Keyed on isDragging, so the haptic fires once each time a drag starts, not on every
            // recomposition.
            LaunchedEffect(isDragging) {
                if (isDragging) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            // Progress without a positive duration is ignored unless it is completed, so an entry
            // with durationMs 0 shows no bar at all.
            val progress = progressMap[movie.id]?.takeIf { it.durationMs > 0 || it.isCompleted }
            // Completed entries always fill the bar with 1f, whatever fraction they store.
            val progressFraction = when {
                progress == null -> null
                progress.isCompleted -> 1f
                else -> progress.progressFraction
            }
            DeletablePosterCard(
                posterUrl = movie.posterUrl,
                name = movie.name,
                modifier = with(scope) {
                    // Long-press reorder detection is added only when the cell is not selected, so
                    // a cell in editing state cannot start a drag.
                    Modifier
                        .graphicsLayer { scaleX = itemScale; scaleY = itemScale }
                        .then(if (!selected) Modifier.detectReorderAfterLongPress(scope) else Modifier)
                },
                isEditing = selected,
                progressFraction = progressFraction,
                corner = 8.dp,
                onClick = { onClick(movie) },
                onLongClick = null,
                onMove = { onMove(movie) }
            )
        }
}
