/*
 * A reusable block of lazy-list content that emits one CategoryChipItem per category. It passes
 * the same list, view model and selection state to every chip and uses enabled as each chip's
 * compact flag.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.account.ChannelsViewModel2
import model2.LiveCategory

class CategoryChipsContent(
    private val categories: List<LiveCategory>,
    private val selection: ChannelsViewModel2,
    private val state: State<LiveCategory?>,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys are category ids, so they must be unique within the list or the lazy list rejects
        // them.
        scope.items(
            count = categories.size,
            key = { index -> categories[index].categoryId },
        ) { index ->
            CategoryChipItem(
                categories = categories,
                onSelect = selection,
                selected = state,
                compact = enabled,
                index = index,
            )
        }
    }
}
