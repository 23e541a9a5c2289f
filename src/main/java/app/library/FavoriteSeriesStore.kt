/*
 * Completed series ids, observable as a flow, with mark, unmark and clear.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow

/** Ids of the series marked as completed. */
interface FavoriteSeriesStore {
    fun getCompletedIds(): StateFlow<Set<String>>
    fun markCompleted(seriesId: String)
    fun unmarkCompleted(seriesId: String)
    fun clear()
}
