/*
 * Programme guide lookups by stream and EPG channel id, capped by limit.
 */
package app.library

import model2.EpgEntry

/** A source of programme guide entries for live channels. */
interface EpgSource {
    fun updateProviderIds(ids: LinkedHashSet<String>)
    suspend fun getPrograms(streamId: String, epgChannelId: String, limit: Int): List<EpgEntry>
}
