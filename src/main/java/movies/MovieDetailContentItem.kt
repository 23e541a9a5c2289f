/*
 * Renders the movie's action row as a lazy list item, turning the constructor arguments into its
 * handlers. The expanded flag sets the synopsis mode. The synopsis, watchlist and play handlers
 * are each built from shared pieces such as the movie, the view model and the state holder. The
 * enabled flag both shows the watchlist control and goes into the play handler.
 */
package movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.ProgressViewModel
import app.library.ItemState
import app.library.MovieProgressStore2
import kotlin.jvm.functions.Function1
import model2.Movie
import model2.MovieProgress

class MovieDetailContentItem(
    private val viewModel: ProgressViewModel,
    private val callbacks: Movie,
    private val stateHolder: State<*>,
    private val expanded: MutableState<Boolean>,
    private val onSelect: Function1<Any?, Unit>,
    private val progress: MovieProgress,
    private val enabled: Boolean,
    private val navigator: MovieProgressStore2,
    private val config: ItemState,
) {
    @Composable
    fun LazyItemScope.invoke() {
            // Reading expanded.value here recomposes the row when the synopsis flag changes, and
            // the three handler objects are rebuilt on each recomposition.
            ActionRow(
                shortSynopsis = expanded.value,
                onToggleSynopsis = LocalChannelStore(viewModel, callbacks, stateHolder, expanded, 1),
                onToggleWatchlist = SortComparator(onSelect, callbacks, 1),
                progress = progress,
                showWatchlist = enabled,
                onPlayClick = ActionRunnable(enabled, navigator, callbacks, config, viewModel, stateHolder, 0)
            )
        }
}
