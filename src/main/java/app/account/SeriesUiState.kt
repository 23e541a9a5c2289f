/*
 * Holds the state of a series screen: it starts as loading with nothing fetched, and series are
 * grouped under string category keys.
 */
package app.account

import model2.MovieCategory
import model2.Series

data class SeriesUiState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,       // true mientras se cargan más géneros
    val canLoadMoreCategories: Boolean = false,
    val trending: List<Series> = emptyList(),
    val categories: List<MovieCategory> = emptyList(),
    val seriesByCategory: Map<String, List<Series>> = emptyMap(),
    val error: String? = null
)
