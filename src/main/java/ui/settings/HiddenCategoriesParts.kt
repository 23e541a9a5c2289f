/*
 * Adds the rows of the category management list to a LazyListScope. It turns the loaded categories
 * and the set of hidden ids into CategoryItem values, then hands each row to CategoryListItems,
 * which draws it. Taps, toggles and moves are reported by list index.
 */
package ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import app.account.CategoriesLoadingState
import app.account.CategoryItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One row per category of a loaded list, visible unless its id is hidden. Outside edit mode the
 * switch shows or hides it; in edit mode it is dragged by its handle or moved to the top.
 */
fun LazyListScope.reorderableCategoryItems(
    result: CategoriesLoadingState.Loaded,
    reorderState: ReorderableLazyListState,
    excludeTv: Boolean,
    onItemClick: (Int) -> Unit,
    onToggle: (Int) -> Unit,
    editing: Boolean,
    onMove: (Int, Int) -> Unit,
) {
    // Visibility is rebuilt on every call from the hidden set, and order follows
    // result.categories. For example, hidden {"5"} marks category "5" invisible and every other
    // category visible.
    val items = result.categories.map { CategoryItem(it, it.categoryId !in result.hidden) }
    // Keyed by categoryId so rows keep their identity while dragged. Move-to-top always reports
    // onMove(index, 0).
    itemsIndexed(items, key = { _, item -> item.category.categoryId }) { index, _ ->
        Box(Modifier.clickable { onItemClick(index) }) {
            CategoryListItems(
                index = index,
                categories = items,
                reorderState = reorderState,
                editing = editing,
                onMove = { onMove(index, 0) },
                onToggleAll = { onToggle(index) },
            )
        }
    }
}
