package model2

/**
 * Kind of IPTV source; stored by name ("XTREAM" or "M3U").
 */
enum class SourceType { XTREAM, M3U }
