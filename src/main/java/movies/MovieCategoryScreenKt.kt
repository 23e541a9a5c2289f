/*
 * Shows one movie category as a three-column poster grid under a fixed header with a back button,
 * the category name, a loading spinner and a sort menu. On entry it asks the genres view model to
 * load the category's movies from the seed list, and then it reads the list back from that view
 * model's UI state. The chosen sort order is applied to that list in memory, and the result goes
 * to moviesLazyContent, which draws each poster cell. Two other sources decorate the cells: ids
 * from the progress view model mark movies with a heart, and a map from MovieProgressStore2 feeds
 * each cell's bottom progress bar.
 */
@file:JvmName("MovieCategoryScreenKt")

package movies

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import model2.Movie
import model2.MovieCategory
import app.library.MovieProgressStore2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import model2.MovieProgress
import app.account.GenresViewModel
import app.account.ProgressViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

private val BackgroundColor = Color(0xFF0C111A)
private val AccentColor = Color(0xFF151D2B)
/**
 * The getter's JVM name is pinned so Java callers see getProgressColor. This accent colour is
 * shared by the spinner, the active sort icon, the selected menu item, the heart and the progress
 * bar.
 */
@get:JvmName("getProgressColor") internal val ProgressColor = Color(0xFF00C8A0)

/**
 * Full-screen content for a single movie category.
 */
@Composable
fun MovieCategoryScreen(
    category: MovieCategory,
    seedMovies: List<Movie>,
    onBack: () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onExtraClick: ((Movie) -> Unit)?,
    viewModel: ProgressViewModel = koinViewModel(),
    genresViewModel: GenresViewModel = koinViewModel(),
) {
    val haptics = LocalHapticFeedback.current
    // The system back gesture goes to the same onBack as the header arrow, so both leave the
    // screen the same way.
    BackHandler(onBack = onBack)

    val progressLibrary by viewModel.genres.collectAsStateWithLifecycle()
    // The set is rebuilt only when the library list changes, so each grid cell tests membership by
    // id without scanning the list.
    val progressKeys = remember(progressLibrary) { progressLibrary.map { it.id }.toHashSet() }
    val progressMap by koinInject<MovieProgressStore2>()
        .progressFlow.collectAsStateWithLifecycle()

    // This is keyed on the category id alone, so it reloads only when the category changes. A new
    // seedMovies list for the same id does not trigger a reload.
    LaunchedEffect(category.id) {
        genresViewModel.loadMovies(category, seedMovies)
    }

    val ui by genresViewModel.uiState.collectAsStateWithLifecycle()
    val movies = ui.movies

    // ── Sort state ────────────────────────────────────────────────────────────
    var sortOrder by rememberSaveable { mutableStateOf(MovieSortOrder.DEFAULT) }
    var sortMenuExpanded by remember { mutableStateOf(false) }

    val gridState = rememberLazyGridState()

    // The list is re-sorted only when the loaded movies or the order change. DEFAULT keeps the
    // view model's order. The title orders compare lowercased names, so "alien" and "Alien" sort
    // together.
    val sortedMovies = remember(movies, sortOrder) {
        when (sortOrder) {
            MovieSortOrder.DEFAULT    -> movies
            MovieSortOrder.TITLE_ASC  -> movies.sortedBy { it.name.lowercase() }
            MovieSortOrder.TITLE_DESC -> movies.sortedByDescending { it.name.lowercase() }
            MovieSortOrder.YEAR_DESC  -> movies.sortedByDescending { it.year }
            MovieSortOrder.YEAR_ASC   -> movies.sortedBy { it.year }
            // Ratings are strings, and any that don't parse rank as -1.0, so they fall to the end.
            // For example, "8.1", "N/A" and "6.0" become 8.1, 6.0, N/A.
            MovieSortOrder.RATING_DESC -> movies.sortedByDescending { it.rating.toDoubleOrNull() ?: -1.0 }
        }
    }

    // Jump back to the top whenever the sort order changes
    LaunchedEffect(sortOrder) {
        // This effect also runs on the first composition, when the grid is already at item 0.
        gridState.animateScrollToItem(0)
    }

    Box(modifier = Modifier.fillMaxSize().background(BackgroundColor)) {
        // The grid is drawn first and the header after it, so the header sits on top. The grid's
        // top padding of 56.dp below the status bar matches the header height, so the first row
        // starts just under the header.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state   = gridState,
            contentPadding = PaddingValues(
                start  = 12.dp, end    = 12.dp,
                top    = 12.dp, bottom = 12.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement   = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 56.dp)
                .navigationBarsPadding(),
        ) {
            moviesLazyContent(
                movies = sortedMovies,
                haptics           = haptics,
                onExtraClick      = onExtraClick,
                onMovieClick      = onMovieClick,
                progressKeys = progressKeys,
                progressMap       = progressMap,
            )
        }

        // ── Overlay header ────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(BackgroundColor)
                .statusBarsPadding()
                .height(56.dp)
                .align(Alignment.TopCenter),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector        = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint               = Color.White,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) makes the title take the leftover width, which pushes the spinner and the
            // sort button to the right edge.
            Text(
                text       = category.name,
                color      = Color.White,
                fontSize   = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier   = Modifier.weight(1f),
                overflow   = TextOverflow.Ellipsis,
                maxLines   = 1,
            )
            // The spinner takes space only while loading, together with its 8.dp gap.
            if (ui.isLoading) {
                CircularProgressIndicator(
                    modifier    = Modifier.size(18.dp),
                    color       = ProgressColor,
                    strokeWidth = 2.dp,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            // ── Sort menu ─────────────────────────────────────────────────────
            Box {
                IconButton(onClick = { sortMenuExpanded = true }) {
                    // The icon turns the accent colour whenever a sort other than DEFAULT is
                    // active, so a changed order is visible with the menu closed.
                    Icon(
                        imageVector        = Icons.AutoMirrored.Filled.Sort,
                        contentDescription = null,
                        tint               = if (sortOrder == MovieSortOrder.DEFAULT) Color.White else ProgressColor,
                    )
                }

                DropdownMenu(
                    expanded         = sortMenuExpanded,
                    onDismissRequest = { sortMenuExpanded = false },
                    modifier         = Modifier.background(Color(0xFF1A2434)),
                ) {
                    // Menu entries follow the enum's declaration order. Choosing one stores it,
                    // which also re-sorts the grid and scrolls it to the top, and then closes the
                    // menu.
                    MovieSortOrder.entries.forEach { order ->
                        SortMenuItem(
                            label      = order.label,
                            icon       = order.icon,
                            isSelected = sortOrder == order,
                            onClick    = {
                                sortOrder = order
                                sortMenuExpanded = false
                            },
                        )
                    }
                }
            }
        }
    }
}

