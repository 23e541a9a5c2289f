/*
 * Stores playback progress for each movie in SharedPreferences and mirrors it in a StateFlow map.
 * Each movie uses the keys mv_<id>_ms, mv_<id>_dur and mv_<id>_manual, and its id is listed in the
 * "ids" string set. The map is loaded from prefs once at construction. After that, every write
 * updates prefs and the map together. get reads prefs directly, not the map. A movie counts as
 * present when its saved position is at least 0 or its manual flag is set.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.MovieProgress

class MovieProgressStore(context: Context) {
    internal val prefs = context.getSharedPreferences("movie_progress", Context.MODE_PRIVATE)
    internal val state = MutableStateFlow<Map<String, MovieProgress>>(
        run {
            // Ids with neither a saved position nor a manual flag are dropped. For example, ms -1
            // with manual true gives progressMs 0.
            val ids = prefs.getStringSet("ids", emptySet()) ?: emptySet()
            ids.mapNotNull { id ->
                val ms = prefs.getLong("mv_${id}_ms", -1L)
                val manual = prefs.getBoolean("mv_${id}_manual", false)
                if (ms >= 0 || manual) {
                    id to MovieProgress(
                        movieId = id,
                        progressMs = if (ms >= 0) ms else 0L,
                        durationMs = prefs.getLong("mv_${id}_dur", 0L),
                        manuallyCompleted = manual,
                    )
                } else null
            }.toMap()
        }
    )
    val progress: StateFlow<Map<String, MovieProgress>> =
        state.asStateFlow()

    operator fun get(movieId: String): MovieProgress? {
        val ms = prefs.getLong("mv_${movieId}_ms", -1L)
        val manual = prefs.getBoolean("mv_${movieId}_manual", false)
        if (ms < 0 && !manual) return null
        return MovieProgress(
            movieId = movieId,
            progressMs = if (ms >= 0) ms else 0L,
            durationMs = prefs.getLong("mv_${movieId}_dur", 0L),
            manuallyCompleted = manual,
        )
    }

    fun saveProgress(progressMs: Long, movieId: String, durationMs: Long) {
        // The set is copied because the one returned by getStringSet should not be changed in
        // place.
        val ids = prefs.getStringSet("ids", emptySet())!!.toMutableSet()
        ids.add(movieId)
        // The existing manual flag is carried over, so saving a new position does not undo a
        // completion mark.
        val manual = prefs.getBoolean("mv_${movieId}_manual", false)
        prefs.edit()
            .putStringSet("ids", ids)
            .putLong("mv_${movieId}_ms", progressMs)
            .putLong("mv_${movieId}_dur", durationMs)
            .apply()
        state.value = state.value.plus(movieId to MovieProgress(movieId, progressMs, durationMs, manual))
    }

    fun markManual(movieId: String) {
        val ids = prefs.getStringSet("ids", emptySet())!!.toMutableSet()
        ids.add(movieId)
        // Removing the saved position means a completed movie reports progress 0, while its
        // duration key stays in prefs.
        prefs.edit()
            .putStringSet("ids", ids)
            .putBoolean("mv_${movieId}_manual", true)
            .remove("mv_${movieId}_ms")
            .apply()
        // Duration comes from the in-memory map, with 0 used when the map has no entry.
        val currentDur = state.value[movieId]?.durationMs ?: 0L
        state.value = state.value.plus(
            movieId to MovieProgress(movieId, 0L, currentDur, manuallyCompleted = true)
        )
    }

    fun unmarkManual(movieId: String) {
        val ids = prefs.getStringSet("ids", emptySet())!!.toMutableSet()
        val ms = prefs.getLong("mv_${movieId}_ms", -1L)
        // With no saved position left, the movie is forgotten entirely, including its id and
        // duration. Otherwise only the flag is cleared.
        if (ms < 0) {
            ids.remove(movieId)
            prefs.edit()
                .putStringSet("ids", ids)
                .remove("mv_${movieId}_ms")
                .remove("mv_${movieId}_dur")
                .remove("mv_${movieId}_manual")
                .apply()
            state.value = state.value - movieId
        } else {
            prefs.edit()
                .remove("mv_${movieId}_manual")
                .apply()
            val current = state.value[movieId]
            if (current != null) {
                state.value = state.value.plus(
                    movieId to current.copy(manuallyCompleted = false)
                )
            } else {
                // When the map lacks the entry, it is rebuilt from the saved position and the
                // duration in prefs.
                val dur = prefs.getLong("mv_${movieId}_dur", 0L)
                state.value = state.value.plus(
                    movieId to MovieProgress(movieId, ms, dur, manuallyCompleted = false)
                )
            }
        }
    }

    fun clear() {
        // Clears the whole preferences file, including the "ids" set.
        prefs.edit().clear().apply()
        state.value = emptyMap()
    }
}
