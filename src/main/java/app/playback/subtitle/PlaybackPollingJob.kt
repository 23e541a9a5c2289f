/*
 * Polls the ExoPlayer every 500 ms and copies its position, duration, buffering state and a
 * buffered fraction into Compose state. While a drag is active it skips all updates, so a scrub in
 * progress is not overwritten. The loop never exits by itself and stops only when its coroutine is
 * cancelled. The buffered fraction is the larger of two values: the player's buffered position
 * over the duration, and the share of this key's bytes held in the app's media cache.
 */
package app.playback.subtitle

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.exoplayer.ExoPlayer
import app.settings.AppSettings
import app.util.MathUtils
import kotlinx.coroutines.delay
import kotlin.math.max

class PlaybackPollingJob(
    private val player: ExoPlayer,
    private val cache: AppSettings,
    private val key: String,
    private val isDragging: MutableState<Boolean>,
    private val positionMs: MutableLongState,
    private val durationMs: MutableLongState,
    private val isBuffering: MutableState<Boolean>,
    private val positionSnapshot: MutableLongState,
    private val durationSnapshot: MutableLongState,
    private val bufferedFraction: MutableFloatState
) {
	// Refreshes position, duration and buffered fraction every 500 ms while the user is not dragging.
	suspend operator fun invoke() {
        while (true) {
            val notDragging = !isDragging.value
            if (notDragging) {
                // Negative positions are clamped to 0.
                val newPos = player.currentPosition.coerceAtLeast(0L)
                positionMs.longValue = newPos
                val playerDuration = player.duration
                // An unknown (TIME_UNSET) or non-positive duration becomes 0, which later forces
                // the player fraction to 0.
                val duration = if (playerDuration != C.TIME_UNSET
                    && playerDuration > 0L
                ) playerDuration else 0L
                durationMs.longValue = duration
                // Idle counts as buffering too.
                isBuffering.value = player.playbackState == Player.STATE_BUFFERING || player.playbackState == Player.STATE_IDLE
                // The snapshots take the values written just above, so they always match this
                // tick.
                positionSnapshot.longValue = positionMs.longValue
                durationSnapshot.longValue = durationMs.longValue
                // Example: 30,000 ms buffered of a 120,000 ms duration gives 0.25. A zero duration
                // yields 0 instead of dividing by zero.
                val playerFraction = if (durationMs.longValue > 0L) player.bufferedPosition / durationMs.longValue.toFloat() else 0f
                // getContentLength returns C.LENGTH_UNSET (-1) when the cache has no recorded
                // length for this key.
                val contentLength = ContentMetadata.getContentLength(cache.mediaCache().getContentMetadata(key))
                // Example: 4,000,000 of 8,000,000 bytes cached gives 0.5. An unknown or zero
                // length gives 0.
                val cachedFraction = if (contentLength <= 0L) 0f else (cache.mediaCache().getCachedBytes(key, 0L, contentLength).toFloat() / contentLength.toFloat()).coerceIn(0f, 1f)
                // With 0.25 and 0.5 the bar shows 0.5. The final clamp also catches a buffered
                // position past the duration.
                bufferedFraction.floatValue = max(playerFraction, cachedFraction).coerceIn(0f, 1f)
            }
            // The delay is also where cancellation takes effect.
            delay(500L)
        }
    }
}
