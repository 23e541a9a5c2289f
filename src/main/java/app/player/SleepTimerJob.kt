/*
 * Pauses the player once the minutes held in sleepMinutes have elapsed, then clears that value to
 * null. A null value returns at once.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class SleepTimerJob(private val player: ExoPlayer, private val sleepMinutes: MutableState<Int?>) {
    suspend fun start() {
        val minutes = sleepMinutes.value ?: return
        delay(minutes * 60_000L)
        player.pause()
        sleepMinutes.value = null
    }
}
