package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.CategoryRepository
import app.library.HiddenCategoriesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CategoryMoviesViewModel(
    private val repository: CategoryRepository,
    private val hiddenCategoriesRepository: HiddenCategoriesRepository
) : ViewModel() {

    private val uiState = MutableStateFlow<UiState>(LoadingState2)
    val uiStateFlow = uiState.asStateFlow()
    internal val selectedCategoryId = MutableStateFlow<List<Any>?>(null)
    private var loadJob: Job? = null
    internal var refreshGeneration = 0

    init {
        viewModelScope.launch {
            // Nothing is emitted until a list is set, because null means not loaded yet.
            combine(
                selectedCategoryId.filterNotNull(),
                hiddenCategoriesRepository.observeHiddenCategories(),
                hiddenCategoriesRepository.observeHiddenItems()
            ) { movies, hidden, generation -> movies.stage(hidden, generation) }.collect { state ->
                uiState.value = state
            }
        }
    }

    fun loadMovies() {
        // Only loads when no list is held; reset() clears it to allow another load.
        if (selectedCategoryId.value != null) return
        // The generation is captured so results from an outdated request can be recognised and
        // dropped.
        val requestedGeneration = refreshGeneration
        uiState.value = LoadingState2
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.loader()
                .onCompletion { cause ->
                    if (cause != null && requestedGeneration == refreshGeneration) {
                        selectedCategoryId.value = emptyList()
                    }
                }
                .collect(EmitCollector(requestedGeneration, this@CategoryMoviesViewModel))
        }
    }

    fun reset() {
        loadJob?.cancel()
        // Bumping the generation before clearing makes late emissions from the cancelled job fail
        // their check.
        refreshGeneration++
        selectedCategoryId.value = null
        uiState.value = LoadingState2
    }
}
