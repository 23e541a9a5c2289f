/*
 * Describes a series with the same fields as Movie minus the stream URL; the tmdb, filmaffinity
 * and overview fields default to null.
 */
package model2

data class Series(val id: String, val name: String, val categoryId: String, val posterUrl: String, val rating: String, val year: String, val tmdbRating: Double? = null, val filmaffinityId: String? = null, val filmaffinityRating: Double? = null, val filmaffinityVotes: Int? = null, val overview: String? = null)
