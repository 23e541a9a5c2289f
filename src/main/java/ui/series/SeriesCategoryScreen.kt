/*
 * Shows one category's series as a three-column poster grid under a fixed top bar that holds a
 * sort menu. The series list comes from SeriesDetailViewModel's state, which CategoryLoadCoroutine
 * fills from the category and the seed list. Favorite ids and in-progress ids come from
 * ContentRepository and ProgressViewModel and are turned into hash sets. Each card gets those
 * flags along with the repository and its episode-progress value. The chosen sort reorders the
 * list locally and scrolls back to the top, and SortMenuItem draws each option with the active one
 * highlighted.
 */
package ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Update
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.account.ProgressViewModel
import app.account.SeriesDetailViewModel
import app.library.ContentRepository
import app.library.SeriesRepository
import model2.MovieCategory
import model2.Series

val backgroundColor = Color(0xFF0C111A)
val surfaceColor = Color(0xFF151D2B)
/**
 * Shared accent colour for the loading spinner and the selected sort option.
 */
@get:JvmName("getProgressColor") val progressColor = Color(0xFF00C8A0)

@Composable
fun SeriesCategoryScreen(
    category: MovieCategory,
    seedSeries: List<Series>,
    onBack: () -> Unit,
    onSeriesClick: (Series) -> Unit,
    progressViewModel: ProgressViewModel = koinViewModel(),
    seriesViewModel: SeriesDetailViewModel = koinViewModel()
) {
    val continueWatching by progressViewModel.featured.collectAsStateWithLifecycle()
    // Ids go into a hash set so each grid item's membership check is constant time; keying
    // remember on the list rebuilds the set only when the featured flow emits a new list.
    val inProgressSeriesIds = remember(continueWatching) {
        continueWatching.map { it.id }.toHashSet()
    }
    val repository: SeriesRepository = koinInject()
    val episodeProgress by repository.progressFlow().collectAsStateWithLifecycle()
    val favoriteStore: ContentRepository = koinInject()
    val favoriteSeries by favoriteStore.seriesFlow.collectAsStateWithLifecycle()
    val favorites = remember(favoriteSeries) { favoriteSeries.mapTo(HashSet()) { it.id } }
    // Keyed on category.id, so switching category cancels the running load and starts a new one,
    // while recompositions for the same id do not reload; seedSeries is not a key, so a new seed
    // list for the same id is ignored.
    LaunchedEffect(category.id) { CategoryLoadCoroutine(seriesViewModel, category, seedSeries).run() }
    val seriesState by seriesViewModel.stateFlow.collectAsStateWithLifecycle()
    val series = seriesState.series
    // The sort choice uses rememberSaveable and survives configuration changes, but the menu's
    // open flag uses plain remember, so after recreation the menu starts closed.
    var sort by rememberSaveable { mutableStateOf(SortOption.LATEST) }
    var showSortMenu by remember { mutableStateOf(false) }
    // LATEST keeps the view model's order untouched. The title sorts compare uppercase names so
    // case is ignored. The year sorts compare the first four characters as text, so "2019-05-01"
    // sorts as "2019" and a blank year becomes "0000", which puts it first when oldest-first. A
    // rating that does not parse counts as 0, so it lands last under RATING. Kotlin's sorts are
    // stable, so ties keep their loaded order.
    val sortedSeries = remember(series, sort) {
        when (sort) {
            SortOption.LATEST -> series
            SortOption.TITLE_ASC -> series.sortedBy { it.name.uppercase() }
            SortOption.TITLE_DESC -> series.sortedByDescending { it.name.uppercase() }
            SortOption.YEAR_OLDEST -> series.sortedBy { it.year.take(4).ifBlank { "0000" } }
            SortOption.YEAR_NEWEST -> series.sortedByDescending { it.year.take(4).ifBlank { "0000" } }
            SortOption.RATING -> series.sortedByDescending { it.rating.toFloatOrNull() ?: 0f }
        }
    }
    val gridState = rememberLazyGridState()
    // Each new sort jumps the grid back to the first item so the reordered list is seen from its
    // start; on first composition this also runs, at position 0.
    LaunchedEffect(sort) { gridState.scrollToItem(0) }
    Box(Modifier.fillMaxSize().background(backgroundColor)) {
        // The 56 dp top padding matches the top bar's height, so the first row starts below the
        // bar, which is drawn later in the Box and therefore on top.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 56.dp)
                .navigationBarsPadding(),
            state = gridState,
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Keying items by id lets the grid keep each card's state when a sort moves it, but
            // two series sharing an id would make the grid throw.
            items(sortedSeries, key = { it.id }) { item ->
                SeriesPosterCard(item, item.id in favorites, item.id in inProgressSeriesIds, repository, episodeProgress, onSeriesClick)
            }
        }
        // The bar repeats the screen background so posters scrolling under it are hidden rather
        // than showing through.
        Row(
            Modifier.fillMaxWidth().background(backgroundColor).statusBarsPadding().height(56.dp).align(Alignment.TopCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White) }
            Spacer(Modifier.width(4.dp))
            // weight(1f) gives the title all leftover width and pushes the spinner and sort button
            // to the right edge, and long names end in an ellipsis.
            Text(category.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The spinner shows only while the view model reports loading, so the seed list can be
            // on screen while the full load runs.
            if (seriesState.isLoading) {
                CircularProgressIndicator(Modifier.size(18.dp), color = progressColor, strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            // Wrapping the button and menu in one Box anchors the dropdown to the sort button.
            Box {
                IconButton(onClick = { showSortMenu = true }) { Icon(Icons.Default.Sort, "Sort", tint = Color.White) }
                DropdownMenu(showSortMenu, { showSortMenu = false }, Modifier.background(Color(0xFF1A2434))) {
                    // Every option both stores its sort and closes the menu, so a single tap
                    // finishes the choice.
                    SortMenuItem("Recently Added", Icons.Default.AccessTime, sort == SortOption.LATEST) { sort = SortOption.LATEST; showSortMenu = false }
                    SortMenuItem("A → Z", Icons.Default.SortByAlpha, sort == SortOption.TITLE_ASC) { sort = SortOption.TITLE_ASC; showSortMenu = false }
                    SortMenuItem("Z → A", Icons.Default.SortByAlpha, sort == SortOption.TITLE_DESC) { sort = SortOption.TITLE_DESC; showSortMenu = false }
                    SortMenuItem("Oldest First", Icons.Default.DateRange, sort == SortOption.YEAR_OLDEST) { sort = SortOption.YEAR_OLDEST; showSortMenu = false }
                    SortMenuItem("Newest First", Icons.Default.DateRange, sort == SortOption.YEAR_NEWEST) { sort = SortOption.YEAR_NEWEST; showSortMenu = false }
                    SortMenuItem("Highest Rated", Icons.Default.Update, sort == SortOption.RATING) { sort = SortOption.RATING; showSortMenu = false }
                }
            }
        }
    }
}

// A sort choice in the menu; the selected one is highlighted and gets a trailing check mark.
@Composable
fun SortMenuItem(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    // When unselected, trailingIcon is null rather than an empty lambda, so no trailing slot is
    // reserved.
    DropdownMenuItem(
        text = { Text(label, color = if (selected) progressColor else Color.White) },
        onClick = onClick,
        leadingIcon = { Icon(icon, null, tint = if (selected) progressColor else Color.White) },
        trailingIcon = if (selected) {
            { Icon(Icons.Default.Check, null, tint = progressColor) }
        } else null
    )
}
