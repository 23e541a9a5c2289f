/*
 * Tracks the set of completed series ids in SharedPreferences and exposes it as a read-only
 * StateFlow. Each mark or unmark copies the current set, writes the copy, then publishes it, so
 * persisted and observed state change together.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SeriesCompletionRepository(context: Context) : FavoriteSeriesStore {

    internal val prefs = context.getSharedPreferences("series_completed", Context.MODE_PRIVATE)

    internal val completedMutable = MutableStateFlow(
        prefs.getStringSet("ids", emptySet()) ?: emptySet()
    )

    private val completedIds = completedMutable.asStateFlow()

    override fun markCompleted(seriesId: String) {
        println("RadioVision [CompletedRepo] markCompleted called for seriesId: $seriesId")
        // A new set is published because StateFlow skips equal values; marking an id already
        // present leaves the set equal, so no emission follows.
        val updated = completedMutable.value.toMutableSet().also { it.add(seriesId) }
        prefs.edit().putStringSet("ids", updated).apply()
        completedMutable.value = updated
        println("RadioVision [CompletedRepo] completedIdsFlow now contains: ${completedMutable.value}")
    }

    override fun unmarkCompleted(seriesId: String) {
        println("RadioVision [CompletedRepo] unmarkCompleted called for seriesId: $seriesId")
        val updated = completedMutable.value.toMutableSet().also { it.remove(seriesId) }
        prefs.edit().putStringSet("ids", updated).apply()
        completedMutable.value = updated
        println("RadioVision [CompletedRepo] completedIdsFlow now contains: ${completedMutable.value}")
    }

    override fun getCompletedIds(): StateFlow<Set<String>> = completedIds

    override fun clear() {
        // Clearing the file removes the ids key, so a later start loads an empty set.
        prefs.edit().clear().apply()
        completedMutable.value = emptySet()
    }
}
