/*
 * Starts an update check only from the idle state. The state becomes UpdateStateChecking(false)
 * before the check launches, so a later call finds it non-idle.
 */
package app.media

import app.update.PromptCheckContinuation
import app.update.UpdateController
import app.update.UpdateStateChecking
import app.update.UpdateStateIdle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartIfIdle(private val owner: UpdateController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val sf = owner.stateFlow
        if (sf.value == UpdateStateIdle) {
            sf.value = UpdateStateChecking(false)
            // Launched on the controller's own scope, not awaited by this invoke.
            owner.scope.launch { PromptCheckContinuation(owner).run() }
        }
    }
}
