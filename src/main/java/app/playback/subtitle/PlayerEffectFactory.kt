/*
 * Holds a cache key, three repositories, title metadata strings and the live position and duration
 * states. Invoking it as an extension on DisposableEffectScope passes every field unchanged to
 * CategoryListContent and returns whatever that produces.
 */
package app.playback.subtitle

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import app.library.MovieProgressStore2
import app.library.SeriesRepository
import app.library.WatchProgressRepository
import model2.ContentType

class PlayerEffectFactory(
    private val cacheKey: String,
    private val dataSource: WatchProgressRepository,
    private val mediaItem: ContentType,
    private val title: String,
    private val imageUrl: String,
    private val description: String,
    private val genre: String,
    private val year: String,
    private val rating: String,
    private val details: SeriesRepository,
    private val episodeInfo: MovieProgressStore2,
    private val positionMs: MutableLongState,
    private val durationMs: MutableLongState
) {
	/**
	 * The receiver means this can only be called inside a DisposableEffect block. Position and
	 * duration go in as the state objects, not as numbers, so the callee reads whatever they hold
	 * when it reads them.
	 */
	operator fun DisposableEffectScope.invoke() = CategoryListContent(
        cacheKey = cacheKey,
        dataSource = dataSource,
        mediaItem = mediaItem,
        title = title,
        imageUrl = imageUrl,
        description = description,
        genre = genre,
        year = year,
        rating = rating,
        details = details,
        episodeInfo = episodeInfo,
        positionMs = positionMs,
        durationMs = durationMs,
    )
}
