/*
 * Keeps watch progress in a private SharedPreferences file in two forms: a JSON list under
 * "items", with the newest entry first, and one single slot each for the latest movie and the
 * latest series, stored as prefixed keys. Reads prefer the list and fall back to the slots when
 * the list is empty or cannot be parsed. Saving updates both forms. Removal drops list entries by
 * progress key and clears a slot only when it points at the same content.
 */
package app.library

import android.content.Context
import android.content.SharedPreferences
import model2.ChannelEntry
import model2.ContentType
import org.json.JSONArray
import org.json.JSONObject

class WatchProgressStore(context: Context) : WatchProgressRepository {
    /**
     * Both the list and the slot keys live in this one preferences file.
     */
    internal val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun getSeriesProgress(): ChannelEntry? = readProgress(prefs, "series")

    override fun getMovieProgress(): ChannelEntry? = readProgress(prefs, "movie")

    /**
     * Defaults to true when the flag was never stored; nothing in this class writes "movie_first".
     */
    override fun isMovieFirst(): Boolean = prefs.getBoolean("movie_first", true)

    /**
     * A malformed array or an entry missing "id" throws inside runCatching and discards the whole
     * list, leaving an empty result.
     */
    override fun getItems(): List<ChannelEntry> {
        val raw = prefs.getString("items", null)
        val items = raw?.let {
            runCatching {
                val array = JSONArray(it)
                (0 until array.length()).mapNotNull { index ->
                    val obj = array.getJSONObject(index)
                    // An unknown type name skips only this entry, not the rest of the list.
                    val type = runCatching { ContentType.valueOf(obj.getString("type")) }.getOrNull() ?: return@mapNotNull null
                    ChannelEntry(
                        id = obj.getString("id"),
                        type = type,
                        title = obj.optString("title", ""),
                        posterUrl = obj.optString("posterUrl", ""),
                        streamUrl = obj.optString("streamUrl", ""),
                        progressMs = obj.optLong("progressMs", 0L),
                        durationMs = obj.optLong("durationMs", 0L),
                        seriesName = obj.optString("seriesName").takeIf { value -> value.isNotBlank() },
                        episodeLabel = obj.optString("episodeLabel").takeIf { value -> value.isNotBlank() },
                        seriesId = obj.optString("seriesId").takeIf { value -> value.isNotBlank() },
                    )
                }
            }.getOrDefault(emptyList())
        }.orEmpty()
        // An empty result, whether from "[]", a missing key or a parse failure, falls through to
        // the slot entries.
        if (items.isNotEmpty()) return items

        // Fall back to the single-slot entries stored before the list existed
        return listOfNotNull(getSeriesProgress(), getMovieProgress())
    }

    /**
     * Removes any entry with the same progress key and inserts the new one at index 0. The list
     * therefore stays most-recent-first with one entry per movie id or per series. For example,
     * saving episode e3 of series s1 replaces the earlier e2 entry, because both keys are
     * "SERIES:s1".
     */
    override fun saveProgress(item: ChannelEntry) {
        val updated = getItems()
            .filterNot { progressKey(it) == progressKey(item) }
            .toMutableList()
            .apply { add(0, item) }
        saveItems(updated)

        // Every type other than MOVIE is written to the series slot.
        val key = if (item.type == ContentType.MOVIE) "movie" else "series"
        prefs.edit()
            .putString("${key}_id", item.id)
            .putString("${key}_type", item.type.name)
            .putString("${key}_title", item.title)
            .putString("${key}_poster", item.posterUrl)
            .putString("${key}_stream", item.streamUrl)
            .putLong("${key}_progress_ms", item.progressMs)
            .putLong("${key}_duration_ms", item.durationMs)
            .putString("${key}_series_name", item.seriesName)
            .putString("${key}_episode_label", item.episodeLabel)
            .apply {
                // Removing the key when seriesId is null stops a previous item's series id from
                // staying in the slot.
                if (item.seriesId != null) putString("${key}_series_id", item.seriesId)
                else remove("${key}_series_id")
            }
            .apply()
    }

