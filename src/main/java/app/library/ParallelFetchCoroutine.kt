/*
 * Counts the VOD streams in each category in parallel, one async per category in the receiver
 * scope. It returns the sizes in category order and uses the shared semaphore to cap concurrent
 * requests.
 */
package app.library

import data.remote.dto.XtreamVodCategoryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import model2.ProviderConfig

internal suspend fun CoroutineScope.parallelFetchCoroutine(
    vodCategories: List<XtreamVodCategoryDto>,
    throttle: Semaphore,
    syncService: app.account.AccountViewModel,
    config: ProviderConfig
): List<Int> = vodCategories.map { cat ->
    async {
        throttle.acquire()
        try {
            // The inner try turns a failed fetch into zero. The outer finally releases the permit
            // on every path, including cancellation.
            try {
                syncService.vodService.getVodStreams(config.baseUrl, config.username, config.password, categoryId = cat.categoryId).size
            } catch (_: Exception) {
                0
            }
        } finally {
            throttle.release()
        }
    }
}.awaitAll()
