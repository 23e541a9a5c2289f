/*
 * Shows the completed movies and series held in WatchedContentViewModel's state under two tabs.
 * The selected tab is local UI state. A when block picks, in order, the movies placeholder, the
 * series placeholder, the movie list or the series list. Both lists reuse one row composable and
 * hand the clicked Movie or Series object to its callback unchanged.
 */
@file:JvmName("WatchedContentScreenKt")

package app.ui.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.WatchedContentViewModel
import coil.compose.AsyncImage
import model2.Movie
import model2.Series
import org.koin.compose.viewmodel.koinViewModel

/** The two lists of the watched screen. */
enum class WatchedTab { MOVIES, SERIES }

/**
 * Same colour values as the history and search screens.
 */
private val watchedBackground = Color(0xFF0C111A)
private val watchedCard = Color(0xFF151D2B)
private val watchedAccent = Color(0xFF00C8A0)

/** "Ya la he visto": completed movies and series, each list opening its item's detail. */
@Composable
fun WatchedContentScreen(
    onBack: () -> Unit,
    onMovieClick: (Any?) -> Unit,
    onSeriesClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WatchedContentViewModel = koinViewModel(),
) {
    // Collected with the lifecycle; both lists and both tab counts come from this one state value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // rememberSaveable stores the enum in the saved instance state, so the chosen tab survives
    // rotation and process recreation. It starts on MOVIES.
    var tab by rememberSaveable { mutableStateOf(WatchedTab.MOVIES) }
    Column(modifier.background(watchedBackground)) {
        watchedHeader(onBack)
        // The counts are the current list sizes, so a tab shows (0) while its list is empty.
        watchedTabs(tab, state.movies.size, state.series.size) { tab = it }
        when {
            // The empty checks come first, so the later branches only ever see non-empty lists.
            // The else branch is therefore the series tab with at least one series.
            tab == WatchedTab.MOVIES && state.movies.isEmpty() ->
                emptyWatchedState("Aún no has terminado ninguna película", "Las películas que veas hasta el final aparecerán aquí", Icons.Filled.Movie)
            tab == WatchedTab.SERIES && state.series.isEmpty() ->
                emptyWatchedState("Aún no has completado ninguna serie", "Las series con todos sus episodios vistos aparecerán aquí", Icons.Filled.Tv)
            tab == WatchedTab.MOVIES -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keyed by id, so each movie id may appear only once; LazyColumn throws on a
                // repeated key.
                items(state.movies, key = { it.id }) { movie: Movie ->
                    watchedRow(movie.name, movie.year, movie.posterUrl, Icons.Filled.CheckCircle, { onMovieClick(movie) }, { onMovieClick(movie) })
                }
            }
            else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Series keys follow the same uniqueness rule. For both kinds, the year is passed
                // as the row's subtitle.
                items(state.series, key = { it.id }) { series: Series ->
                    watchedRow(series.name, series.year, series.posterUrl, Icons.Filled.CheckCircle, { onSeriesClick(series) }, { onSeriesClick(series) })
                }
            }
        }
    }
}

@Composable
fun watchedHeader(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = Color.White)
        }
        Column {
            Text("Ya la he visto", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text("Películas y series completadas", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        }
    }
}

@Composable
fun watchedTabs(selected: WatchedTab, moviesCount: Int, seriesCount: Int, onSelect: (WatchedTab) -> Unit) {
    // selectedTabIndex is the enum ordinal, so the tabs must be declared in the same order as
    // WatchedTab: movies at 0, series at 1.
    TabRow(selectedTabIndex = selected.ordinal, containerColor = watchedBackground, contentColor = watchedAccent) {
        Tab(selected = selected == WatchedTab.MOVIES, onClick = { onSelect(WatchedTab.MOVIES) },
            text = { Text("Películas ($moviesCount)") })
        Tab(selected = selected == WatchedTab.SERIES, onClick = { onSelect(WatchedTab.SERIES) },
            text = { Text("Series ($seriesCount)") })
    }
}

@Composable
fun watchedRow(title: String, subtitle: String, imageUrl: String, icon: ImageVector, onClick: () -> Unit, onIconClick: () -> Unit) {
    // Clip before background and clickable keeps the fill and the ripple inside the 12 dp corners.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(watchedCard).clickable(onClick = onClick).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 54×80 dp poster-shaped frame, with the image cropped to fill it.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(54.dp).height(80.dp).clip(RoundedCornerShape(8.dp)).background(watchedBackground),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Titles get two lines before they ellipsize. A blank subtitle, such as an empty year,
            // is not drawn.
            Text(title, color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (subtitle.isNotBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
        }
        // Both callers pass the same lambda as onClick and onIconClick, so the check icon opens
        // the detail just as the row does. The icon has no content description.
        IconButton(onClick = onIconClick) {
            Icon(icon, null, tint = watchedAccent)
        }
    }
}

@Composable
fun emptyWatchedState(title: String, subtitle: String, icon: ImageVector, modifier: Modifier = Modifier) {
    // Fills the remaining height under the header and tabs, and centres the icon, title and hint.
    Box(modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, null, tint = Color.White.copy(alpha = 0.4f), modifier = Modifier.size(48.dp))
            Spacer(Modifier.height(12.dp))
            Text(title, color = Color.White, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        }
    }
}
