/*
 * Counts the series in one category by fetching them and taking the list size, holding one permit
 * of the shared semaphore during the request.
 */
package app.library

import data.remote.dto.XtreamSeriesCategoryDto
import kotlinx.coroutines.sync.Semaphore
import model2.ProviderConfig

internal suspend fun countItemsCoroutine(
    throttle: Semaphore,
    syncService: app.account.AccountViewModel,
    config: ProviderConfig,
    cat: XtreamSeriesCategoryDto
): Int {
    throttle.acquire()
    return try {
        syncService.seriesService.getSeries(config.baseUrl, config.username, config.password, categoryId = cat.categoryId).size
    } catch (_: Exception) {
        // Any fetch error counts as zero items.
        0
    } finally {
        // Runs on success, error and cancellation, so the permit is always returned.
        throttle.release()
    }
}
