package app.account

/**
 * A search is running.
 */
data object ChipState : SearchResponse
