/*
 * Routes channel and category requests to the M3U or the Xtream repository, depending on the
 * current provider's source type. The check runs on every call, and a missing provider goes to
 * Xtream. A Flow that has already been returned stays tied to the repository chosen when it was
 * made.
 */
package app.library

import kotlinx.coroutines.flow.Flow
import model2.Channel
import model2.LiveCategory
import model2.SourceType

/**
 * Single switch point between Xtream and M3U channel/category sources.
 */
class SourceRouter(
    private val xtream: XtreamLiveRepository,
    internal val m3u: M3uChannelRepository,
    private val providerRepository: ProviderRepository,
) : ChannelRepository, CategoryRepository {

    override fun getCategories(): Flow<List<LiveCategory>> {
        return if (providerRepository.getProvider()?.sourceType == SourceType.M3U)
            m3u.getCategories()
        else
            xtream.getCategories()
    }

    /**
     * A null categoryId is passed through unchanged to whichever repository is chosen.
     */
    override fun getStreams(categoryId: String?): Flow<List<Channel>> {
        return if (providerRepository.getProvider()?.sourceType == SourceType.M3U)
            m3u.getStreams(categoryId)
        else
            xtream.getStreams(categoryId)
    }
}
