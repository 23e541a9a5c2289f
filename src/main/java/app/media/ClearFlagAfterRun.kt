/*
 * Suspends until the account and provider are available, passes the result to startAction, and
 * only then sets flag to false. If the wait throws or is cancelled, the flag is left unchanged.
 */
package app.media

import androidx.compose.runtime.MutableState
import app.library.AccountRepository
import app.library.ProviderRepository
import app.scheduling.SchedulingUtils
import kotlinx.coroutines.CoroutineScope

class ClearFlagAfterRun(
    private val startAction: (Any?) -> Unit,
    private val repository: AccountRepository,
    private val settings: ProviderRepository,
    private val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val ai = SchedulingUtils.awaitAccountAndProvider(repository, settings)
        startAction.invoke(ai)
        flag.value = false
    }
}
