package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One movie's playback progress in the `movie_progress` column; only movie_id is required. */
@Serializable
data class RemoteMovieProgressData(
    @SerialName("movie_id") val movieId: String,
    @SerialName("progress_ms") val positionMs: Long = 0,
    @SerialName("duration_ms") val durationMs: Long = 0,
    @SerialName("manually_completed") val manuallyCompleted: Boolean = false,
)
