/*
 * Search state holding the category's channels, each with its visibility.
 */
package app.account

data class ChannelsLoaded(val channels: List<ChannelVisibility>) : SearchState
