/*
 * Favourite movies and series, plus the grid-view switches for the movies, series and channels
 * screens.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow
import model2.Movie
import model2.Series

/** Favourite movies and series, with the favourites screens' grid-view switches. */
interface ContentRepository {
    /**
     * Favourites are exposed as state flows, so observers always hold the current list.
     */
    val moviesFlow: StateFlow<List<Movie>>
    val seriesFlow: StateFlow<List<Series>>
    fun isMoviesGridView(): Boolean
    fun setMoviesGridView(v: Boolean)
    fun isSeriesGridView(): Boolean
    fun setSeriesGridView(v: Boolean)
    fun isChannelsGridView(): Boolean
    fun setChannelsGridView(v: Boolean)
    /**
     * The toggles add or remove a favourite. The reorder methods take ids in the new order.
     */
    fun isMovieFavorite(movieId: String): Boolean
    fun isSeriesFavorite(seriesId: String): Boolean
    fun toggleMovie(movie: Movie)
    fun toggleSeries(s: Series)
    fun reorderMovies(orderedIds: List<String>)
    fun reorderSeries(orderedIds: List<String>)
}
