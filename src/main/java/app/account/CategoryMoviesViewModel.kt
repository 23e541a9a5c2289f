/*
 * Loads categories once, keeps the raw list in selectedCategoryId and combines it with the
 * hidden-id and saved-order flows to publish a UiState through uiStateFlow. A failed load is
 * stored as an empty list, which stage turns into CategoriesLoadError. reset cancels the running
 * load and bumps refreshGeneration, so results from older loads are dropped both here and in
 * EmitCollector.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.CategoryRepository
import app.library.HiddenCategoriesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import model2.LiveCategory

class CategoryMoviesViewModel(
    private val repository: CategoryRepository,
    private val hiddenCategoriesRepository: HiddenCategoriesRepository
) : ViewModel() {

    private val uiState = MutableStateFlow<UiState>(LoadingState2.INSTANCE)
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Holds the loaded list, or null before any load finishes; filterNotNull keeps combine from
     * publishing anything until a list arrives.
     */
    internal val selectedCategoryId = MutableStateFlow<List<Any>?>(null)
    private var loadJob: Job? = null
    /**
     * Only a load whose captured generation still equals this value may write its result.
     */
    internal var refreshGeneration = 0

    init {
        viewModelScope.launch {
            // The third flow is the saved category order, even though the lambda calls it
            // generation; any change to the list, the hidden ids or the order republishes the
            // state.
            combine(
                selectedCategoryId.filterNotNull(),
                hiddenCategoriesRepository.getHiddenLiveIdsFlow(),
                hiddenCategoriesRepository.getLiveCategoryOrderFlow()
            ) { movies, hidden, generation -> movies.stage(hidden, generation) }.collect { state ->
                uiState.value = state
            }
        }
    }

    fun loadMovies() {
        // Once a list is stored, further calls do nothing until reset clears it.
        if (selectedCategoryId.value != null) return
        val requestedGeneration = refreshGeneration
        uiState.value = LoadingState2.INSTANCE
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.getCategories()
                .onCompletion { cause ->
                    if (cause != null && requestedGeneration == refreshGeneration) {
                        // The generation check keeps a load started before a reset from writing
                        // its failure afterwards.
                        selectedCategoryId.value = emptyList()
                    }
                }
                // The failure is the empty list set above; it must not also escape the scope.
                .catch { }
                .collect(EmitCollector(requestedGeneration, this@CategoryMoviesViewModel))
        }
    }

    fun reset() {
        loadJob?.cancel()
        // Results from any load still in flight now fail the generation check and are ignored.
        refreshGeneration++
        selectedCategoryId.value = null
        uiState.value = LoadingState2.INSTANCE
    }
}

/**
 * The loaded live categories without the hidden ones, those with a saved order first in that order;
 * the empty list a failed load leaves is the load error.
 */
private fun List<Any>.stage(hidden: Set<String>, order: List<String>): UiState {
    if (isEmpty()) return CategoriesLoadError()
    // Elements that are not LiveCategory are dropped.
    val visible = filterIsInstance<LiveCategory>().filter { it.categoryId !in hidden }
    val byId = visible.associateBy { it.categoryId }
    // With visible ids a, b, c and saved order [c, x], the result is c, a, b; x has no loaded
    // category and is skipped.
    return LoadingState3(order.mapNotNull { byId[it] } + visible.filter { it.categoryId !in order })
}
