package app.account

/**
 * Channels of the selected category: ChannelsLoadingState, EmptyState, ChannelsSuccess or
 * ErrorState.
 */
sealed interface ChannelsResult
