package favorites

/** The content sections a catalog shortcut opens. */
enum class ContentType { TV, MOVIES, SERIES }
