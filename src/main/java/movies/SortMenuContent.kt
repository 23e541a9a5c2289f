/*
 * Fills a dropdown column with six sort choices. Each SortMenuItem is marked selected by comparing
 * the shared sortOrder state with one SortOrder value. Its click handler is a SeriesFilterState
 * holding both caller-owned states and an index from 0 to 5. The items are listed in index order,
 * so each handler's index matches its position in the menu.
 */
package movies

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SortMenuContent(
    val sortOrder: MutableState<SortOrder>,
    val expanded: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Each handler is remembered with sortOrder as its only key, so passing a different
        // expanded state alone does not rebuild it, and the cached handler keeps the expanded
        // state it was built with.
        SortMenuItem(
            icon = Icons.Default.Reorder,
            onClick = remember(this.sortOrder) { SeriesFilterState(this.sortOrder, this.expanded, 0) },
            text = "Por defecto",
            isSelected = this.sortOrder.value == SortOrder.DEFAULT,
        )
        // The two name entries share the SortByAlpha icon and differ only in their text, index and
        // SortOrder value.
        SortMenuItem(
            icon = Icons.Default.SortByAlpha,
            onClick = remember(this.sortOrder) { SeriesFilterState(this.sortOrder, this.expanded, 1) },
            text = "Nombre (A–Z)",
            isSelected = this.sortOrder.value == SortOrder.NAME_ASC,
        )
        SortMenuItem(
            icon = Icons.Default.SortByAlpha,
            onClick = remember(this.sortOrder) { SeriesFilterState(this.sortOrder, this.expanded, 2) },
            text = "Nombre (Z–A)",
            isSelected = this.sortOrder.value == SortOrder.NAME_DESC,
        )
        SortMenuItem(
            icon = Icons.Default.DateRange,
            onClick = remember(this.sortOrder) { SeriesFilterState(this.sortOrder, this.expanded, 3) },
            text = "Año (reciente)",
            isSelected = this.sortOrder.value == SortOrder.YEAR_DESC,
        )
        SortMenuItem(
            icon = Icons.Default.History,
            onClick = remember(this.sortOrder) { SeriesFilterState(this.sortOrder, this.expanded, 4) },
            text = "Año (más antiguo)",
            isSelected = this.sortOrder.value == SortOrder.YEAR_ASC,
        )
        SortMenuItem(
            icon = Icons.Default.Star,
            onClick = remember(this.sortOrder) { SeriesFilterState(this.sortOrder, this.expanded, 5) },
            text = "Calificación",
            isSelected = this.sortOrder.value == SortOrder.RATING,
        )
    }
}
