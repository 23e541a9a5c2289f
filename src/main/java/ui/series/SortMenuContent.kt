/*
 * Builds the body of a sort dropdown as a ColumnScope lambda with six SortMenuItem rows. Each row
 * shows as selected when sortOption holds its option. Clicking a row stores that option and then
 * sets menuExpanded to false, which closes the menu.
 */
package ui.series

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Returning a lambda lets the caller place the rows in its own column. sortOption.value is read
 * when the lambda runs, so each row's selected flag follows state changes.
 */
fun SortMenuContent(
    sortOption: MutableState<SortOption>,
    menuExpanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {

    SortMenuItem(Icons.Filled.Reorder, {
        sortOption.value = SortOption.DEFAULT
        // Without this write the menu would stay open after a pick. The same pair of writes
        // repeats in every row below.
        menuExpanded.value = false
    }, "Por defecto", sortOption.value == SortOption.DEFAULT)

    SortMenuItem(Icons.Filled.SortByAlpha, {
        sortOption.value = SortOption.NAME_ASC
        menuExpanded.value = false
    }, "Nombre (A–Z)", sortOption.value == SortOption.NAME_ASC)

    SortMenuItem(Icons.Filled.SortByAlpha, {
        sortOption.value = SortOption.NAME_DESC
        menuExpanded.value = false
    }, "Nombre (Z–A)", sortOption.value == SortOption.NAME_DESC)

    SortMenuItem(Icons.Filled.DateRange, {
        sortOption.value = SortOption.YEAR_DESC
        menuExpanded.value = false
    }, "Año (reciente)", sortOption.value == SortOption.YEAR_DESC)

    SortMenuItem(Icons.Filled.History, {
        sortOption.value = SortOption.YEAR_ASC
        menuExpanded.value = false
    }, "Año (más antiguo)", sortOption.value == SortOption.YEAR_ASC)

    SortMenuItem(Icons.Filled.Star, {
        sortOption.value = SortOption.RATING
        menuExpanded.value = false
    }, "Calificación", sortOption.value == SortOption.RATING)
}
