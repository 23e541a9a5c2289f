/*
 * Keeps favorite movies and series as two StateFlows mirrored to SharedPreferences as JSON arrays,
 * and stores the grid-view flags for the favorites screens. Both lists are read from preferences
 * once, while the repository is built. After that, each mutation builds a new list, writes it
 * through saveMovies or saveSeries, and then publishes it on the flow. Lookups and toggles match
 * entries by id only.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Persistent favorites store for movies and series, plus the favorites grid-view preferences.
 */
class FavoritesRepository(context: Context) : ContentRepository {
    /**
     * This must stay declared above _movies and _series, because property initializers run top to
     * bottom and loadMovies/loadSeries read prefs during construction.
     */
    internal val prefs = context.getSharedPreferences("radiovision_movie_series_favorites", Context.MODE_PRIVATE)

    /**
     * The list is loaded synchronously on the constructing thread. A corrupt stored array yields
     * an empty list rather than an exception.
     */
    internal val _movies = MutableStateFlow(loadMovies())
    internal val _series = MutableStateFlow(loadSeries())

    override val moviesFlow: StateFlow<List<model2.Movie>> = _movies.asStateFlow()
    override val seriesFlow: StateFlow<List<model2.Series>> = _series.asStateFlow()

    /**
     * Each flag defaults to false when never set. The setters use apply(), so the disk write is
     * asynchronous, while later reads in this process already see the new value.
     */
    override fun isMoviesGridView(): Boolean = prefs.getBoolean("fav_movies_grid_view", false)
    override fun setMoviesGridView(v: Boolean) = prefs.edit().putBoolean("fav_movies_grid_view", v).apply()
    override fun isSeriesGridView(): Boolean = prefs.getBoolean("fav_series_grid_view", false)
    override fun setSeriesGridView(v: Boolean) = prefs.edit().putBoolean("fav_series_grid_view", v).apply()
    override fun isChannelsGridView(): Boolean = prefs.getBoolean("fav_channels_grid_view", false)
    override fun setChannelsGridView(v: Boolean) = prefs.edit().putBoolean("fav_channels_grid_view", v).apply()

    override fun isMovieFavorite(movieId: String): Boolean =
        _movies.value.any { it.id == movieId }

    override fun isSeriesFavorite(seriesId: String): Boolean =
        _series.value.any { it.id == seriesId }

    /**
     * If an entry with a matching id exists it is removed; otherwise the given movie is appended
     * at the end. The stored JSON is rewritten before the new list is emitted.
     */
    override fun toggleMovie(movie: model2.Movie) {
        val list = _movies.value.toMutableList()
        val idx = list.indexOfFirst { it.id == movie.id }
        if (idx >= 0) list.removeAt(idx) else list.add(movie)
        saveMovies(list)
        _movies.value = list
    }

    /**
     * This follows the same add-or-remove rule as toggleMovie, keyed on the series id.
     */
    override fun toggleSeries(s: model2.Series) {
        val list = _series.value.toMutableList()
        val idx = list.indexOfFirst { it.id == s.id }
        if (idx >= 0) list.removeAt(idx) else list.add(s)
        saveSeries(list)
        _series.value = list
    }

    /**
     * The list is rebuilt in the order of orderedIds. Ids with no matching favorite are skipped,
     * and favorites whose ids are absent from orderedIds are dropped from both storage and the
     * flow. Example: favorites a, b, c with orderedIds [c, x, a] become [c, a].
     */
    override fun reorderMovies(orderedIds: List<String>) {
        val map = _movies.value.associateBy { it.id }
        val reordered = orderedIds.mapNotNull { map[it] }
        saveMovies(reordered)
        _movies.value = reordered
    }

    override fun reorderSeries(orderedIds: List<String>) {
        val map = _series.value.associateBy { it.id }
        val reordered = orderedIds.mapNotNull { map[it] }
        saveSeries(reordered)
        _series.value = reordered
    }

