/*
 * Re-fetches the latest release off the main thread, then sets the controller state to Available
 * if a newer one exists, or UpdateStateUpToDate otherwise.
 */
package app.update

import app.update.UpdateState.Available
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearPromptContinuation(private val owner: UpdateController) {
    suspend fun run() {
        val t = withContext(Dispatchers.IO) { FetchLatestContinuation(owner.manager).run() }
        owner.stateFlow.value = if (t != null) Available(t) else UpdateStateUpToDate
    }
}
