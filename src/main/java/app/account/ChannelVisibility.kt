/*
 * Pairs a channel with whether it is currently shown in the list.
 */
package app.account

import model2.Channel

data class ChannelVisibility(
    val channel: Channel,
    val isVisible: Boolean,
)
