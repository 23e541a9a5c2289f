/*
 * Contract for episode playback state keyed by episode id, exposed as a flow with save and watched
 * toggles, plus per-series episode id lists that episodeIdsFor reads back.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow
import model2.EpisodeProgress

/** Playback progress of series episodes, by episode id, and the episode ids of each series. */
interface SeriesRepository {
    fun progressFlow(): StateFlow<Map<String, EpisodeProgress>>
    fun saveProgress(episodeId: String, progressMs: Long, durationMs: Long)
    fun markWatched(episodeId: String)
    fun markUnwatched(episodeId: String)
    fun saveEpisodes(seriesId: String, episodeIds: List<String>)
    fun episodeIdsFor(seriesId: String): List<String>
    fun clear()
}
