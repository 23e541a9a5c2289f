/*
 * Returns at once unless some items are pending; otherwise it waits five seconds, then passes
 * false to setFlag.
 */
package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideAfterDelay(pendingCount: MutableIntState, visible: MutableState<Boolean>) {
    if (pendingCount.intValue <= 0) return
    delay(5000)
    setFlag(visible, false)
}
