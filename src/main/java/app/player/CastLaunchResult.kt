package app.player

/**
 * What one cast attempt of AndroidTvCastDialog ended in: the receiver it went to, and whether the
 * receiver took a stream (after trying the candidates in order).
 */
data class CastLaunchResult(val deviceName: String, val success: Boolean)
