/*
 * Holds a movie's ids, display strings and stream URL; the tmdb, filmaffinity and overview fields
 * default to null when not supplied.
 */
package model2

data class Movie(
    val id: String,
    val name: String,
    val categoryId: String,
    val posterUrl: String,
    val streamUrl: String,
    val rating: String,
    val year: String,
    val tmdbRating: Double? = null,
    val filmaffinityId: String? = null,
    val filmaffinityRating: Double? = null,
    val filmaffinityVotes: Int? = null,
    val overview: String? = null
)
