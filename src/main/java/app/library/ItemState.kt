/*
 * Contract for the finished movies and series, exposed as state flows alongside calls that save
 * entries or remove them by id.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow
import model2.Movie
import model2.Series

/** Watched (finished) movies and series. */
interface ItemState {
    val localMovies: StateFlow<List<Movie>>
    val localSeries: StateFlow<List<Series>>
    fun saveMovie(movie: Movie)
    fun removeMovie(movieId: String)
    fun saveSeries(series: Series)
    fun removeSeries(seriesId: String)
    /** Empties the local lists (sign-out); nothing is pushed. */
    fun clear()
}
