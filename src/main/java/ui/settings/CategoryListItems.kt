/*
 * Draws one row of a reorderable category list inside a lazy list, taking the category at the
 * given index. The row sits in a ReorderableItem keyed by the category id, so the reorder state
 * can follow it while it moves. The editing flag picks the row's controls: a drag handle and a
 * menu button that passes the item to onMove, or a visibility switch that passes it to
 * onToggleAll.
 */
package ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import app.account.CategoryItem

// ============================================================================
// Item de categoría reordenable
// ============================================================================

@Composable
fun LazyItemScope.CategoryListItems(
    index: Int,
    categories: List<CategoryItem>,
    reorderState: ReorderableLazyListState,
    editing: Boolean,
    onMove: (CategoryItem) -> Unit,
    onToggleAll: (CategoryItem) -> Unit,
) {
    // The index must be inside categories, or the lookup throws IndexOutOfBoundsException.
    val cat = categories[index]; val c = cat.category
    // The library matches this key with the key the enclosing lazy items use, so both must come
    // from the same categoryId.
    ReorderableItem(reorderState, key = c.categoryId) {
        Column {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                if (editing) {
                    // Only this handle starts a drag, so rows can be reordered just while editing.
                    Icon(
                        Icons.Default.DragHandle, "Arrastrar",
                        Modifier.size(36.dp).draggableHandle(),
                        MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(Modifier.width(8.dp))
                }
                // The weight gives the name all the width that is left, which pushes the trailing
                // control to the row's end.
                Text(
                    text = c.name,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The switch ignores the new checked value and hands over the whole item, so the
                // caller decides the new visibility; the switch shows it through cat.visible.
                if (editing) IconButton(onClick = { onMove(cat) }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                else Switch(
                    checked = cat.visible,
                    onCheckedChange = { onToggleAll(cat) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = MaterialTheme.colorScheme.primary,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }
            // A half-transparent divider separates rows and is drawn in both modes.
            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        }
    }
}
