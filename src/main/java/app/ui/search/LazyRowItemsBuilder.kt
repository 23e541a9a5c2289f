/*
 * Fills a LazyListScope with one item per result: kind 0 takes uiState.movies, and any other kind
 * takes uiState.series. For each list it builds a LazyItemContent with the matching kind and
 * registers it through items, together with a key adapter and a content-type lambda. The count,
 * keys and cards all read the same list instance.
 */
package app.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.player.IndexedItemAdapter
import model2.Movie
import app.account.SearchResults

/**
 * `items` builder lambdas for the movie ([SearchSectionRow]) and series
 * ([SearchHistoryRow]) rows.
 */
internal class LazyRowItemsBuilder(
    private val uiState: SearchResults,
    private val selectedIds: HashSet<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        arg as LazyListScope
        when (kind) {
            0 -> {
                val items = uiState.movies
                val content = LazyItemContent(
                    items,
                    selectedIds,
                    keyboardController,
                    onSubmit,
                    onItemClick,
                    0,
                )
                // The key adapter is given a lambda that reads each Movie's id. The content-type
                // lambda returns null for every index, so all cards share one content type.
                arg.items(
                    count = items.size,
                    key = IndexedItemAdapter(
                        { movie: Any? -> (movie as Movie).id },
                        items,
                        8,
                    ),
                    contentType = IndexedItemLambda(items, 1),
                    itemContent = { index -> with(content) { invoke(index) } },
                )
            }
            else -> {
                val items = uiState.series
                val content = LazyItemContent(
                    items,
                    selectedIds,
                    keyboardController,
                    onSubmit,
                    onItemClick,
                    1,
                )
                // The series list is wired the same way, with SearchMappers(0) supplying each
                // Series id as the key.
                arg.items(
                    count = items.size,
                    key = IndexedItemAdapter(
                        SearchMappers(0),
                        items,
                        9,
                    ),
                    contentType = IndexedItemLambda(items, 2),
                    itemContent = { index -> with(content) { invoke(index) } },
                )
            }
        }
    }
}
