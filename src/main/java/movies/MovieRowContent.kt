/*
 * Adds one keyed card item per movie to a lazy list and, when hasMore is true, a trailing
 * show-more button item.
 */
package movies

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.MovieRowContent(
    movies: List<VodStream>,
    hasMore: Boolean,
    moviesByCategory: Map<String, List<VodStream>>,
    selectedIds: Set<Int>,
    onMovieClick: (VodStream) -> Unit,
    onFavoriteClick: (VodStream) -> Unit,
    onShowMore: () -> Unit
) {
    items(
        count = movies.size,
        key = { index -> movies[index].streamId }
    ) { index ->
        val movie = movies[index]
        MovieCategoryCard(
            movie = movie,
            moviesByCategory = moviesByCategory,
            selectedIds = selectedIds,
            onMovieClick = onMovieClick,
            onFavoriteClick = onFavoriteClick
        )
    }
    if (hasMore) {
        // Kind 0 makes CategoryRowItem render MoreMoviesButton.
        item(key = "more_movies", content = CategoryRowItem(0, onShowMore).content)
    }
}
