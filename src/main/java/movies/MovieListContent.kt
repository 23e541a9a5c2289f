/*
 * Provides the body of one lazy-list item: a category row of movies followed by a 16 dp gap. The
 * movies, favorites and labels go straight to CategoryMovieRow, while the sort callback, category
 * and movie list are wrapped in a remembered CategoryAction that becomes the row's click handler.
 */
package movies

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model2.MovieCategory

class MovieListContent(
    val movies: List<Any?>,
    val favorites: Set<Any?>,
    val labels: Map<Any?, Any?>,
    val onSortChange: (Any?, Any?) -> Any?,
    val listState: MovieCategory,
    val onPlay: (Any?) -> Any?,
    val onFavoriteClick: (Any?) -> Any?,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: LazyItemScope, composer: Composer, n: Int) {
        // Keyed on the three captured values, so a new action is built only when one of them
        // changes between recompositions.
        val onClick = remember(this.onSortChange, this.listState, this.movies) {
            CategoryAction(this.onSortChange, this.listState, this.movies, 1)
        }
        CategoryMovieRow(
            this.movies,
            this.favorites,
            this.labels,
            onClick,
            this.onPlay,
            this.onFavoriteClick,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
