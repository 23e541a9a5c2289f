/*
 * Builds the genre-browsing screen in Compose: a Movies/Series toggle, a scrolling row of genre
 * chips, a poster grid, and empty and loading placeholders. GenresScreen collects the view model's
 * uiState, picks the genre list for the selected tab, and passes that state, the grid and chip-row
 * scroll states and the click callbacks to GenresScreenContent. On first composition it asks the
 * view model to load the given category and query. After that, whenever the grid can no longer
 * scroll forward, it starts the next page load through the view model's refreshJob, cancelling any
 * earlier job. GenreTab draws both the type toggle buttons and each genre chip.
 */
@file:JvmName("GenresScreenKt")
package app.ui.genres

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.GenreItem
import app.account.GenreType
import app.account.refreshPage
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model2.Movie
import app.account.MoviesViewModel
import app.ui.catalog.MediaTypeSelectAction
import app.ui.tabs.clipRoundedCorners
import app.ui.tabs.spacerHeight
import coil.compose.SubcomposeAsyncImage

/**
 * Shared by the Scaffold body and the TopAppBar so the bar blends into the screen.
 */
internal val backgroundColor = Color(0xFF0C111A)

/**
 * Used for the selected tab fill, the empty-state icon tint and the loading spinner.
 */
internal val accentColor = Color(0xFF00C8A0)

@Composable
fun GenreTab(
    label: String,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // RoundedCornerShape(50) is a percentage, so the 48dp button gets a full pill shape. A
    // selected tab gets the accent fill with dark text; an unselected one gets a dark slate fill
    // with white text.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) accentColor else Color(0xFF182131),
            contentColor = if (selected) Color(0xFF00201A) else Color.White
        )
    ) {
        with(CastStatusEffect(label)) { Invoke() }
    }
}

@Composable
fun EmptyGenreState() {
    // Fixed at 220dp tall so the placeholder holds a steady block of space where the grid would
    // be.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(64.dp).clipRoundedCorners(18f)
                .background(Color(0xFF182131)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Movie,
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                tint = accentColor
            )
        }

        spacerHeight(14f, Modifier)

        Text(
            text = "No hay contenido en este género",
            color = Color.White,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = "Prueba con otro género",
            color = Color.White.copy(alpha = 0.65f),
            fontSize = 13.sp
        )
    }
}

/**
 * Only the image is drawn; the title serves solely as the image's content description.
 */
@Composable
fun PosterCard(
    title: String,
    posterUrl: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .width(104.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Width is fixed at 104dp and the aspect ratio is 0.68, so each poster is about 104 / 0.68
        // ≈ 153dp tall. Loading and error share the same dark box, so a failed image looks like
        // one still pending.
        SubcomposeAsyncImage(
            model = posterUrl,
            contentDescription = title,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.68f)
                .clipRoundedCorners(18f),
            loading = {
                Box(modifier = Modifier.fillMaxSize().background(Color(0xFF182131)))
            },
            error = {
                Box(modifier = Modifier.fillMaxSize().background(Color(0xFF182131)))
            },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun TabRow(
    tab: GenreType,
    onTabSelected: (GenreType) -> Unit
) {
    // Both tabs take weight(1f), so they split the row's width equally after the 10dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The highlight is computed from the tab passed in, so it changes only when the caller's
        // state changes, not on the click itself.
        GenreTab(
            label = "Películas",
            selected = tab == GenreType.MOVIES,
            modifier = Modifier.weight(1f),
            onClick = MediaTypeSelectAction(onTabSelected, 5)
        )

        GenreTab(
            label = "Series",
            selected = tab == GenreType.SERIES,
            modifier = Modifier.weight(1f),
            onClick = MediaTypeSelectAction(onTabSelected, 6)
        )
    }
}

@Composable
fun LoadingMoreRow() {
    // The 8dp vertical padding keeps the 28dp spinner from touching the items around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(28.dp),
            color = accentColor
        )
    }
}

@Composable
fun GenreChips(
    genres: List<GenreItem>,
    selectedGenreId: Int?,
    listState: LazyListState,
    onGenreClick: (GenreItem) -> Unit
) {
    // Keyed on the selection and the list, so the scroll action runs again whenever either
    // changes. A change arriving mid-run cancels the earlier run.
    LaunchedEffect(selectedGenreId, genres) {
        ScrollToItemAction(genres, selectedGenreId, listState).invoke()
    }

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Keying by id keeps chip identity stable across list updates. Compose rejects duplicate
        // keys, so genre ids must be unique. A null selectedGenreId highlights no chip.
        items(genres, key = { it.id }) { genre ->
            GenreTab(genre.name, genre.id == selectedGenreId, Modifier, { onGenreClick(genre) })
        }
    }
}

@Composable
fun GenresGridItem(movie: Movie, onClick: (Movie) -> Unit) {
    PosterCard(movie.name, movie.posterUrl) { onClick(movie) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenresScreen(
    onBack: () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onSeriesClick: (Movie) -> Unit,
    category: GenreType,
    query: String,
    viewModel: MoviesViewModel
) {
    // Collection only happens while the lifecycle is at least STARTED. The State object itself is
    // passed on to GenresScreenContent, so reads there track updates.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    // This grid state is hoisted here because the paging effect below observes it.
    val moviesGridState = rememberLazyGridState()
    val listState = rememberLazyListState()

    // The when covers both GenreType values, so switching tabs swaps the chip list with no extra
    // state.
    val genres = when (state.selectedTab) {
        GenreType.MOVIES -> state.movieGenres
        GenreType.SERIES -> state.seriesGenres
    }

    // derivedStateOf makes this recompose only when the boolean flips, not on every scroll frame.
    val canScrollForward by remember {
        derivedStateOf { moviesGridState.canScrollForward }
    }

    LaunchedEffect(canScrollForward, state.hasMore, state.isLoadingMore, state.isLoading) {
        // Loads the next page once the grid's end is on screen, unless a load runs or no pages
        // remain; at most one page load runs through refreshJob.
        val genreId = viewModel.pendingGenreId
        // The collected state can lag the flow, so the current flow value is checked too. Both
        // must show idle with more pages left. If the first page fits on screen, canScrollForward
        // is already false, and the next page loads at once.
        val flowState = viewModel.uiStateFlow.value
        if (!canScrollForward && state.hasMore && !state.isLoadingMore && !state.isLoading && genreId != null &&
            !flowState.isLoading && !flowState.isLoadingMore && flowState.hasMore
        ) {
            // Cancelling before replacing keeps a stale load from finishing after a newer one.
            viewModel.refreshJob?.cancel()
            viewModel.refreshJob = viewModel.viewModelScope.launch {
                // A missing genre name is passed as an empty string.
                viewModel.refreshPage(genreId, flowState.selectedGenreName.orEmpty())
            }
        }
    }

    // Runs once on first composition
    LaunchedEffect(Unit) {
        // Because the key is Unit, later changes to category or query do not reload the screen.
        viewModel.loadCategory(category, query)
    }

    // GenresScreenContent returns a composable function, which is invoked at once with the
    // Scaffold's padding values.
    Scaffold(
        containerColor = backgroundColor,
        topBar = {
            TopAppBar(
                title = { Text("Géneros", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // No content description is set, so screen readers get no label for the
                        // back action.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundColor,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White
                )
            )
        },
        content = {
            GenresScreenContent(
                genres,
                uiState,
                moviesGridState,
                onMovieClick,
                onSeriesClick,
                viewModel,
                listState
            )(it)
        }
    )
}
