package app.account

/**
 * The channels of the category could not be loaded.
 */
data object ChannelsError : SearchState
