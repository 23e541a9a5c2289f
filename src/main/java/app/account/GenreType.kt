package app.account

/**
 * Tab of the genre browser.
 */
enum class GenreType { MOVIES, SERIES }
