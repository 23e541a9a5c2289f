/*
 * Draws the body of the category picker sheet: a header, an optional pinned favorites row, then a
 * scrolling list of the remaining categories. The category whose id is "__favorites__" is pulled
 * out of the input and shown above the list, so it stays visible while the rest scroll. Selection
 * is matched by categoryId against selectedCategory, and the chosen row is tinted and marked with
 * a check icon. Tapping any row calls onSelect and then onDismiss, so one tap both picks and
 * closes. The scroll state comes from the caller, which can position the list before it is shown.
 */
package ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model2.LiveCategory

/**
 * Declared on ColumnScope so the pieces stack vertically and the favorites text can use weight;
 * listState must index only the non-favorites categories, matching the LazyColumn items.
 */
@Composable
internal fun ColumnScope.CategoryPickerSheetContent(
    categories: List<LiveCategory>,
    selectedCategory: LiveCategory?,
    onSelect: (LiveCategory) -> Unit,
    onDismiss: () -> Unit,
    listState: LazyListState
) {
    // Header
    Row(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header shows the title and then the category icon between two separate parenthesis
        // texts, all in the accent color.
        Text(
            text = "Seleccionar categoría",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = accentColor
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "(",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = accentColor
        )
        Icon(
            Icons.Filled.Category,
            contentDescription = null,
            tint = accentColor,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = ")",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = accentColor
        )
    }
    HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))

    // Favoritos
    val favorites = categories.find { it.categoryId == "__favorites__" }
    // The remaining categories keep their order; at most one favorites entry is pinned, because
    // find returns only the first match.
    val rest = categories.filterNot { it.categoryId == "__favorites__" }

    // When no favorites category is present, neither the pinned row nor its divider is drawn.
    if (favorites != null) {
        // A null selection matches nothing, so no row is highlighted.
        val isFav = favorites.categoryId == selectedCategory?.categoryId
        // The background is applied before clickable and padding, so the tint and the touch area
        // both cover the full padded width.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isFav) accentColor.copy(alpha = 0.12f) else Color.Transparent)
                .clickable { onSelect(favorites); onDismiss() }
                .padding(horizontal = 20.dp, vertical = 14.dp)
        ) {
            Icon(
                Icons.Filled.Favorite,
                contentDescription = null,
                tint = if (isFav) accentColor else MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1f makes the name fill the free space and pushes the check icon to the far
            // end.
            Text(
                text = favorites.name,
                fontSize = 15.sp,
                fontWeight = if (isFav) FontWeight.SemiBold else FontWeight.Normal,
                color = if (isFav) accentColor else MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f)
            )
            if (isFav) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    tint = accentColor,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))
    }

    // The list is capped at half of the available height, and the favorites row sits above it
    // outside the scroll.
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
    ) {
        // Category ids are used as keys, so they must be unique within the list.
        items(rest, key = { it.categoryId }) { category ->
            val isSelected = category.categoryId == selectedCategory?.categoryId
            // The selected row gets the accent color at 12% alpha, and every other row stays
            // transparent.
            val selectedModifier = Modifier
                .fillMaxWidth()
                .background(if (isSelected) accentColor.copy(alpha = 0.12f) else Color.Transparent)
            // The click runs onSelect before onDismiss, so the selection is delivered before the
            // sheet is closed.
            Row(
                modifier = selectedModifier
                    .clickable { onSelect(category); onDismiss() }
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = category.name,
                    fontSize = 15.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    color = if (isSelected) accentColor else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.weight(1f)
                )
                if (isSelected) {
                    Icon(
                        Icons.Filled.CheckCircle,
                        contentDescription = null,
                        tint = accentColor,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))
        }
        // The trailing 72 dp spacer leaves blank room below the last category.
        item { Spacer(modifier = Modifier.height(72.dp)) }
    }
}
