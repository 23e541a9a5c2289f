/*
 * Renders one row of a reorderable favourites list: an optional drag handle, a poster card with
 * watch progress, the title and details, and an optional delete button. An instance is used as the
 * item content, receiving the reorder scope and a dragging flag. Tapping the row reports the movie
 * through onToggle. Tapping or long-pressing the poster instead changes an edit flag kept locally
 * for this row. showDragHandle switches the handle and the delete button on and off together.
 */
package favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reorder.ReorderableItemScope
import model2.Movie
import model2.MovieProgress

private class MovieListItemContent(
    private val isEditing: Boolean,
    private val onToggle: (Movie) -> Unit,
    private val movie: Movie,
    private val showDragHandle: Boolean,
    private val progressMap: Map<String, MovieProgress>,
    private val onMove: (Movie) -> Unit,
    private val onDelete: (Movie) -> Unit
) : @Composable (ReorderableItemScope.(Boolean) -> Unit) {

        @Composable
        override fun invoke(scope: ReorderableItemScope, isDragging: Boolean) {
            // Edit flag for this row only, remembered across recompositions; it matters only while
            // the list-wide isEditing is false.
            var showEdit by remember { mutableStateOf(false) }
            val haptic = LocalHapticFeedback.current
            // The whole row is clickable, but the poster card takes its own clicks, so taps on the
            // poster change the edit flag instead of calling onToggle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onToggle(movie) }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here the handle uses detectReorder, so a drag starts from the handle itself
                // rather than after a long press on the poster as in the grid cell.
                if (showDragHandle) {
                    Icon(
                        imageVector = Icons.Default.DragHandle,
                        contentDescription = "Arrastrar",
                        modifier = with(scope) {
                            Modifier
                                .size(36.dp)
                                .detectReorder(scope)
                        },
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // Uses the same rule as the grid cell: progress without a positive duration is
                // dropped unless completed, and completed entries show 1f.
                val progress = progressMap[movie.id]?.takeIf { it.durationMs > 0 || it.isCompleted }
                val progressFraction = when {
                    progress == null -> null
                    progress.isCompleted -> 1f
                    else -> progress.progressFraction
                }
                // List-wide isEditing forces the editing look; otherwise the local flag decides. A
                // tap flips the flag. A long press only sets it to true, with haptic feedback, and
                // only outside list-wide editing.
                DeletablePosterCard(
                    posterUrl = movie.posterUrl,
                    name = movie.name,
                    modifier = Modifier.width(96.dp),
                    isEditing = if (isEditing) true else showEdit,
                    progressFraction = progressFraction,
                    corner = 8.dp,
                    onClick = { showEdit = !showEdit },
                    onLongClick = {
                        if (!isEditing) {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            showEdit = true
                        }
                    },
                    onMove = { onMove(movie) }
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The text column takes the width left after the 96 dp poster and the spacers, so
                // long titles stop at two lines with an ellipsis.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = movie.name,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A blank year is left out entirely, and so is a null or blank overview, so
                    // neither leaves an empty line.
                    movie.year.takeIf { it.isNotBlank() }?.let { year ->
                        Text("Estreno: $year", color = SubtitleTextColor, fontSize = 13.sp)
                    }
                    movie.overview?.takeIf { it.isNotBlank() }?.let { overview ->
                        Text(
                            overview,
                            color = SubtitleTextColor,
                            fontSize = 12.sp,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Deletion is offered only together with the drag handle and passes the movie to
                // the caller's onDelete.
                if (showDragHandle) {
                    IconButton(onClick = { onDelete(movie) }) {
                        Icon(Icons.Default.Delete, contentDescription = "Eliminar de favoritos")
                    }
                }
            }
        }
}
