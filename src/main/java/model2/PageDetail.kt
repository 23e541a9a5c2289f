package model2

/**
 * Detail of a series: TMDB overview, ratings, genres and cast, the provider's seasons, and
 * FilmAffinity data. Only series and year are required.
 */
data class PageDetail(
    val series: Series,
    val year: String,
    val overview: String = "",
    val rating: Double? = null,
    val votes: Int? = null,
    val genres: List<String> = emptyList(),
    val cast: List<CastMember> = emptyList(),
    val seasons: List<Season> = emptyList(),
    val filmaffinityId: String? = null,
    val filmaffinityRating: Double? = null,
    val filmaffinityVotes: Int? = null,
)
