/*
 * A flow of channel lists for a category id, which may be null.
 */
package app.library

import kotlinx.coroutines.flow.Flow
import model2.Channel

/** Live channels of one category of the configured source. */
interface ChannelRepository {
    fun getStreams(categoryId: String?): Flow<List<Channel>>
}
