/*
 * Cold flow that emits the stored provider's live categories as one list, or a single empty list
 * when no provider config is stored; fetch failures are logged and rethrown.
 */
package app.library

import kotlinx.coroutines.flow.flow
import model2.LiveCategory

fun liveCategoriesFlow(repository: XtreamLiveRepository) = flow {
    val config = repository.providerRepository.loadConfig()
    if (config == null) {
        emit(emptyList())
        return@flow
    }
    try {
        val dtos = repository.api.getLiveCategories(
            baseUrl  = config.baseUrl,
            username = config.username,
            password = config.password
        )
        // A blank category name falls back to the id, so a category with id "7" and name "  "
        // shows as "7".
        emit(dtos.map {
            LiveCategory(
                categoryId = it.categoryId,
                name       = if (it.categoryName.isNotBlank()) it.categoryName else it.categoryId
            )
        })
    } catch (e: Exception) {
        println("XtreamChannelRepository: getLiveCategories failed — ${e::class.simpleName}: ${e.message}")
        throw e
    }
}
