package model2

/**
 * Kind of a playback history entry; stored by name.
 */
enum class MediaType { CHANNEL, SERIES }
