/*
 * Counts the items of every series category in parallel, with one async task per category in the
 * supplied scope and all tasks sharing one semaphore. The counts come back in category order once
 * all tasks finish.
 */
package app.account

import data.remote.dto.XtreamSeriesCategoryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import model2.ProviderConfig
import app.library.countItemsCoroutine

class SeriesCountJob(
    val sources: List<XtreamSeriesCategoryDto>,
    val limiter: Semaphore,
    val viewModel: AccountViewModel,
    val config: ProviderConfig
) : suspend (CoroutineScope) -> List<Int> {
    override suspend fun invoke(coroutineScope: CoroutineScope): List<Int> {
        return sources.map { categoryDto -> coroutineScope.async { countItemsCoroutine(limiter, viewModel, config, categoryDto) } }.awaitAll()
    }
}
