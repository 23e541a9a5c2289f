package app.account

/**
 * The provider was validated and saved.
 */
data object LoginSuccess : LoadState
