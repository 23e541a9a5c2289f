/*
 * A reusable suspend block that opens the given drawer when launched.
 */
package app.playback.subtitle

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class OpenDrawerCoroutine(
    private val drawerState: DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // open suspends until the animation finishes.
        drawerState.open()
    }
}
