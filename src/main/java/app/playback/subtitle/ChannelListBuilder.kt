/*
 * Fills a lazy list with track rows from one of two lists, chosen by mode. Both branches give the
 * same channels list, player and state to the key lookup, content type and row content, so every
 * row acts on one shared player. Mode 0 also puts a disable button first.
 */
package app.playback.subtitle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.exoplayer.ExoPlayer
import tracks.TrackSelectors

class ChannelListBuilder(
    @JvmField val channels: ArrayList<*>,
    @JvmField val player: ExoPlayer,
    @JvmField val state: MutableState<*>,
    @JvmField val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val lazyColumn = value as LazyListScope
        when (mode) {
            0 -> {
                // The fixed key keeps this leading button apart from the keyed rows that follow
                // it.
                lazyColumn.item(
                    key = "disable",
                    content = composableLambdaInstance(916740128, true, TextButtonItem(player, state))
                )
                val channelsList = channels
                // The key lookup, content type and row content all index into the same list, so
                // its size must not change while the list is composed.
                lazyColumn.items(
                    channelsList.size,
                    CategoryKeyLookup(TrackSelectors(5), channelsList, 0),
                    SortProvider(channelsList, 0),
                    composableLambdaInstance(-632812321, true, ChannelRowContent(channelsList, player, state, 0))
                )
            }
            else -> {
                val channelsList = channels
                lazyColumn.items(
                    channelsList.size,
                    CategoryKeyLookup(TrackSelectors(6), channelsList, 1),
                    SortProvider(channelsList, 1),
                    composableLambdaInstance(-632812321, true, ChannelRowContent(channelsList, player, state, 1))
                )
            }
        }
        return Unit
    }
}
