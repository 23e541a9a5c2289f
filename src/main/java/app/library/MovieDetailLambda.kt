/*
 * Produces FilmAffinity data for a movie. It builds the data from the movie's stored FilmAffinity
 * fields when an id is present, searches otherwise, and yields null when a FilmAffinityException
 * is thrown.
 */
package app.library

import app.remote.FilmAffinityException
import data.remote.dto.FilmaffinitySearchItemDto
import model2.Movie

internal suspend fun movieDetailLambda(
    request: Movie,
    repository: MovieRepository,
    categories: List<String>
): FilmaffinitySearchItemDto? = try {
    if (request.filmaffinityId.isNullOrBlank()) {
        repository.searchFilmAffinity(categories, request.year)
    } else {
        // A stored id skips the search, and a missing vote count becomes 0.
        FilmaffinitySearchItemDto(
            request.filmaffinityId,
            "movie",
            request.name,
            rating = request.filmaffinityRating,
            votes = request.filmaffinityVotes ?: 0
        )
    }
} catch (_: FilmAffinityException) {
    println("FA 503 in getMovieDetail — skipping FA data")
    null
}
