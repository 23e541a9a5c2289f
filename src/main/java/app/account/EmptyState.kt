package app.account

/**
 * The selected category has no channels.
 */
data object EmptyState : ChannelsResult
