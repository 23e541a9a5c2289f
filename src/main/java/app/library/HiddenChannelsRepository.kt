/*
 * Contract for the set of hidden live channel ids: a state flow of the current set, plus calls
 * that add, remove or query ids.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow

/** Ids of the live channels the user has hidden. */
interface HiddenChannelsRepository {
    val hiddenIdsFlow: StateFlow<Set<String>>
    fun hideChannels(ids: List<String>)
    fun setChannelHidden(channelId: String, hidden: Boolean)
    fun unhideChannels(ids: List<String>)
    fun isChannelHidden(channelId: String): Boolean
}
