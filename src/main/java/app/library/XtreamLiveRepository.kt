package app.library

import app.remote.XtreamApi

/**
 * Repository that fetches live channels and categories from an Xtream Codes provider.
 *
 * Requires an active [ProviderConfig]; returns empty results when no config is stored.
 */
class XtreamLiveRepository internal constructor(
    internal val api: XtreamApi,
    val providerRepository: AccountRepository,
) : ChannelRepository, CategoryRepository {

    /**
     * Both return cold flows; nothing is fetched until collection, and every collection fetches
     * again.
     */
    override fun getCategories() = liveCategoriesFlow(this)

    override fun getStreams(categoryId: String?) =
        liveStreamsFlow(this, categoryId)
}
