/*
 * Keeps a most-recent-first playback history, capped at MAX_ITEMS entries, in a StateFlow and
 * saves it to SharedPreferences as one JSON array. The list is loaded once at construction.
 * recordPlayback is the only mutation, and it persists the list before publishing it.
 */
package app.library

import android.content.Context
import model2.MediaType
import model2.PlaybackHistoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

class PlaybackHistoryStore(context: Context) {
    private val prefs = context.getSharedPreferences("playback_history", Context.MODE_PRIVATE)

    private val _items = MutableStateFlow(loadItems())
    val items: StateFlow<List<PlaybackHistoryItem>> = _items.asStateFlow()

    /**
     * Any entry with the same history key is dropped, the item is put first with watchedAtMs set
     * to now, and the list is trimmed to MAX_ITEMS. Replaying an existing title therefore moves it
     * to the top instead of duplicating it.
     */
    fun recordPlayback(item: PlaybackHistoryItem) {
        val key = item.historyKey()
        val updated = _items.value
            .filterNot { it.historyKey() == key }
            .toMutableList()
        updated.add(
            0,
            item.copy(watchedAtMs = System.currentTimeMillis())
        )
        // With 120 entries already stored and a new key, the oldest entry falls off as the 121st.
        val limited = updated.take(MAX_ITEMS)
        persistItems(limited)
        _items.value = limited
    }

    private fun loadItems(): List<PlaybackHistoryItem> {
        // No stored value means an empty history. A malformed array, or an entry without an id,
        // makes the whole history load as empty.
        val raw = prefs.getString(KEY_ITEMS, null) ?: return emptyList()
        return try {
            val arr = JSONArray(raw)
            buildList {
                for (index in 0 until arr.length()) {
                    val item = arr.getJSONObject(index)
                    // Entries with a missing or unknown type are skipped
                    val type = runCatching { MediaType.valueOf(item.getString("type")) }
                        .getOrNull() ?: continue
                    // Blank optional strings are read back as null, and a missing timestamp
                    // becomes 0.
                    add(
                        PlaybackHistoryItem(
                            id = item.getString("id"),
                            type = type,
                            title = item.optString("title", ""),
                            subtitle = item.optString("subtitle", ""),
                            imageUrl = item.optString("imageUrl", ""),
                            streamUrl = item.optString("streamUrl", ""),
                            watchedAtMs = item.optLong("watchedAtMs", 0L),
                            seriesName = item.optString("seriesName").ifBlank { null },
                            episodeLabel = item.optString("episodeLabel").ifBlank { null },
                            seriesId = item.optString("seriesId").ifBlank { null }
                        )
                    )
                }
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    private fun persistItems(items: List<PlaybackHistoryItem>) {
        val arr = JSONArray()
        items.forEach { item ->
            arr.put(
                JSONObject().apply {
                    put("id", item.id)
                    put("type", item.type.name)
                    put("title", item.title)
                    put("subtitle", item.subtitle)
                    put("imageUrl", item.imageUrl)
                    put("streamUrl", item.streamUrl)
                    put("watchedAtMs", item.watchedAtMs)
                    item.seriesName?.let { put("seriesName", it) }
                    item.episodeLabel?.let { put("episodeLabel", it) }
                    item.seriesId?.let { put("seriesId", it) }
                }
            )
        }
        prefs.edit().putString(KEY_ITEMS, arr.toString()).apply()
    }

    /**
     * Series entries are keyed by seriesId when it is set, so different episodes of one series
     * share a key and only the latest stays in history. For example, episodes e1 and e2 with
     * seriesId s1 both map to SERIES:s1. Other types are keyed on their own id.
     */
    private fun PlaybackHistoryItem.historyKey(): String {
        return when (type) {
            MediaType.SERIES -> "${type.name}:${seriesId ?: id}"
            else -> "${type.name}:$id"
        }
    }

    companion object {
        private const val KEY_ITEMS = "items"
        private const val MAX_ITEMS = 120
    }
}
