/*
 * After a 500 ms delay, re-prepares the view model's player and sets it to play when ready,
 * skipping both calls if there is no player.
 */
package app.player

import kotlinx.coroutines.delay

class DelayedPlayStarter(
    private val holder: PlayerViewModel
) {
    suspend fun run() {
        delay(500L)
        this.holder.playerState?.prepare()
        this.holder.playerState?.setPlayWhenReady(true)
    }
}
