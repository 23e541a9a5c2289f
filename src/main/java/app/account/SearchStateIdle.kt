package app.account

/**
 * Search before any query has been typed.
 */
data object SearchStateIdle : SearchResponse
