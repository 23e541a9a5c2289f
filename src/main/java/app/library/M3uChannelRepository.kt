/*
 * Serves an M3U playlist from the configured provider as live categories and channels. Both flows
 * load entries through fetchPlaylist, which keeps the parsed list in memory and reuses it while
 * the provider URL stays the same. Category ids and channel filtering both go through
 * normalizeKey, so an id emitted by getCategories is the value getStreams matches against.
 */
package app.library

import model2.AccountInfo
import model2.LiveCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model2.Channel
import app.remote.SessionTokenFetcher

class M3uChannelRepository(
    private val service:                SessionTokenFetcher,
    private val providerRepository:     ProviderRepository,
    private val accountInfoRepository:  AccountPrefsStore,
) : ChannelRepository, CategoryRepository {

    internal var cachedEntries: List<M3uEntry> = emptyList()
    internal var lastUrl: String? = null

    override fun getCategories(): Flow<List<LiveCategory>> = flow {
        val entries = fetchPlaylist()
        val groups  = entries.map { it.groupTitle }.distinct()
        // The category id is the normalized group title, which is what getStreams compares
        // against.
        emit(groups.map { LiveCategory(categoryId = normalizeKey(it), name = it) })
    }

    /**
     * A null categoryId matches no normalized key, so the flow emits an empty list. idx counts
     * positions within the filtered category and becomes the id of any entry whose own id is
     * blank.
     */
    override fun getStreams(categoryId: String?): Flow<List<Channel>> {
        val s = categoryId
        return flow {
            val entries = fetchPlaylist()
            val filtered = entries.filter { entry ->
                normalizeKey(entry.groupTitle) == s
            }.mapIndexed { idx, entry -> entry.toLiveStream(s.orEmpty(), idx) }
            emit(filtered)
        }
    }

    // ── Fetch ────────────────────────────────────────────────────────────────

    private suspend fun fetchPlaylist(): List<M3uEntry> {
        val config = providerRepository.getProvider() ?: return emptyList()
        val url    = config.baseUrl

        // The cache is used only when it is non-empty, so a playlist that parsed to no entries is
        // downloaded again on every call.
        if (url == lastUrl && cachedEntries.isNotEmpty()) return cachedEntries

        return try {
            val text = service.fetchSessionToken(url)
            if (!M3uParser.isM3uHeader(text)) {
                throw IllegalStateException(
                    "La URL no devuelve una lista M3U válida (respuesta inesperada del servidor)"
                )
            }
            val parsed = M3uParser.parse(text)
            cachedEntries = parsed
            lastUrl       = url
            println("M3uChannelRepository: loaded ${parsed.size} entries from $url")

            // Store the channel count and reset the movie and series counters.
            val current = accountInfoRepository.getAccountInfo() ?: AccountInfo()
            accountInfoRepository.saveAccountInfo(
                current.copy(
                    channelCount = cachedEntries.size,
                    movieCount   = 0,
                    seriesCount  = 0,
                )
            )

            parsed
        } catch (e: Exception) {
            println("M3uChannelRepository: fetch failed — ${e::class.simpleName}: ${e.message}")
            // Rethrown after logging, so the collecting flow fails instead of emitting.
            throw e
        }
    }

    companion object {
        /**
         * Example: " News HD " becomes "news_hd"; any character outside a-z and 0-9, accented
         * letters included, turns into an underscore.
         */
        fun normalizeKey(s: String): String =
            s.trim().lowercase().replace(Regex("[^a-z0-9]"), "_")
    }
}
