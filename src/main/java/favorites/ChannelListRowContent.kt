/*
 * Holds one channel with the row's flags and callbacks, and draws the row when invoked as a
 * composable from inside a reorderable list item. The caller passes the item scope, which the drag
 * handle needs, and the current selected id, which is compared with the channel's id to style the
 * row. The handlers for the row click, the move-up button and the delete button each wrap a given
 * callback together with the channel, and remember rebuilds them only when their inputs change.
 */
package favorites

import ui.channels.ConditionalCallbackAction
import ui.channels.InvokeCallbackAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.tabs.clipRounded
import coil.compose.AsyncImage
import model2.Channel
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Fila de un canal en la lista reordenable: asa de arrastre opcional, logo,
 * nombre (resaltado si es el canal seleccionado) y botones opcionales, seguida
 * de un separador.
 */
class ChannelListRowContent(
    private val channel: Channel,
    private val selectedId: String,
    private val showRemove: Boolean,
    private val onSelect: (String) -> Unit,
    private val showDragHandle: Boolean,
    private val onMoveUp: (String) -> Unit,
    private val onRemove: (String) -> Unit
) {
    /**
     * Must run inside a ReorderableItem content block, because the scope argument is what makes
     * the drag handle modifier available.
     */
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        // Drives the background tint, text colour and font weight; when the channel id equals
        // selectedId, the row gets the accent colour at 12% alpha, accent-coloured text and
        // SemiBold.
        val isSelected = channel.id == selectedId
        // Keyed on showRemove, onSelect and channel, so the same handler object survives
        // recompositions until one of them changes.
        val onRowClick = remember(showRemove, onSelect, channel) {
            ConditionalCallbackAction(showRemove, onSelect, channel, 2)
        }
        // Background and clickable come before padding, so the tint and the touch area cover the
        // whole row, including its insets.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isSelected) accentColor.copy(alpha = 0.12f) else Color.Transparent)
                .clickable(onClick = onRowClick)
                .padding(start = 12.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showDragHandle) {
                // draggableHandle can only be reached through the item scope, and dragging starts
                // from this icon rather than from the whole row.
                Icon(
                    Icons.Default.DragHandle,
                    "Arrastrar",
                    with(scope) { Modifier.size(36.dp).draggableHandle() },
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.width(8.dp))
            }
            // Fit keeps the whole logo inside the 56dp rounded box, and the faint white fill shows
            // around logos that do not fill it.
            AsyncImage(
                model = channel.logoUrl,
                contentDescription = channel.name,
                modifier = Modifier
                    .size(56.dp)
                    .clipRounded(8)
                    .background(Color.White.copy(alpha = 0.07f)),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the name all the width that is left, which keeps the trailing
            // buttons at the end; long names are cut to one line with an ellipsis.
            Text(
                channel.name,
                modifier = Modifier.weight(1f),
                color = if (isSelected) accentColor else Color.White,
                fontSize = 15.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This button appears only in the same mode as the drag handle.
            if (showDragHandle) {
                val onMoveUpClick = remember(onMoveUp, channel) {
                    InvokeCallbackAction(onMoveUp, channel, 3)
                }
                IconButton(onClick = onMoveUpClick) {
                    Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                }
            }
            if (showRemove) {
                val onRemoveClick = remember(onRemove, channel) {
                    InvokeCallbackAction(onRemove, channel, 4)
                }
                IconButton(onClick = onRemoveClick) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
        // Drawn after the Row rather than inside it, so it is neither tinted nor clickable.
        HorizontalDivider(color = Color.White.copy(alpha = 0.06f))
    }
}
