package app.ui.genres

import androidx.compose.foundation.lazy.LazyListState
import app.account.GenreItem

/** Animates the list to the first item whose id equals targetId, if there is one. */
internal fun interface ScrollToItemAction {
    suspend fun invoke()

    companion object {
        operator fun invoke(
            items: List<GenreItem>,
            targetId: Int?,
            listState: LazyListState
        ) = ScrollToItemAction {
            // -1 means no id matched (a null targetId never matches a non-null id); the list then
            // stays put.
            val index = items.indexOfFirst { it.id == targetId }
            if (index >= 0) listState.animateScrollToItem(index)
        }
    }
}
