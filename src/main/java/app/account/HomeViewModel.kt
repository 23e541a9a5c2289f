/*
 * Loads three category lists (live, movie and series) into separate CategoriesLoadingState flows
 * for a category editor, each combined with its hidden ids and saved order. resetAndLoad cancels
 * the previous collectors, resets every flow to Idle and starts one observe job per list; it also
 * runs once at construction. The toggle, move, show and hide calls read the list currently Loaded,
 * so their indices follow the displayed order. They write through the hidden-categories
 * repository, whose flows then feed a new Loaded value back through the same observers.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.CategoryRepository
import app.library.HiddenCategoriesRepository
import app.library.MovieRepository
import app.library.SeriesRepository3
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model2.LiveCategory

sealed class CategoriesLoadingState {
    data object Idle : CategoriesLoadingState()
    data object Loading : CategoriesLoadingState()
    data class Loaded(val categories: List<LiveCategory>, val hidden: Set<String> = emptySet()) : CategoriesLoadingState()
    data class Error(val message: String) : CategoriesLoadingState()
    data object LogOut : CategoriesLoadingState()
    data object WrongProvider : CategoriesLoadingState()
}

class HomeViewModel(
    private val categoryRepository: CategoryRepository,
    private val hiddenCategoriesRepository: HiddenCategoriesRepository,
    private val movieRepository: MovieRepository,
    private val seriesRepository: SeriesRepository3,
) : ViewModel() {

    private val categoriesState = MutableStateFlow<CategoriesLoadingState>(CategoriesLoadingState.Idle)
    val categoriesFlow: StateFlow<CategoriesLoadingState> = categoriesState.asStateFlow()

    private val selectedCategory = MutableStateFlow<LiveCategory?>(null)
    private val moviesState = MutableStateFlow<CategoriesLoadingState>(CategoriesLoadingState.Idle)
    val moviesFlow: StateFlow<CategoriesLoadingState> = moviesState.asStateFlow()
    private val moviesError = MutableStateFlow<LoadState?>(null)

    private val seriesState = MutableStateFlow<CategoriesLoadingState>(CategoriesLoadingState.Idle)
    val seriesFlow: StateFlow<CategoriesLoadingState> = seriesState.asStateFlow()
    private val seriesError = MutableStateFlow<LoadState?>(null)

    /**
     * Jobs from the latest resetAndLoad, kept so the next call can cancel them before starting new
     * collectors.
     */
    private val loadJobs = mutableListOf<Job>()

    init {
        resetAndLoad()
    }

    // All categories of one list in their saved order, with the hidden ids; hiding never removes a
    // category from the editor.
    private fun observe(
        state: MutableStateFlow<CategoriesLoadingState>,
        categories: Flow<List<LiveCategory>>,
        hidden: StateFlow<Set<String>>,
        order: StateFlow<List<String>>,
    ) = viewModelScope.launch {
        // Any emission of the list, the hidden ids or the order rebuilds Loaded from the latest
        // three values. An exception sets Error with its message, or empty text when there is
        // none, and ends collection, so that list stays in Error until resetAndLoad runs again.
        state.value = CategoriesLoadingState.Loading
        combine(categories, hidden, order) { list, hiddenIds, saved ->
            CategoriesLoadingState.Loaded(orderCategories(list, saved), hiddenIds)
        }.catch { state.value = CategoriesLoadingState.Error(it.message ?: "") }
            .collect { state.value = it }
    }

    fun resetAndLoad() {
        // Cancelling first keeps old collectors from writing into the freshly reset flows.
        loadJobs.forEach { it.cancel() }
        loadJobs.clear()
        selectedCategory.value = null
        moviesError.value = null
        seriesError.value = null
        categoriesState.value = CategoriesLoadingState.Idle
        moviesState.value = CategoriesLoadingState.Idle
        seriesState.value = CategoriesLoadingState.Idle

        val repo = hiddenCategoriesRepository
        loadJobs += observe(categoriesState, categoryRepository.getCategories(), repo.getHiddenLiveIdsFlow(), repo.getLiveCategoryOrderFlow())
        // The movie list is fetched once per resetAndLoad, while changes to hidden ids and order
        // still re-emit it; the series list keeps following watchSeriesList.
        loadJobs += observe(
            moviesState,
            flow { emit(movieRepository.getCategories().map { LiveCategory(it.id, it.name) }) },
            repo.getHiddenVodIdsFlow(),
            repo.getVodCategoryOrderFlow(),
        )
        loadJobs += observe(
            seriesState,
            seriesRepository.watchSeriesList().map { list -> list.map { LiveCategory(it.id, it.name) } },
            repo.getHiddenSeriesIdsFlow(),
            repo.getSeriesCategoryOrderFlow(),
        )
    }

    /**
     * Empty unless the state is Loaded, so toggles and moves do nothing and hide-all passes an
     * empty list before loading or after an error.
     */
    private fun loaded(state: StateFlow<CategoriesLoadingState>) =
        (state.value as? CategoriesLoadingState.Loaded)?.categories.orEmpty()

    private fun toggle(state: StateFlow<CategoriesLoadingState>, index: Int, hidden: Set<String>, set: (String, Boolean) -> Unit) {
        // An index outside the loaded list returns without a change. The new flag is the opposite
        // of membership in the repository's current hidden set: with hidden {5} and the row's id
        // 5, set gets (5, false).
        val id = loaded(state).getOrNull(index)?.categoryId ?: return
        set(id, id !in hidden)
    }

    private fun move(state: StateFlow<CategoriesLoadingState>, from: Int, to: Int, save: (List<String>) -> Unit) {
        val ids = loaded(state).map { it.categoryId }.toMutableList()
        if (from !in ids.indices || to !in ids.indices) return
        // With ids [a, b, c], moving 0 to 2 removes a, giving [b, c], then inserts it at 2, giving
        // [b, c, a]; the whole list is saved, so every category then has a saved position.
        ids.add(to, ids.removeAt(from))
        save(ids)
    }

    fun toggleCategory(index: Int) = hiddenCategoriesRepository.let { toggle(categoriesFlow, index, it.getHiddenLiveIds(), it::setLiveCategoryHidden) }
    fun toggleVodCategory(index: Int) = hiddenCategoriesRepository.let { toggle(moviesFlow, index, it.getHiddenVodIds(), it::setVodCategoryHidden) }
    fun toggleSeriesCategory(index: Int) = hiddenCategoriesRepository.let { toggle(seriesFlow, index, it.getHiddenSeriesIds(), it::setSeriesCategoryHidden) }
    fun moveHiddenCategory(from: Int, to: Int) = move(categoriesFlow, from, to, hiddenCategoriesRepository::setLiveCategoryOrder)
    fun moveHiddenVod(from: Int, to: Int) = move(moviesFlow, from, to, hiddenCategoriesRepository::setVodCategoryOrder)
    fun moveHiddenSeries(from: Int, to: Int) = move(seriesFlow, from, to, hiddenCategoriesRepository::setSeriesCategoryOrder)
    fun showAll() = hiddenCategoriesRepository.showAllLive()
    fun showAllVod() = hiddenCategoriesRepository.showAllVod()
    fun showAllSeries() = hiddenCategoriesRepository.showAllSeries()
    fun hideAll() = hiddenCategoriesRepository.hideLiveCategories(loaded(categoriesFlow).map { it.categoryId })
    fun hideAllVod() = hiddenCategoriesRepository.hideVodCategories(loaded(moviesFlow).map { it.categoryId })
    fun hideAllSeries() = hiddenCategoriesRepository.hideSeriesCategories(loaded(seriesFlow).map { it.categoryId })

    // Categories named in the order come first, in that order; the others follow unchanged.
    private fun orderCategories(list: List<LiveCategory>, order: List<String>): List<LiveCategory> {
        // With no saved order the list keeps its source order. Example: list [a, b, c] with order
        // [c, x, a] gives [c, a] from the order, dropping x as absent, then the rest [b], so [c,
        // a, b].
        if (order.isEmpty()) return list
        val map = list.associateBy { it.categoryId }
        val ordered = order.mapNotNull { map[it] }
        val rest = list.filterNot { order.contains(it.categoryId) }
        return ordered + rest
    }
}
