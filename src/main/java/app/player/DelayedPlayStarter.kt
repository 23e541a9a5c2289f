package app.player

import androidx.media3.common.Player
import kotlinx.coroutines.delay

class DelayedPlayStarter(
    private val holder: PlayerViewModel
) {
    suspend fun run() {
        // Waits 500 ms before preparing and starting.
        delay(500L)
        // The player is read again for each call, and either call is skipped if it returns null.
        val p: Player? = this.holder.playerState
        p?.prepare()
        val p2: Player? = this.holder.playerState
        p2?.setPlayWhenReady(true)
    }
}
