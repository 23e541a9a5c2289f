/*
 * Implements SeriesRepository on shared preferences with an in-memory mirror. readAll loads state
 * once at construction. Every write, mark or clear updates the preferences and then the flow, so
 * progressFlow readers see changes without rereading storage. The per-series episode id lists
 * share the file but are not held in the flow.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.EpisodeProgress

/**
 * Episode progress in shared preferences "episode_progress", laid out like the movie progress
 * store: the StringSet "ids", then ep_<id>_ms, ep_<id>_dur and ep_<id>_manual per episode; the
 * episode ids of a series under "series_<seriesId>", joined by "|||".
 */
class EpisodeProgressStore(context: Context) : SeriesRepository {

    internal val prefs = context.getSharedPreferences("episode_progress", Context.MODE_PRIVATE)

    /**
     * Loaded once. Edits made straight to prefs are seen only after state is set again, as
     * pullProgress does.
     */
    internal val state = MutableStateFlow(readAll())

    /**
     * An id listed in ids with no stored values reads as zero progress, zero duration and not
     * manual.
     */
    internal fun readAll(): Map<String, EpisodeProgress> =
        (prefs.getStringSet("ids", emptySet()) ?: emptySet()).associateWith { id ->
            EpisodeProgress(
                id,
                prefs.getLong("ep_${id}_ms", 0L),
                prefs.getLong("ep_${id}_dur", 0L),
                prefs.getBoolean("ep_${id}_manual", false),
            )
        }

    internal fun write(progress: EpisodeProgress) {
        // The set is copied before adding, because the set returned by getStringSet must not be
        // modified in place.
        val ids = prefs.getStringSet("ids", emptySet())!!.toMutableSet().apply { add(progress.episodeId) }
        prefs.edit()
            .putStringSet("ids", ids)
            .putLong("ep_${progress.episodeId}_ms", progress.progressMs)
            .putLong("ep_${progress.episodeId}_dur", progress.durationMs)
            .putBoolean("ep_${progress.episodeId}_manual", progress.manuallyCompleted)
            .apply()
        // Adding to the map replaces any earlier entry for the same episode.
        state.value = state.value + (progress.episodeId to progress)
    }

    override fun progressFlow(): StateFlow<Map<String, EpisodeProgress>> = state.asStateFlow()

    override fun saveProgress(episodeId: String, progressMs: Long, durationMs: Long) {
        // A manual mark survives later progress saves.
        val manual = state.value[episodeId]?.manuallyCompleted ?: false
        write(EpisodeProgress(episodeId, progressMs, durationMs, manual))
    }

    /**
     * Keeps the stored progress and duration, or zeros when there are none, and sets the manual
     * flag. For example, 1200 of 3000 ms stays 1200/3000, now marked manual.
     */
    override fun markWatched(episodeId: String) {
        val current = state.value[episodeId]
        write(EpisodeProgress(episodeId, current?.progressMs ?: 0L, current?.durationMs ?: 0L, true))
    }

    override fun markUnwatched(episodeId: String) {
        // Unwatched means no progress at all, so the episode starts from the beginning again.
        val ids = prefs.getStringSet("ids", emptySet())!!.toMutableSet().apply { remove(episodeId) }
        prefs.edit()
            .putStringSet("ids", ids)
            .remove("ep_${episodeId}_ms")
            .remove("ep_${episodeId}_dur")
            .remove("ep_${episodeId}_manual")
            .apply()
        // Removing the entry from the flow makes the episode disappear from progressFlow.
        state.value = state.value - episodeId
    }

    override fun saveEpisodes(seriesId: String, episodeIds: List<String>) {
        // Replaces any earlier list for the series. For example, ids a and b are stored as
        // "a|||b".
        prefs.edit().putString("series_$seriesId", episodeIds.joinToString("|||")).apply()
    }

    /**
     * Empty pieces are dropped, so a stored empty string reads back as an empty list rather than
     * one blank id.
     */
    override fun episodeIdsFor(seriesId: String): List<String> =
        prefs.getString("series_$seriesId", null)?.split("|||")?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * Wipes both the progress and the series episode lists, then empties the flow.
     */
    override fun clear() {
        prefs.edit().clear().apply()
        state.value = emptyMap()
    }
}
