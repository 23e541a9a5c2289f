/*
 * Tracks playback of one episode and derives a clamped fraction watched from it.
 */
package model2

data class EpisodeProgress(
    val episodeId: String,
    val progressMs: Long,
    val durationMs: Long,
    val manuallyCompleted: Boolean,
) {
    val progressPercent: Float get() = if (durationMs > 0) (progressMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    /**
     * For example, 57,000 of 60,000 ms gives 0.95, so the episode counts as watched.
     */
    val isWatched: Boolean get() = manuallyCompleted || progressPercent >= 0.95f
}
