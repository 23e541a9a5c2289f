/*
 * Immutable state whose defaults give an idle start: nothing loading, no more pages flagged, the
 * movies tab chosen, no genre selected, empty lists and no error.
 */
package app.account

import model2.Movie

data class GenresUiState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val selectedTab: GenreType = GenreType.MOVIES,
    val movieGenres: List<GenreItem> = emptyList(),
    val seriesGenres: List<GenreItem> = emptyList(),
    val selectedGenreId: Int? = null,
    val selectedGenreName: String? = null,
    val movies: List<Movie> = emptyList(),
    val series: List<Movie> = emptyList(),
    val error: String? = null
)
