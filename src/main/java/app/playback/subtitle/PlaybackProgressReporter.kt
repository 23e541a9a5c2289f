package app.playback.subtitle

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import app.library.MovieProgressStore2
import app.library.SeriesRepository
import app.library.WatchProgressRepository
import kotlinx.coroutines.delay
import model2.ChannelEntry
import model2.ContentType

/** Runs while playback is active: every 5 s samples the player position and duration, publishes
 *  them to the states and, once playback has started, writes a [ChannelEntry] and the
 *  [SeriesRepository] / [MovieProgressStore2] progress for the content type.
 */
class PlaybackProgressReporter(
    val contentId: String,
    val player: ExoPlayer,
    val itemStore: WatchProgressRepository,
    val contentType: ContentType,
    val seasonId: String,
    val parentId: String,
    val episodeTitle: String,
    val posterUrl: String,
    val channelName: String,
    val groupKey: String,
    val seriesProgressStore: SeriesRepository,
    val movieProgressStore: MovieProgressStore2,
    val positionState: MutableLongState,
    val durationState: MutableLongState,
) {
    /**
     * Runs until the coroutine is cancelled. If [contentId] is blank, returns immediately.
     */
    suspend fun report() {
        if (contentId.isBlank()) return
        while (true) {
            // The first sample comes only after a full 5 s. A cancelled delay ends the loop, which
            // is the only way out.
            delay(5_000L)
            val position = player.currentPosition
            val duration = player.duration
            // Media3 reports an unknown duration as a negative value, so it is published and
            // stored as 0.
            val durationMs = if (duration > 0) duration else 0L
            positionState.longValue = position
            durationState.longValue = durationMs

            // Nothing is persisted while the position is 0, so starting playback without progress
            // writes no entry.
            if (position > 0) {
                itemStore.save(
                    ChannelEntry(
                        id = contentId,
                        type = contentType,
                        parentId = seasonId,
                        itemName = parentId,
                        episodeTitle = episodeTitle,
                        playbackPositionMs = position,
                        durationMs = durationMs,
                        streamIcon = posterUrl,
                        containerExtension = channelName,
                        subtitle = groupKey,
                    ),
                )
                // Only SERIES and MOVIE update a per-type store. Other types get just the
                // ChannelEntry.
                when (contentType) {
                    ContentType.SERIES ->
                        seriesProgressStore.saveProgress(position, contentId, durationMs)
                    ContentType.MOVIE ->
                        movieProgressStore.saveProgress(position, contentId, durationMs)
                    else -> {}
                }
            }
        }
    }
}
