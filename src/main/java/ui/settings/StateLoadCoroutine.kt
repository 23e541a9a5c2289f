/*
 * Computes the cache size with CacheSizeLoader on the IO dispatcher, then stores the Long result
 * in the shared MutableLongState after the IO block returns.
 */
package ui.settings

import androidx.compose.runtime.MutableLongState
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StateLoadCoroutine(
    private val cache: AppSettings,
    private val state: MutableLongState
) {

    suspend fun load() {
        val longValue = withContext(
            Dispatchers.IO,
        ) { CacheSizeLoader(cache, null).invoke(this, null) as Long }
        state.longValue = longValue
    }
}
