/*
 * Loads a list of series categories from the repository, then fetches series for those categories
 * in batches and publishes the result through a state flow that drops hidden categories and
 * applies the saved category order. A call to reload starts loadWithRetry, which, once categories
 * arrive, runs the first batch of loadCategories. Later calls to loadMoreCategories fetch further
 * batches. The requestId counter lets each coroutine tell whether it is still current before it
 * writes state. The loading flag stops batches from overlapping, and fetchedKeys records which
 * categories have already been requested.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.HiddenCategoriesRepository
import app.library.SeriesRepository3
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model2.MovieCategory
import model2.Series

class SearchViewModel2(
    private val repository: SeriesRepository3,
    private val hiddenCategoriesRepository: HiddenCategoriesRepository
) : ViewModel() {

    /**
     * Holds the unfiltered categories and fetched series, and stateFlow derives the visible view
     * from it.
     */
    private val uiState = MutableStateFlow(SeriesUiState())
    /**
     * Ids of the categories already requested in the current load, including those that returned
     * no series, so that they are not requested again.
     */
    private val fetchedKeys = LinkedHashSet<String>()

    /**
     * Set while a batch runs. loadCategories returns at once while it is true.
     */
    private var loading = false
    private var requestId = 0
    private var loadJob: Job? = null

    // Exposed state, with hidden categories removed and the saved order applied
    val stateFlow = combine(
        uiState,
        hiddenCategoriesRepository.getHiddenSeriesIdsFlow(),
        hiddenCategoriesRepository.getSeriesCategoryOrderFlow()
    ) { state, hidden, order ->
        state.copy(
            categories = sortByKeyOrder(
                categories = state.categories.filterNot { it.id in hidden },
                order = order
            )
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        SeriesUiState()
    )

    init {
        reload()
    }

    fun reload() {
        // The id is bumped before the old job is cancelled, so the old coroutine sees itself as
        // stale. Its finally block then skips clearing loading, which is why loading is reset
        // here.
        val id = ++requestId
        loadJob?.cancel()
        loading = false
        loadJob = viewModelScope.launch {
            loadWithRetry(0, id)
        }
    }

    /** Loads the next batch of categories of the current request, after those already shown. */
    fun loadMoreCategories() {
        // Captures the current id. If a reload happens first, loadCategories returns without doing
        // anything.
        val id = requestId
        viewModelScope.launch {
            loadCategories(batchSize = INITIAL_CATEGORY_BATCH_SIZE, initialLoad = false, requestId = id)
        }
    }

    /**
     * Unlike reload, this also clears fetchedKeys and empties the state. When loadImmediately is
     * false, nothing is loaded until the next reload.
     */
    fun resetState(loadImmediately: Boolean) {
        loadJob?.cancel()
        requestId++
        fetchedKeys.clear()
        loading = false
        uiState.value = SeriesUiState()
        if (loadImmediately) {
            reload()
        }
    }

    /**
     * fetchedKeys is not cleared here. loadWithRetry clears it once a non-empty category list
     * arrives.
     */
    fun clearResults() {
        uiState.value = SeriesUiState()
        reload()
    }

    // Tries up to three times, waiting one more second before each new attempt
    suspend fun loadWithRetry(attempt: Int, requestId: Int) {
        // Attempt 0 waits 1000 ms and attempt 1 waits 2000 ms. Attempt 2 reports the error without
        // waiting, so there are three attempts in all.
        val backoffMs = (attempt + 1) * 1000L
        try {
            val categories = repository.watchSeriesList().first()
            if (!isCurrentRequest(requestId)) return
            // isLoading stays true because the first batch of loadCategories follows straight
            // away.
            if (categories.isNotEmpty()) {
                fetchedKeys.clear()
                uiState.value = SeriesUiState(
                    isLoading = true,
                    categories = categories
                )
                loadCategories(
                    batchSize = INITIAL_CATEGORY_BATCH_SIZE,
                    initialLoad = true,
                    requestId = requestId
                )
                return
            }
            // An empty category list is retried like a failure.
            if (attempt < 2) {
                delay(backoffMs)
            } else {
                uiState.value = SeriesUiState(
                    isLoading = false,
                    error = "El servidor no devolvi\u00f3 datos. Comprueba tu conexi\u00f3n y reintenta."
                )
                return
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancellation from reload or resetState is not caught below as a
            // retryable error.
            throw e
        } catch (e: Exception) {
            if (attempt < 2) {
                delay(backoffMs)
            } else {
                if (!isCurrentRequest(requestId)) return
                uiState.value = SeriesUiState(
                    isLoading = false,
                    error = e.message ?: "Error desconocido"
                )
                return
            }
        }
        // The id is checked after the delay, so a superseded request stops instead of recursing.
        if (isCurrentRequest(requestId)) {
            loadWithRetry(attempt + 1, requestId)
        }
    }

    suspend fun loadCategories(batchSize: Int, initialLoad: Boolean, requestId: Int) {
        if (!isCurrentRequest(requestId)) return
        if (loading) return
        // Hidden ids are read once for this call, while the order is taken from the current value
        // of its flow.
        val TitleList = hiddenCategoriesRepository.getHiddenSeriesIds()
        val currentState = uiState.value
        val categories = currentState.categories
            .filterNot { TitleList.contains(it.id) }

        val orderedCategories = sortByKeyOrder(
            categories = categories,
            order = hiddenCategoriesRepository.getSeriesCategoryOrderFlow().value
        )

        // This call ends, with canLoadMoreCategories set to false, when every remaining category
        // was already requested. For example, if three categories are all in fetchedKeys, nothing
        // is fetched.
        if (orderedCategories.isEmpty() || orderedCategories.all { it.id in fetchedKeys }) {
            uiState.value = uiState.value.copy(
                isLoading = false, isLoadingMore = false, canLoadMoreCategories = false
            )
            return
        }

        loading = true
        uiState.value = uiState.value.copy(
            isLoading = initialLoad,
            isLoadingMore = !initialLoad,
            canLoadMoreCategories = orderedCategories.any { it.id !in fetchedKeys },
            error = null
        )

        try {
            // The map starts as a copy of the series already loaded, so earlier batches are kept.
            val updated = uiState.value.seriesByCategory.toMutableMap()
            // With ten unrequested categories and a batch size of six, this call fetches the first
            // six in display order and the next call fetches the other four.
            orderedCategories.filter { it.id !in fetchedKeys }
                .take(batchSize)
                .forEach { batch ->
                    // A newer request has replaced this one
                    if (!isCurrentRequest(requestId)) return
                    if (!updated.containsKey(batch.id)) {
                        val seriesList = repository.watchSeriesSearch(
                            querySeriesGroup = batch.id
                        ).first()
                        val filtered = seriesList
                            .filterByCategory(batch)
                            .take(40)
                        // The category is marked as fetched even when no series match, so it is
                        // never requested again and gets no entry in the map.
                        fetchedKeys += batch.id
                        // Because forEach is inline, this return leaves loadCategories itself, and
                        // the finally block still runs.
                        if (!isCurrentRequest(requestId)) return
                        if (filtered.isNotEmpty()) {
                            updated[batch.id] = filtered
                        }
                    } else {
                        fetchedKeys += batch.id
                    }
                }

            if (!isCurrentRequest(requestId)) return
            // trending is rebuilt from the series of every loaded category, not only this batch.
            uiState.value = uiState.value.copy(
                isLoading = false,
                isLoadingMore = false,
                canLoadMoreCategories = orderedCategories.any { it.id !in fetchedKeys },
                trending = updated.values
                    .flatten()
                    .filterByFirstNumber(),
                seriesByCategory = updated
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!isCurrentRequest(requestId)) return
            uiState.value = uiState.value.copy(
                isLoading = false,
                isLoadingMore = false,
                canLoadMoreCategories = orderedCategories.any { it.id !in fetchedKeys },
                error = if (initialLoad) {
                    e.message ?: "Error desconocido"
                } else {
                    null
                }
            )
        } finally {
            // A stale call leaves loading untouched, since reload or resetState has already reset
            // it for the new request.
            if (isCurrentRequest(requestId)) {
                loading = false
            }
        }
    }

    private companion object {
        private const val INITIAL_CATEGORY_BATCH_SIZE = 6

        // Keeps series of the given category; if none match and any series has a category, returns nothing
        private fun List<Series>.filterByCategory(category: MovieCategory): List<Series> {
            // Only an exact match on categoryId counts.
            val direct = filter {
                it.categoryId == category.id
            }
            return when {
                direct.isNotEmpty() -> direct
                // For example, with series categoryIds "a" and "b" and a category "c", the result
                // is empty. If every categoryId is blank, the whole list is returned.
                any { !it.categoryId.isBlank() } -> emptyList()
                else -> this
            }
        }

        // Keeps at most ten series, preferring those of the highest numeric year
        private fun List<Series>.filterByFirstNumber(): List<Series> {
            // For example, years "2019", "2021" and "n/a" give 2021, and only the 2021 series are
            // kept. If no year parses to a value above zero, the first ten series are returned
            // unfiltered.
            val firstNumeric = mapNotNull { it.year.toIntOrNull() }.maxOrNull() ?: 0
            return if (firstNumeric > 0) {
                filter { it.year.toIntOrNull() == firstNumeric }
            } else {
                this
            }.take(10)
        }

        private fun sortByKeyOrder(categories: List<MovieCategory>, order: List<String>): List<MovieCategory> {
            if (order.isEmpty()) return categories
            val byId = categories.associateBy { it.id }
            // For example, categories [a, b, c] with order [c, x, a] give [c, a, b]. Unknown keys
            // such as x are dropped, and unlisted categories keep their original order at the end.
            val ordered = order.mapNotNull { key -> byId[key] }
            val miss = categories.filter { it.id !in order }
            return ordered + miss
        }
    }

    /**
     * Compares against the latest id set by reload or resetState.
     */
    private fun isCurrentRequest(requestId: Int): Boolean = requestId == this.requestId
}