// ── Sort menu item composable ─────────────────────────────────────────────────

@Composable
private fun SortMenuItem(
    label: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Selection is shown three ways at once: accent text in semibold, an accent leading icon, and
    // a check mark.
    DropdownMenuItem(
        text = {
            Text(
                label,
                color      = if (isSelected) ProgressColor else Color.White,
                fontSize   = 14.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
        },
        leadingIcon = {
            Icon(
                imageVector        = icon,
                contentDescription = null,
                tint               = if (isSelected) ProgressColor else Color.White.copy(alpha = 0.7f),
                modifier           = Modifier.size(18.dp),
            )
        },
        trailingIcon = if (isSelected) {
            {
                Icon(
                    imageVector        = Icons.Filled.Check,
                    contentDescription = null,
                    tint               = ProgressColor,
                )
            }
        } else {
            // With null the item has no trailing slot, so unselected rows show no check space.
            null
        },
        onClick      = onClick,
    )
}

/** The grid's sort orders, in the menu's order. */
enum class MovieSortOrder(val label: String, val icon: ImageVector) {
    /**
     * Labels are shown exactly as written. The ascending and descending title orders share an
     * icon, as do the two year orders, so only the label tells them apart.
     */
    DEFAULT("Por defecto", Icons.AutoMirrored.Filled.Sort),
    TITLE_ASC("Título A-Z", Icons.Filled.SortByAlpha),
    TITLE_DESC("Título Z-A", Icons.Filled.SortByAlpha),
    YEAR_DESC("Más recientes", Icons.Filled.DateRange),
    YEAR_ASC("Más antiguas", Icons.Filled.DateRange),
    RATING_DESC("Mejor valoradas", Icons.Filled.Star),
}

/**
 * The grid's poster cells: a tap opens the movie, a long press (with haptic feedback) hands it to
 * onExtraClick; favourites carry a heart and movies with progress a bar.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyGridScope.moviesLazyContent(
    movies: List<Movie>,
    haptics: HapticFeedback,
    onExtraClick: ((Movie) -> Unit)?,
    onMovieClick: (Movie) -> Unit,
    progressKeys: Set<String>,
    progressMap: Map<String, MovieProgress>,
) {
    // Cells are keyed by movie id, so ids must be unique within the list; Compose lazy grids
    // reject a key that is used twice. Stable keys also let a cell keep its state when a re-sort
    // moves it.
    items(movies, key = { it.id }) { movie ->
        Box(
            modifier = Modifier
                .aspectRatio(2f / 3f)
                .clip(RoundedCornerShape(8.dp))
                .background(AccentColor)
                .combinedClickable(
                    onClick = { onMovieClick(movie) },
                    onLongClick = onExtraClick?.let { extra ->
                        {
                            // When onExtraClick is null, onLongClick is null and long presses do
                            // nothing. When it is set, the haptic pulse fires before the callback
                            // runs.
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                            extra(movie)
                        }
                    },
                ),
        ) {
            // The poster is cropped to fill the cell, so mismatched images are trimmed rather than
            // letterboxed.
            AsyncImage(
                model = movie.posterUrl,
                contentDescription = movie.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The heart shows only for movies whose id is in the set built from the progress view
            // model's list.
            if (movie.id in progressKeys) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = "Favorito",
                    modifier = Modifier.align(Alignment.TopStart).padding(6.dp).size(22.dp),
                    tint = ProgressColor,
                )
            }
            // The bar appears only when watchProgressFor returns a value. The outer box is a
            // full-width 4.dp track at 20% white.
            watchProgressFor(movie, progressMap)?.let { fraction ->
                Box(
                    modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().height(4.dp)
                        .background(Color.White.copy(alpha = 0.2f)),
                ) {
                    // The fraction sets the filled share of the track, so 0.25 fills the left
                    // quarter. fillMaxWidth expects a value from 0 to 1.
                    Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(fraction).background(ProgressColor))
                }
            }
        }
    }
}

/** Setter the compiled lambdas use for this screen's Boolean states. */
fun updateState(state: MutableState<Boolean>, value: Boolean) {
    // Writing value to the state makes any composable that reads it recompose.
    state.value = value
}