    /**
     * The slot is read before its keys are removed, so its progress key is still known for
     * filtering the list.
     */
    override fun clearSeriesProgress() {
        val series = getSeriesProgress()
        prefs.edit()
            .remove("series_id")
            .remove("series_type")
            .remove("series_title")
            .remove("series_poster")
            .remove("series_stream")
            .remove("series_progress_ms")
            .remove("series_duration_ms")
            .remove("series_series_name")
            .remove("series_episode_label")
            .remove("series_series_id")
            .apply()
        if (series != null) {
            // Drops every list entry that shares the cleared series' key, which can include
            // several episodes of the same series.
            saveItems(getItems().filterNot { progressKey(it) == progressKey(series) })
        }
    }

    /**
     * Removes the item from the list first, then clears the matching slot only when that slot
     * holds the same progress key.
     */
    override fun removeProgress(item: ChannelEntry) {
        saveItems(getItems().filterNot { progressKey(it) == progressKey(item) })
        when (item.type) {
            ContentType.MOVIE -> {
                val movie = getMovieProgress()
                if (movie != null && progressKey(movie) == progressKey(item)) {
                    prefs.edit()
                        .remove("movie_id")
                        .remove("movie_type")
                        .remove("movie_title")
                        .remove("movie_poster")
                        .remove("movie_stream")
                        .remove("movie_progress_ms")
                        .remove("movie_duration_ms")
                        .remove("movie_series_name")
                        .remove("movie_episode_label")
                        .remove("movie_series_id")
                        .apply()
                    // At this point the movie slot's key equals the item's key, so this filters
                    // the list by that key once more.
                    saveItems(getItems().filterNot { progressKey(it) == progressKey(movie) })
                }
            }
            ContentType.SERIES -> {
                val series = getSeriesProgress()
                if (series != null && progressKey(series) == progressKey(item)) {
                    // clearSeriesProgress also removes list entries with this key.
                    clearSeriesProgress()
                }
            }
        }
    }

    /**
     * Rewrites the entire list and replaces whatever was stored before. Null optional fields are
     * left out, and getItems reads missing or blank ones back as null.
     */
    private fun saveItems(items: List<ChannelEntry>) {
        val array = JSONArray()
        items.forEach { item ->
            array.put(
                JSONObject().apply {
                    put("id", item.id)
                    put("type", item.type.name)
                    put("title", item.title)
                    put("posterUrl", item.posterUrl)
                    put("streamUrl", item.streamUrl)
                    put("progressMs", item.progressMs)
                    put("durationMs", item.durationMs)
                    item.seriesName?.let { put("seriesName", it) }
                    item.episodeLabel?.let { put("episodeLabel", it) }
                    item.seriesId?.let { put("seriesId", it) }
                },
            )
        }
        // apply() makes the new value visible to later reads at once and writes it to disk in the
        // background.
        prefs.edit().putString("items", array.toString()).apply()
    }

    private companion object {
        const val PREFS = "watch_progress"

        /**
         * Movies are keyed by their own id, and series by seriesId when present. For example,
         * episode e7 of series s1 gives "SERIES:s1", movie m5 gives "MOVIE:m5", and a series entry
         * without a seriesId gives "SERIES:" plus its own id.
         */
        private fun progressKey(item: ChannelEntry): String {
            return when (item.type) {
                ContentType.SERIES -> "${item.type.name}:${item.seriesId ?: item.id}"
                else -> "${item.type.name}:${item.id}"
            }
        }

        /**
         * Returns null when the id or type is missing or the type name is unknown. Other fields
         * default to an empty string, 0 or null.
         */
        private fun readProgress(preferences: SharedPreferences, key: String): ChannelEntry? {
            val id = preferences.getString("${key}_id", null) ?: return null
            val typeName = preferences.getString("${key}_type", null) ?: return null
            val type = runCatching { ContentType.valueOf(typeName) }.getOrNull() ?: return null
            return ChannelEntry(
                id = id,
                type = type,
                title = preferences.getString("${key}_title", "").orEmpty(),
                posterUrl = preferences.getString("${key}_poster", "").orEmpty(),
                streamUrl = preferences.getString("${key}_stream", "").orEmpty(),
                progressMs = preferences.getLong("${key}_progress_ms", 0L),
                durationMs = preferences.getLong("${key}_duration_ms", 0L),
                seriesName = preferences.getString("${key}_series_name", null),
                episodeLabel = preferences.getString("${key}_episode_label", null),
                seriesId = preferences.getString("${key}_series_id", null),
            )
        }
    }
}
