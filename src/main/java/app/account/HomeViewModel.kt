package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.CategoryRepository
import app.library.HiddenCategoriesRepository
import app.library.MovieRepository
import app.library.SeriesRepository3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import model2.LiveCategory
import work.constraints.CategoryLoader

/**
 * Shared by the categories, movies and series lists. Each list holds its own instance.
 */
sealed class CategoriesLoadingState {
    data object Idle : CategoriesLoadingState()
    data object Loading : CategoriesLoadingState()
    data class Loaded(val categories: List<LiveCategory>) : CategoriesLoadingState()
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
     * Each stream is collected in its own coroutine, because collect suspends until its flow ends.
     * Run in sequence, one never-ending flow would block the rest.
     */
    init {
        viewModelScope.launch { CollectCategories(this@HomeViewModel) }
        viewModelScope.launch { ObserveStatusLambda(this@HomeViewModel) }
        viewModelScope.launch { ObserveConnectionLambda(this@HomeViewModel) }

        viewModelScope.launch {
            val catLoader = CategoryLoader(moviesError, 3)
            combine(
                catLoader,
                hiddenCategoriesRepository.observeMovieChannels(),
                hiddenCategoriesRepository.observeHiddenMovieIds(),
                CombineChannelsLambda(this@HomeViewModel, 1),
            ).collect(CategoryCollector(this@HomeViewModel, 3))
        }

        viewModelScope.launch {
            seriesRepository.watchSeriesList()
                .transform(ErrorEmitLambda(this@HomeViewModel, 2))
                .collect(CategoryCollector(this@HomeViewModel, 4))
        }

        viewModelScope.launch {
            val sCatLoader = CategoryLoader(seriesError, 2 + 1)
            combine(
                sCatLoader,
                hiddenCategoriesRepository.observeSeriesChannels(),
                hiddenCategoriesRepository.observeHiddenSeriesIds(),
                CombineChannelsLambda(this@HomeViewModel, 2),
            ).collect(CategoryCollector(this@HomeViewModel, 5))
        }
    }

    fun resetAndLoad() {
        selectedCategory.value = null
        moviesError.value = null
        seriesError.value = null
        // All three lists return to Idle and errors are cleared before the collectors are
        // relaunched, so stale results are not shown during the reload.
        categoriesState.value = CategoriesLoadingState.Idle
        moviesState.value = CategoriesLoadingState.Idle
        seriesState.value = CategoriesLoadingState.Idle

        viewModelScope.launch {
            categoryRepository.observeCategories()
                .transform(ErrorEmitLambda(this@HomeViewModel, 3))
                .collect(CategoryCollector(this@HomeViewModel, 6))
        }
        viewModelScope.launch {
            movieRepository.observeMovies()
                .transform(ErrorEmitLambda(this@HomeViewModel, 4))
                .collect(CategoryCollector(this@HomeViewModel, 7))
        }
        viewModelScope.launch {
            seriesRepository.watchSeriesList()
                .transform(ErrorEmitLambda(this@HomeViewModel, 5))
                .collect(CategoryCollector(this@HomeViewModel, 8))
        }
    }

    // Categories named in the order come first, in that order; the others follow unchanged.
    private fun orderCategories(list: List<LiveCategory>, order: List<String>): List<LiveCategory> {
        // An empty order returns the input list itself, not a copy.
        if (order.isEmpty()) return list
        // If two categories share an id, only the later one is kept here. Both are dropped from
        // rest.
        val map = list.associateBy { it.categoryId }
        // Ids in order with no matching category are skipped. An id repeated in order repeats its
        // category. With ids 1, 2, 3 and order ["3", "1"], the result is 3, 1, 2.
        val ordered = order.mapNotNull { map[it] }
        val rest = list.filterNot { order.contains(it.categoryId) }
        return ordered + rest
    }
}
