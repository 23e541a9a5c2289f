package app.library

import work.constraints.CategoryLoader
import model2.SourceType

/**
 * Single switch point between Xtream and M3U channel/category sources.
 */
class SourceRouter(
    private val xtream: XtreamLiveRepository,
    private val m3u: M3uChannelRepository,
    private val providerRepository: ProviderRepository,
) : ChannelRepository, CategoryRepository {

    override fun getCategories(): CategoryLoader {
        // A missing provider or any non-M3U source type falls back to Xtream.
        return if (providerRepository.getProvider()?.sourceType == SourceType.M3U)
            m3u.observeEntries()
        else
            xtream.getLiveCategories()
    }

    override fun getStreams(categoryId: String): CategoryLoader {
        // Same rule as getCategories, so categories and streams come from one source.
        return if (providerRepository.getProvider()?.sourceType == SourceType.M3U)
            m3u.observePlaylist(categoryId)
        else
            xtream.getLiveStreams(categoryId)
    }
}
