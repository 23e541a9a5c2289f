/*
 * Contract for per-movie progress: a state flow of the whole id-to-progress map, position writes,
 * manual watched toggles, a lookup by id and a reset.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow
import model2.MovieProgress

/** Playback progress and manual watched marks of movies, by movie id. */
interface MovieProgressStore2 {
    val progressFlow: StateFlow<Map<String, MovieProgress>>
    fun saveProgress(movieId: String, positionMs: Long, durationMs: Long)
    fun markWatched(movieId: String)
    fun markUnwatched(movieId: String)
    operator fun get(movieId: String): MovieProgress?
    fun clear()
}
