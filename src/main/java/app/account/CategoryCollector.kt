package app.account

import kotlinx.coroutines.flow.FlowCollector
import model2.LiveCategory

class CategoryCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<LiveCategory>> {
    /**
     * Each emission replaces the whole value, and an empty list clears it.
     */
    override suspend fun emit(value: List<LiveCategory>) {
        // The favorites pseudo-category is left out of the list
        viewModel.selectedCategory.value = value.filterNot { it.categoryId == "__favorites__" }
    }
}
