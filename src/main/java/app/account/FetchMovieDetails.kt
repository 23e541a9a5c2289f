/*
 * Returns the given movie after the view model's repository enriches it with
 * enrichWithFilmAffinity.
 */
package app.account

import model2.Movie

class FetchMovieDetails(
    private val viewModel: MovieBrowseViewModel,
    private val movie: Movie
) {
    suspend operator fun invoke(): Movie {
        return viewModel.repository.enrichWithFilmAffinity(movie)
    }
}
