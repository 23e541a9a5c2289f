/*
 * Bundles a Movie with its detail data: overview, runtime, genres, cast, videos and recommended
 * movies, plus nullable tmdb and filmaffinity ratings.
 */
package model2

data class MovieDetail(
    val movie: Movie,
    val overview: String,
    val runtime: Int,
    val tmdbRating: Double?,
    val voteCount: Int?,
    val year: String,
    val genres: List<String>,
    val cast: List<CastMember>,
    val videos: List<TmdbVideo>,
    val recommendations: List<Movie>,
    val filmaffinityRating: Double?,
    val filmaffinityVotes: Int?,
    val filmaffinityId: String?
)
