package app.account

/**
 * Defaults mean an empty list, not loading, with no error.
 */
data class CategoryMoviesUiState(
    val movies: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
