/*
 * Search state while the category's channels are still being loaded.
 */
package app.account

data object ChannelsLoading : SearchState
