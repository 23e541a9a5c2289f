package model2

/**
 * Kind of a continue-watching entry; stored by name. MOVIE must stay first (ordinal 0).
 */
enum class ContentType { MOVIE, SERIES }
