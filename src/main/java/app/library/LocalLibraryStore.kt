/*
 * Keeps the user's saved movies and series in a private SharedPreferences file as two JSON array
 * strings, and mirrors each list in a StateFlow that callers can only read. Both flows are filled
 * once at construction by parsing the stored strings. After that, every change goes through
 * saveMovies or saveSeries, which rewrite the whole array and then replace the flow value. The
 * companion's toJson and parse functions are the only mapping between the model objects and the
 * stored JSON, so a field added on one side must also be added on the other.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.Movie
import model2.Series
import org.json.JSONArray
import org.json.JSONObject

internal class LocalLibraryStore(context: Context) : ItemState {
    private val prefs = context.getSharedPreferences("watched_content", Context.MODE_PRIVATE)

    /**
     * Any parse error, such as malformed JSON or an entry without "id" (getString throws), empties
     * the whole list instead of skipping the bad entry; a missing key also gives an empty list.
     */
    private val moviesState = MutableStateFlow<List<Movie>>(
        try {
            prefs.getString("movies", null)?.let { raw ->
                val array = JSONArray(raw)
                List(array.length()) { index ->
                    val obj = array.getJSONObject(index)
                    parseMovie(obj)
                }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        },
    )

    /**
     * Same loading rule as moviesState, applied to the "series" key.
     */
    private val seriesState = MutableStateFlow<List<Series>>(
        try {
            prefs.getString("series", null)?.let { raw ->
                val array = JSONArray(raw)
                List(array.length()) { index ->
                    val obj = array.getJSONObject(index)
                    parseSeries(obj)
                }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        },
    )

    override val localMovies = moviesState.asStateFlow()
    override val localSeries = seriesState.asStateFlow()

    override fun removeMovie(movieId: String) {
        val updated = moviesState.value.filterNot { it.id == movieId }
        saveMovies(updated)
    }

    override fun saveMovie(movie: Movie) {
        // The new movie goes first, and any entry with the same id is filtered out, so it replaces
        // the stored one. The name sort ignores case and sortedWith is stable, so for equal names
        // the new entry stays ahead: saving "alien" with a new id into [Alien, Brazil] gives
        // [alien, Alien, Brazil].
        val updated = (listOf(movie) + moviesState.value.filterNot { it.id == movie.id })
            .sortedWith(
                Comparator { a, b ->
                    a.name.compareTo(b.name, ignoreCase = true)
                },
            )
        saveMovies(updated)
    }

    override fun saveSeries(series: Series) {
        // Same replace-then-sort rule as saveMovie, keyed on the series id.
        val updated = (listOf(series) + seriesState.value.filterNot { it.id == series.id })
            .sortedWith(
                Comparator { a, b ->
                    a.name.compareTo(b.name, ignoreCase = true)
                },
            )
        saveSeries(updated)
    }

    override fun removeSeries(seriesId: String) {
        val updated = seriesState.value.filterNot { it.id == seriesId }
        saveSeries(updated)
    }

    override fun clear() {
        saveMovies(emptyList())
        saveSeries(emptyList())
    }

    /**
     * apply() queues the disk write asynchronously, so the flow is updated at once, possibly
     * before the file is written; the whole list is re-encoded on each call.
     */
    private fun saveMovies(items: List<Movie>) {
        prefs.edit()
            .putString("movies", JSONArray(items.map { it.toJson() }).toString())
            .apply()
        moviesState.value = items
    }

    private fun saveSeries(items: List<Series>) {
        prefs.edit()
            .putString("series", JSONArray(items.map { it.toJson() }).toString())
            .apply()
        seriesState.value = items
    }

    companion object {
        /**
         * JSONObject.put with a null value removes the key, so null fields are absent from the
         * stored object, and the parse functions read absence as null.
         */
        private fun Movie.toJson() = JSONObject().apply {
            put("id", id)
            put("name", name)
            put("categoryId", categoryId)
            put("posterUrl", posterUrl)
            put("streamUrl", streamUrl)
            put("rating", rating)
            put("year", year)
            put("tmdbRating", tmdbRating)
            put("filmaffinityId", filmaffinityId)
            put("filmaffinityRating", filmaffinityRating)
            put("filmaffinityVotes", filmaffinityVotes)
            put("overview", overview)
        }

        /**
         * Same mapping as Movie.toJson, with no stream URL field.
         */
        private fun Series.toJson() = JSONObject().apply {
            put("id", id)
            put("name", name)
            put("categoryId", categoryId)
            put("posterUrl", posterUrl)
            put("rating", rating)
            put("year", year)
            put("tmdbRating", tmdbRating)
            put("filmaffinityId", filmaffinityId)
            put("filmaffinityRating", filmaffinityRating)
            put("filmaffinityVotes", filmaffinityVotes)
            put("overview", overview)
        }

        /**
         * Missing string fields default to empty text, filmaffinityId and overview turn blank text
         * into null, and numeric fields become null only when absent or JSON null; "id" is
         * mandatory and throws when missing.
         */
        private fun parseMovie(obj: JSONObject): Movie {
            return Movie(
                id = obj.getString("id"),
                name = obj.optString("name", ""),
                categoryId = obj.optString("categoryId", ""),
                posterUrl = obj.optString("posterUrl", ""),
                streamUrl = obj.optString("streamUrl", ""),
                rating = obj.optString("rating", ""),
                year = obj.optString("year", ""),
                tmdbRating = obj.optDoubleOrNull("tmdbRating"),
                filmaffinityId = obj.optString("filmaffinityId").ifBlank { null },
                filmaffinityRating = obj.optDoubleOrNull("filmaffinityRating"),
                filmaffinityVotes = if (obj.has("filmaffinityVotes") && !obj.isNull("filmaffinityVotes")) obj.optInt("filmaffinityVotes") else null,
                overview = obj.optString("overview").ifBlank { null },
            )
        }

        private fun parseSeries(obj: JSONObject): Series {
            return Series(
                id = obj.getString("id"),
                name = obj.optString("name", ""),
                categoryId = obj.optString("categoryId", ""),
                posterUrl = obj.optString("posterUrl", ""),
                rating = obj.optString("rating", ""),
                year = obj.optString("year", ""),
                tmdbRating = obj.optDoubleOrNull("tmdbRating"),
                filmaffinityId = obj.optString("filmaffinityId").ifBlank { null },
                filmaffinityRating = obj.optDoubleOrNull("filmaffinityRating"),
                filmaffinityVotes = if (obj.has("filmaffinityVotes") && !obj.isNull("filmaffinityVotes")) obj.optInt("filmaffinityVotes") else null,
                overview = obj.optString("overview").ifBlank { null },
            )
        }

        /**
         * Checks has and isNull first, because optDouble alone cannot report absence as null.
         */
        private fun JSONObject.optDoubleOrNull(key: String): Double? =
            if (has(key) && !isNull(key)) optDouble(key) else null
    }
}
