package app.account

/**
 * Channels of a category with their visibility, for the hidden-channels editor.
 */
sealed interface SearchState

/** The channels of the selected category are loading. */
data object SearchStateLoading : SearchState

/** The channels of the selected category could not be loaded. */
class SearchStateFailed : SearchState

/** The loaded channels, each with whether it is visible. */
data class ChannelVisibilityState(val channels: List<ChannelVisibility>) : SearchState
