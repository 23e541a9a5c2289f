package app.account

/**
 * Channels of a category with their visibility, for the hidden-channels editor.
 */
sealed interface SearchState
