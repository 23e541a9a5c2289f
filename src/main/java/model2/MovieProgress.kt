package model2

data class MovieProgress(val movieId: String, val progressMs: Long, val durationMs: Long, val manuallyCompleted: Boolean) {
    /**
     * Zero duration gives 0; for example, 30000 of 60000 ms gives 0.5, clamped to 0..1.
     */
    val progressFraction get() = if (durationMs > 0) (progressMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f

    // Counts as watched once 95% of a known duration has been played.
    val isCompleted get() = manuallyCompleted || (durationMs > 0 && progressFraction >= 0.95f)
}
