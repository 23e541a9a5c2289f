/*
 * Starts one async count per series category in the receiver scope and waits for all of them.
 * Results come back in the same order as seriesCategories, and the shared semaphore limits how
 * many requests run at once.
 */
package app.library

import data.remote.dto.XtreamSeriesCategoryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import model2.ProviderConfig

private suspend fun CoroutineScope.parallelCountCoroutine(
    seriesCategories: List<XtreamSeriesCategoryDto>,
    throttle: Semaphore,
    syncService: app.account.AccountViewModel,
    config: ProviderConfig
): List<Int> = seriesCategories.map { cat ->
    async {
        countItemsCoroutine(throttle, syncService, config, cat)
    }
}.awaitAll()
