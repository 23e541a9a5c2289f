/*
 * Runs repository.reload() on the IO dispatcher, then increments refreshCounter on the caller's
 * context; if reload throws, the counter stays unchanged.
 */
package ui.settings

import androidx.compose.runtime.MutableIntState
import app.data.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadCounterCoroutine(
    repository: AppSettings,
    refreshCounter: MutableIntState
) {
    withContext(Dispatchers.IO) {
        repository.reload()
    }
    refreshCounter.intValue += 1
}
