/*
 * Shows movie results as a LazyRow with 16dp side padding and 10dp gaps, filled by a
 * LazyRowItemsBuilder of kind 0, which reads uiState.movies. Unlike the series row, this class is
 * public.
 */
package app.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.account.SearchResults

/**
 * Composable lambda that shows the horizontal [LazyRow] of movie results.
 */
class SearchSectionRow(
    private val uiState: SearchResults,
    private val selectedIds: HashSet<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = remember(uiState, selectedIds, keyboardController, onSubmit, onItemClick) {
                LazyRowItemsBuilder(
                    uiState,
                    selectedIds,
                    keyboardController,
                    onSubmit,
                    onItemClick,
                    0,
                )
            },
        )
    }
}
