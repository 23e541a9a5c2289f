/*
 * Builds the items of a movie detail lazy list in a fixed order: the hero backdrop, an optional
 * progress bar, the action row and the info section, followed by one branch picked from the UI
 * state. That branch is a loading item, an error item, or the detail sections. Every item gets a
 * constant string key, and these keys must stay distinct because LazyList rejects duplicate keys.
 * In the detail branch, each section is a header item followed by a content item. The UI state is
 * read through its value while invoke runs, so the list's shape follows the state current at that
 * moment.
 */
package movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.MovieDetailUiState
import app.account.MovieDetailViewModel
import app.account.ProgressViewModel
import app.library.ItemState
import app.library.MovieProgressStore2
import app.ui.SwipeDismissState
import model2.Movie
import model2.MovieProgress

/**
 * Only carries values into the item objects built in invoke. navigator is handed on as the action
 * row's subtitleRepository, and errorDisplay goes to the error item.
 */
internal class MovieDetailContent(
    private val progress: MovieProgress?,
    private val isPlaybackInProgress: Boolean,
    private val actions: SwipeDismissState,
    private val movie: Movie,
    private val movieId: Long,
    private val uiState: State<MovieDetailUiState>,
    private val listActions: ProgressViewModel,
    private val favoriteState: MutableState<Boolean>,
    private val onActionClick: (Movie) -> Unit,
    private val player: ItemState,
    private val navigator: MovieProgressStore2,
    private val errorDisplay: MovieDetailViewModel,
    private val onGenreClick: (Genre) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        // Hero backdrop.
        scope.item(key = "backdrop", content = DetailHeroItem(actions, movie, movieId, uiState))

        // Progress bar when there is saved progress or playback is in progress.
        if (progress != null && (progress.durationMs > 0 || isPlaybackInProgress)) {
            // The bar is shown when progress exists and either has a positive duration or playback
            // is running. A progress with durationMs 0 gets the bar only while
            // isPlaybackInProgress is true.
            scope.item(
                key = "progress_bar",
                content = LinearProgressItem(
                    isPlaybackInProgress = isPlaybackInProgress,
                    progress = progress,
                ),
            )
        }

        // Action row.
        scope.item(
            key = "action_row",
            content = DetailActionRowItem(
                listActions = listActions,
                movie = movie,
                uiState = uiState,
                inListState = favoriteState,
                onActionClick = onActionClick,
                progress = progress,
                isPlaybackInProgress = isPlaybackInProgress,
                player = player,
                subtitleRepository = navigator,
            ),
        )

        scope.item(
            key = "movie_info",
            content = DetailSectionItem(
                movie = movie,
                uiState = uiState,
            ),
        )

        // State branches: loading / error / detail sections.
        when {
            // isLoading is checked first, so a state that is loading and also has an error shows
            // only the loading item.
            uiState.value.isLoading -> {
                scope.item(key = "loading", content = MovieLambdas.movieListLambda)
            }
            uiState.value.error != null -> {
                scope.item(
                    key = "error",
                    content = ErrorRetryItem(
                        errorDisplay = errorDisplay,
                        movie = movie,
                    ),
                )
            }
            else -> {
                // When the state is neither loading nor in error, detail may still be null. In
                // that case nothing is added after movie_info.
                val detail = uiState.value.detail
                if (detail != null) {
                    // Ratings header and donuts.
                    val proReviews = uiState.value.proReviews
                    // Ratings are added whenever detail exists, unlike the later sections, which
                    // depend on non-empty data. proReviews comes from the UI state rather than
                    // from detail.
                    scope.item(key = "ratings_donuts_header", content = MovieLambdas.movieGenreLambda)
                    scope.item(
                        key = "ratings_donuts",
                        content = RatingsSection(
                            filmaffinityRating = detail.filmaffinityRating,
                            filmaffinityVotes = detail.filmaffinityVotes,
                            proReviews = proReviews,
                            uiState = uiState,
                        ),
                    )

                    // isNotBlank skips an overview that is empty or made only of whitespace.
                    if (detail.overview.isNotBlank()) {
                        scope.item(key = "synopsis_header", content = MovieLambdas.movieYearLambda)
                        scope.item(
                            key = "synopsis",
                            content = TitleTextItem(detail),
                        )
                    }

                    // Genres, videos, cast and recommendations each add their header and content
                    // as a pair, and only when that list is non-empty, so a header never appears
                    // without its body.
                    if (detail.genres.isNotEmpty()) {
                        scope.item(key = "genres_header", content = MovieLambdas.movieRatingLambda)
                        scope.item(
                            key = "genres",
                            content = GenresSectionItem(detail, onGenreClick),
                        )
                    }
                    if (detail.videos.isNotEmpty()) {
                        scope.item(key = "videos_header", content = MovieLambdas.movieOverviewLambda)
                        scope.item(
                            key = "videos",
                            content = VideosSectionItem(detail),
                        )
                    }
                    if (detail.cast.isNotEmpty()) {
                        scope.item(key = "cast_header", content = MovieLambdas.movieCastLambda)
                        scope.item(
                            key = "cast",
                            content = CastSectionItem(detail),
                        )
                    }
                    if (detail.recommendations.isNotEmpty()) {
                        scope.item(key = "recs_header", content = MovieLambdas.movieTrailerLambda)
                        scope.item(
                            key = "recs",
                            content = DetailSpacedItemLambda(detail),
                        )
                    }
                }
            }
        }
    }
}
