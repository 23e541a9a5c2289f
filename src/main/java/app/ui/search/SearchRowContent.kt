/*
 * Shows a horizontal LazyRow with 16dp side padding and 12dp gaps. Its items come from an
 * ItemsBuilderLambda given the search results, keyboard controller, search text,
 * ChannelsViewModel2 and click callback.
 */
package app.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import ui.channels.ItemsBuilderLambda
import app.account.ChannelsViewModel2
import app.account.SearchResults

/**
 * Composable lambda that shows a horizontal [LazyRow] on the search screen.
 */
internal class SearchRowContent(
    private val uiState: SearchResults,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchText: State<String>,
    private val filters: ChannelsViewModel2,
    private val onClick: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(uiState, keyboardController, searchText, filters, onClick) {
                ItemsBuilderLambda(
                    uiState,
                    keyboardController,
                    searchText,
                    filters,
                    onClick,
                )
            },
        )
    }
}
