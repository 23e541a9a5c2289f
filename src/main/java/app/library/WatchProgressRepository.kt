/*
 * Contract for continue-watching data: reads of the list and of the latest movie or series entry,
 * saving and removing entries, and clearing series progress.
 */
package app.library

import model2.ChannelEntry

/** Continue-watching entries: a newest-first list plus the last movie and the last series. */
interface WatchProgressRepository {
    fun getSeriesProgress(): ChannelEntry?
    fun getMovieProgress(): ChannelEntry?
    fun isMovieFirst(): Boolean
    fun getItems(): List<ChannelEntry>
    fun saveProgress(item: ChannelEntry)
    fun clearSeriesProgress()
    fun removeProgress(item: ChannelEntry)
}
