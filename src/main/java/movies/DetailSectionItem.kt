/*
 * Renders one section of a detail page as a lazy list item, choosing the composable by the integer
 * kind and casting the untyped payload and source to fit. Kinds 0 and 2 read a UI state from
 * source and pass its detail with a movie or a series, while kind 1 and every other value show a
 * genres row that uses source as its callback.
 */
package movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.account.MovieDetailUiState
import app.account.SeriesDetailUiState
import kotlin.jvm.functions.Function1
import model2.Movie
import model2.MovieDetail
import model2.PageDetail
import model2.Series
import ui.series.SeriesDetailComponents

class DetailSectionItem(
    private val kind: Int,
    private val payload: Any,
    private val source: Any,
) {
    @Composable
    fun LazyItemScope.invoke() {
            // Each branch relies on payload and source having the types its casts name; any other
            // type throws ClassCastException during composition.
            when (kind) {
                0 -> {
                    // Reading value inside the composable ties this item's recomposition to
                    // changes in that state.
                    val uiState = (source as androidx.compose.runtime.State<MovieDetailUiState>).value
                    MovieInfoSection(payload as Movie, uiState.detail)
                }
                1 -> GenresRow((payload as MovieDetail).genres, source as Function1<Any?, Unit>)
                2 -> {
                    val uiState = (source as androidx.compose.runtime.State<SeriesDetailUiState>).value
                    SeriesDetailComponents.SeriesInfoSection(payload as Series, uiState.detail)
                }
                else -> SeriesDetailComponents.GenresRow((payload as PageDetail).genres, source as Function1<Any?, Unit>)
            }
        }
}
