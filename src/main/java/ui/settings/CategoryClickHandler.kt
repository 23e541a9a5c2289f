/*
 * Handles a click on a category name as a one-argument callback, with the constructor's mode
 * fixing which action runs. Modes 0, 2 and 4 flip the hidden flag of the clicked name in the
 * plain, movie or series hidden set. Mode 1, mode 3 and every other value rebuild the name list
 * from the matching loaded state and save it with the clicked name moved to the front. Every write
 * goes through viewModel.hiddenCategoriesRepository.
 */
package ui.settings

import app.account.Category
import app.account.HomeViewModel
import app.account.Success

class CategoryClickHandler(
    viewModel: HomeViewModel,
    private val mode: Int
) : Function1<String, Unit> {

    private val viewModel: HomeViewModel = viewModel

    /**
     * Each call reads the repository or state at click time, not at construction, so it acts on
     * whatever is current when the user taps.
     */
    override fun invoke(categoryName: String) {
        val other = viewModel
        when (mode) {
            0 -> {
                val repo = other.hiddenCategoriesRepository
                val set = repo.hiddenCategories()
                // A name already in the hidden set is passed false and any other name is passed
                // true, so two clicks on the same name restore the first setting.
                repo.setCategoryHidden(categoryName, !set.contains(categoryName))
            }
            1 -> {
                val state = other.categoriesState.value
                // Only a Success state is reordered. Any other state, or null data, makes the
                // click do nothing, and no order is saved.
                if (state is Success) {
                    val categories = state.data
                    if (categories != null) {
                        val iterable = categories as Iterable<*>
                        // The names keep the order of the currently loaded list, so the saved
                        // order is the shown order with at most one name moved.
                        val mapped = iterable.map { (it as Category).info.name }
                        val currentList = mapped.toMutableList()
                        // Moves the clicked category to the front of the saved order
                        val index = currentList.indexOf(categoryName)
                        // indexOf gives -1 when the name is absent and 0 when it is already first.
                        // Both skip the move, but the unchanged list is still saved. Example:
                        // clicking C in [A, B, C] gives index 2 and saves [C, A, B].
                        if (index > 0) {
                            currentList.add(0, currentList.removeAt(index))
                        }
                        other.hiddenCategoriesRepository.setCategoryOrder(currentList)
                    }
                }
            }
            2 -> {
                val repo2 = other.hiddenCategoriesRepository
                val set2 = repo2.hiddenMovieCategories()
                // Same toggle as mode 0, applied to the movie hidden set.
                repo2.setMovieCategoryHidden(categoryName, !set2.contains(categoryName))
            }
            3 -> {
                val state2 = other.moviesState.value
                if (state2 is Success) {
                    val categories2 = state2.data
                    if (categories2 != null) {
                        val iterable2 = categories2 as Iterable<*>
                        val list2 = iterable2.map { (it as Category).info.name }
                        val sortedList = list2.toMutableList()
                        val idx2 = sortedList.indexOf(categoryName)
                        // Same move-to-front rule as mode 1, applied to the loaded movie list.
                        if (idx2 > 0) {
                            sortedList.add(0, sortedList.removeAt(idx2))
                        }
                        other.hiddenCategoriesRepository.setMovieCategoryOrder(sortedList)
                    }
                }
            }
            4 -> {
                val repo3 = other.hiddenCategoriesRepository
                val set3 = repo3.hiddenSeriesCategories()
                // Same toggle as mode 0, applied to the series hidden set.
                repo3.setSeriesCategoryHidden(categoryName, !set3.contains(categoryName))
            }
            else -> {
                // This branch covers mode 5 and any value outside 0 to 4, so an unexpected mode
                // reorders the series categories.
                val state3 = other.seriesState.value
                if (state3 is Success) {
                    val categories3 = state3.data
                    if (categories3 != null) {
                        val iterable3 = categories3 as Iterable<*>
                        val list3 = iterable3.map { (it as Category).info.name }
                        val categoryNames = list3.toMutableList()
                        val idx3 = categoryNames.indexOf(categoryName)
                        if (idx3 > 0) {
                            categoryNames.add(0, categoryNames.removeAt(idx3))
                        }
                        other.hiddenCategoriesRepository.setSeriesCategoryOrder(categoryNames)
                    }
                }
            }
        }
    }
}
