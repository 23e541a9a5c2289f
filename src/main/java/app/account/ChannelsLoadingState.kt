/*
 * Channels result shown while the selected category's channels load.
 */
package app.account

data object ChannelsLoadingState : ChannelsResult
