/*
 * Serves EPG programmes from one of two setups chosen by the constructor. The chained setup asks
 * another ProviderChain first and falls back to an EpgCache only when that returns an empty list.
 * The direct setup reads the current provider's credentials, requests the short EPG for the
 * channel and maps each item to an EpgEntry. In that mode, titles that fail Base64 decoding are
 * kept raw, and a missing provider or any exception yields an empty list.
 */
package app.library

import android.util.Base64
import app.remote.XtreamApi
import data.remote.dto.XtreamShortEpgItemDto
import model2.EpgEntry

class ProviderChain : EpgSource {
    /**
     * 0 means the chained setup and 1 the direct one; it decides how getPrograms casts primary and
     * secondary.
     */
    private val mode: Int
    private val primary: Any
    private val secondary: Any

    constructor(primary: ProviderChain, fallback: EpgCache) {
        mode = 0
        this.primary = primary
        this.secondary = fallback
    }

    internal constructor(service: XtreamApi, providerRepository: ProviderRepository) {
        mode = 1
        this.primary = service
        this.secondary = providerRepository
    }

    private fun collect(items: LinkedHashSet<String>) = Unit
    private fun prune(items: LinkedHashSet<String>) = Unit

    override fun updateProviderIds(ids: LinkedHashSet<String>) = Unit

    override suspend fun getPrograms(channelId: String, epgChannelId: String, limit: Int): List<EpgEntry> {
        return if (mode == 0) {
            // Si la fuente principal no devuelve nada, se consulta la de respaldo
            val programs = (primary as ProviderChain).getPrograms(channelId, epgChannelId, limit)
            if (programs.isEmpty()) {
                (secondary as EpgCache).getPrograms(channelId, epgChannelId, limit)
            } else {
                programs
            }
        } else {
            // Without a stored provider there are no credentials, so no request is made.
            val provider = (secondary as ProviderRepository).getProvider() ?: return emptyList()
            try {
                val service = primary as XtreamApi
                val shortEpg = service.getShortEpg(provider.baseUrl, provider.username, provider.password, channelId, limit)
                shortEpg.map { it.toProgram(channelId) }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}

/** A short-EPG item as a guide entry; Xtream sends the title Base64-encoded. */
private fun XtreamShortEpgItemDto.toProgram(channelId: String) = EpgEntry(
    channelId,
    runCatching { String(Base64.decode(title, Base64.DEFAULT), Charsets.UTF_8) }.getOrDefault(title),
    startTimestamp,
    stopTimestamp,
)