    /**
     * Nullable fields are written only when present, and loadMovies relies on this to map absent
     * keys back to null.
     */
    private fun saveMovies(list: List<model2.Movie>) {
        val arr = JSONArray()
        for (m in list) {
            val o = JSONObject()
            o.put("id", m.id)
            o.put("name", m.name)
            o.put("categoryId", m.categoryId)
            o.put("posterUrl", m.posterUrl)
            o.put("streamUrl", m.streamUrl)
            o.put("rating", m.rating)
            o.put("year", m.year)
            m.tmdbRating?.let { o.put("tmdbRating", it) }
            m.filmaffinityId?.let { o.put("filmaffinityId", it) }
            m.filmaffinityRating?.let { o.put("filmaffinityRating", it) }
            m.filmaffinityVotes?.let { o.put("filmaffinityVotes", it) }
            m.overview?.let { o.put("overview", it) }
            arr.put(o)
        }
        prefs.edit().putString("fav_movies", arr.toString()).apply()
    }

    private fun loadMovies(): List<model2.Movie> {
        // A missing key falls back to an empty JSON array, which gives an empty list on first
        // launch.
        val s = prefs.getString("fav_movies", "[]") ?: "[]"
        return try {
            val a = JSONArray(s)
            (0 until a.length()).map { i ->
                val o = a.getJSONObject(i)
                // id and name use getString, so a single entry lacking either one throws, and the
                // catch below then discards all favorites. Optional doubles come back as NaN when
                // absent and are turned into null, and empty optional strings also become null.
                model2.Movie(
                    id = o.getString("id"),
                    name = o.getString("name"),
                    categoryId = o.optString("categoryId", ""),
                    posterUrl = o.optString("posterUrl", ""),
                    streamUrl = o.optString("streamUrl", ""),
                    rating = o.optString("rating", ""),
                    year = o.optString("year", ""),
                    tmdbRating = o.optDouble("tmdbRating").takeIf { !it.isNaN() },
                    filmaffinityId = o.optString("filmaffinityId").takeIf { it.length > 0 },
                    filmaffinityRating = o.optDouble("filmaffinityRating").takeIf { !it.isNaN() },
                    filmaffinityVotes = if (o.has("filmaffinityVotes")) o.getInt("filmaffinityVotes") else null,
                    overview = o.optString("overview").takeIf { it.length > 0 }
                )
            }
        } catch (_: Exception) { emptyList() }
    }

    /**
     * Unlike movies, series store no streamUrl, filmaffinityId or vote count.
     */
    private fun saveSeries(list: List<model2.Series>) {
        val arr = JSONArray()
        for (s in list) {
            val o = JSONObject()
            o.put("id", s.id)
            o.put("name", s.name)
            o.put("categoryId", s.categoryId)
            o.put("posterUrl", s.posterUrl)
            o.put("rating", s.rating)
            o.put("year", s.year)
            s.tmdbRating?.let { o.put("tmdbRating", it) }
            s.filmaffinityRating?.let { o.put("filmaffinityRating", it) }
            s.overview?.let { o.put("overview", it) }
            arr.put(o)
        }
        prefs.edit().putString("fav_series", arr.toString()).apply()
    }

    private fun loadSeries(): List<model2.Series> {
        val s = prefs.getString("fav_series", "[]") ?: "[]"
        return try {
            val a = JSONArray(s)
            (0 until a.length()).map { i ->
                val o = a.getJSONObject(i)
                model2.Series(
                    id = o.getString("id"),
                    name = o.getString("name"),
                    categoryId = o.optString("categoryId", ""),
                    posterUrl = o.optString("posterUrl", ""),
                    rating = o.optString("rating", ""),
                    year = o.optString("year", ""),
                    tmdbRating = o.optDouble("tmdbRating").takeIf { !it.isNaN() },
                    filmaffinityRating = o.optDouble("filmaffinityRating").takeIf { !it.isNaN() },
                    overview = o.optString("overview").takeIf { it.length > 0 }
                )
            }
        } catch (_: Exception) { emptyList() }
    }

    companion object {
        /**
         * The prefix and name are joined with a colon after every character that is not a letter,
         * digit, '-' or '_' is dropped; isLetterOrDigit also accepts non-ASCII letters. Example:
         * makeKey("fav", "My Show!") returns "fav:MyShow".
         */
        fun makeKey(prefix: String, name: String): String {
            // Keep only letters, digits, '-' and '_'
            val norm = name
                .filter { it.isLetterOrDigit() || it == '-' || it == '_' }
            return "$prefix:$norm"
        }
    }
}
