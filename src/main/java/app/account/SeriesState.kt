package app.account

import model2.Series

/**
 * Series of one category; errorMessage is set when loading failed.
 */
data class SeriesState(
    val series: List<Series> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
