/*
 * Forwards a picked movie to the browse view model's addMovie; that call is all this callback
 * does.
 */
package app.media

import model2.Movie
import app.account.MovieBrowseViewModel

class MovieFavoriteHandler(
    private val viewModel: MovieBrowseViewModel,
    private val id: Int
) : (Movie) -> Unit {
    override fun invoke(movie: Movie) {
        viewModel.addMovie(movie)
    }
}
