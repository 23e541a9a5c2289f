/*
 * Renders a genre browsing screen as a callable object: calling it with scaffold padding picks a
 * layout from the current GenresUiState. A full-screen spinner or error text appears only while
 * the genre list is empty. Otherwise a header with tabs and genre chips sits above a body that
 * shows a spinner, an empty state or a three-column grid for the selected tab. Tab and chip clicks
 * go to the view model, while grid taps go to the movie or series callback.
 */
package app.ui.genres

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.account.GenreItem
import app.account.GenreType
import model2.Movie
import app.account.GenresUiState
import app.account.MoviesViewModel

/**
 * The genres list is fixed when the object is built, but uiState is read through State.value
 * inside invoke, so the screen recomposes as the view model publishes new states.
 */
class GenresScreenContent(
    private val genres: List<GenreItem>,
    private val uiState: State<GenresUiState>,
    private val moviesGridState: LazyGridState,
    private val onMovieSelected: (Movie) -> Unit,
    private val onSeriesSelected: (Movie) -> Unit,
    private val viewModel: MoviesViewModel,
    private val listState: LazyListState
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The full-screen branches apply only while genres is empty. Once genres exist, loading
        // and errors fall through to the header-and-body layout, so the tabs and chips stay on
        // screen. An error with genres present shows no error text and ends up in the spinner or
        // empty-state branch below.
        if (uiState.value.isLoading && genres.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = accentColor)
            }
        } else {
            if (uiState.value.error != null && genres.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The error is read again from the state here, and the fallback text is shown
                    // only if this read yields null.
                    val it = uiState.value.error
                    Text(
                        text = it ?: "Error",
                        color = Color.White
                    )
                }
            } else {
                // The count for the selected tab decides the body. For example, on the SERIES tab
                // with no series, a loading state gives a spinner, and a finished load gives
                // EmptyGenreState.
                val count = when (uiState.value.selectedTab) {
                    GenreType.MOVIES -> uiState.value.movies.size
                    GenreType.SERIES -> uiState.value.series.size
                }
                Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                    // Header: tab row and genre chips
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(backgroundColor)
                            .padding(horizontal = 16.dp)
                            .padding(top = 4.dp, bottom = 4.dp)
                    ) {
                        Column(modifier = Modifier.padding(bottom = 8.dp)) {
                            val tabState = uiState.value.selectedTab
                            // The selectTab function reference sends the user's tab choice
                            // straight to the view model, which is expected to publish a new
                            // selectedTab for the next recomposition.
                            TabRow(tabState, viewModel::selectTab)
                        }
                        Column(modifier = Modifier.padding(top = 4.dp)) {
                            val selectedId = uiState.value.selectedGenreId
                            // A chip click forwards both the genre's id and name. The passed
                            // listState lets the chip row keep its scroll position across
                            // recompositions.
                            GenreChips(genres, selectedId, listState, { viewModel.selectGenre(it.id, it.name) })
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    // Inside the outer Column, weight(1f) makes each body variant fill the height
                    // left below the header.
                    if (uiState.value.isLoading && count == 0) {
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = accentColor)
                        }
                    } else if (count == 0) {
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            EmptyGenreState()
                        }
                    } else {
                        // Any tab other than MOVIES shows the series list. The two grids are built
                        // the same way and differ only in their data list and tap callback.
                        if (uiState.value.selectedTab != GenreType.MOVIES) {
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(3),
                                modifier = Modifier.weight(1f),
                                state = moviesGridState,
                                contentPadding = PaddingValues(
                                    start = 12.dp,
                                    top = 8.dp,
                                    end = 12.dp,
                                    bottom = 12.dp
                                ),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                items(uiState.value.series) { series ->
                                    GenresGridItem(series, onSeriesSelected)
                                }
                            }
                        } else {
                            // This grid uses the same moviesGridState object as the series grid,
                            // so both tabs read and write one scroll position.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(3),
                                modifier = Modifier.weight(1f),
                                state = moviesGridState,
                                contentPadding = PaddingValues(
                                    start = 12.dp,
                                    top = 8.dp,
                                    end = 12.dp,
                                    bottom = 12.dp
                                ),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                items(uiState.value.movies) { movie ->
                                    GenresGridItem(movie, onMovieSelected)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
