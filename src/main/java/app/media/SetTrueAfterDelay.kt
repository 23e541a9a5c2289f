/*
 * Waits ten seconds, then sets flag to true; cancellation during the delay leaves the flag
 * unchanged.
 */
package app.media

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SetTrueAfterDelay(private val flag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(10000L)
        flag.value = true
    }
}
