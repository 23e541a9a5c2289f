/*
 * Shows category selection in a fully expanded modal bottom sheet. On first composition it scrolls
 * the list to the currently selected category and then hands the drawing to
 * CategoryPickerSheetContent.
 */
package ui.channels

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import model2.LiveCategory

/**
 * This accent color is shared with CategoryPickerSheetContent for the title, the selected text,
 * the icons and the row tint.
 */
internal val accentColor = Color(0xFF00C8A0)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryPickerSheet(
    categories: List<LiveCategory>,
    selectedCategory: LiveCategory?,
    onSelect: (LiveCategory) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val listState = rememberLazyListState()

    // Keyed on Unit, the effect runs once per sheet composition, so later changes to
    // selectedCategory do not scroll again.
    LaunchedEffect(Unit) {
        if (selectedCategory != null) {
            val targetList = categories.filterNot { it.categoryId == "__favorites__" }
            // Indexing the list without favorites matches the LazyColumn positions; for [fav, A,
            // B, C] with C selected, idx is 2.
            val idx = targetList.indexOf(selectedCategory)
            // No scroll happens when idx is -1 (not found, or favorites selected) or 0, which is
            // already the top.
            if (idx > 0) listState.scrollToItem(idx)
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        scrimColor = Color.Transparent
    ) {
        CategoryPickerSheetContent(
            categories = categories,
            selectedCategory = selectedCategory,
            onSelect = onSelect,
            onDismiss = onDismiss,
            listState = listState
        )
    }
}
