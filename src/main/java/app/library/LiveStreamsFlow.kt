/*
 * Cold flow that fetches the stored provider's live streams, optionally narrowed to one category,
 * and emits them as channels in one list, or an empty list without config.
 */
package app.library

import kotlinx.coroutines.flow.flow

/**
 * Returns a [Flow] of [Channel]s for [categoryId].
 *
 * Limited to 100 entries.
 */
fun liveStreamsFlow(
    repository: XtreamLiveRepository,
    categoryId: String?
) = flow {
    val config = repository.providerRepository.loadConfig()
    if (config == null) {
        emit(emptyList())
        return@flow
    }
    try {
        val dtos = repository.api.getLiveStreams(
            baseUrl    = config.baseUrl,
            username   = config.username,
            password   = config.password,
            categoryId = categoryId
        )
        // Only the first 100 streams, in provider order, are converted, each together with the
        // active config.
        emit(dtos.take(100).map { JsonConfigFactory.toChannel(it, config) })
    } catch (e: Exception) {
        println("XtreamChannelRepository: getLiveStreams failed — ${e::class.simpleName}: ${e.message}")
        throw e
    }
}
