package app.account

import model2.Movie
import model2.MovieCategory

/**
 * No field has a default, so every construction must supply all eleven values.
 */
data class GenresUiState(
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val selectedTab: GenreType,
    val movieGenres: List<MovieCategory>,
    val seriesGenres: List<MovieCategory>,
    val selectedGenreId: Int?,
    val selectedGenreName: String,
    val movies: List<Movie>,
    val series: List<Movie>,
    val error: String?
)
