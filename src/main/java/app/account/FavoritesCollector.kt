/*
 * A sink for ChannelsViewModel flows; kind decides what an emission means. Kind 1 prepends a
 * favorites pseudo-category when favorites exist, publishes the list and selects its first entry
 * if nothing is selected yet. Kind 2 ignores the value and republishes visibility. Any other kind
 * stores the categories without the favorites entry in selectedChannel.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import model2.LiveCategory

class FavoritesCollector(
    private val viewModel: ChannelsViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<LiveCategory>
                val result = if (viewModel.favoritesRepository.favorites().isNotEmpty()) {
                    // The else branch filters on this same id.
                    listOf(LiveCategory("__favorites__", "FAVORITOS")) + categories
                } else categories
                viewModel.channelsState.value = result
                // Auto-selection happens only while no category is selected, so a user's choice is
                // kept.
                if (viewModel.selectedCategory.value == null && result.isNotEmpty()) {
                    viewModel.selectCategory(result.first())
                }
            }
            2 -> {
                viewModel.publishVisibility()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<LiveCategory>
                viewModel.selectedChannel.value = categories.filter { it.categoryId != "__favorites__" }
            }
        }
    }
}
