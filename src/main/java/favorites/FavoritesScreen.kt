/*
 * Renders the HOME tab's favourites and continue-watching pages. FavoritesScreen picks one of the
 * two modes. Continue entries come from ProgressViewModel.watchHistory, and favourite movies and
 * series come from its genres and featured flows. Favourite channels are read straight from
 * FavoritesRepository2 and kept in local state. The generic favoriteList draws every favourites
 * tab through accessor lambdas. ContinueWatchingCard and the empty states share one palette and
 * row layout.
 */
@file:JvmName("FavoritesScreenKt")

package favorites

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
import androidx.compose.material.icons.filled.HeartBroken
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.ProgressViewModel
import app.library.FavoritesRepository2
import app.ui.favorites.ChannelListFilter
import coil.compose.AsyncImage
import model2.Channel
import model2.ChannelEntry
import model2.ContentType as ProgressType
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Shared palette: background, card, accent, and the tint of the remove icon.
 */
private val favBackground = Color(0xFF0C111A)
private val favCard = Color(0xFF151D2B)
private val favAccent = Color(0xFF00C8A0)
private val favRemove = Color(0xFFFF6B6B)

/**
 * The HOME tab's lists: with [ChannelListFilter.CONTINUE_ONLY] what is being watched (from saved
 * progress), otherwise the favourite channels, movies and series, one tab each. With an M3U source
 * ([isM3u]) the movie and series tabs answer with the "No disponible" dialog.
 */
@Composable
fun FavoritesScreen(
    onMovieClick: (Any?) -> Unit,
    onSeriesClick: (Any?) -> Unit,
    onChannelClick: (Any?) -> Unit,
    onContinueClick: (Any?) -> Unit,
    onSortChange: (Any?) -> Unit,
    isM3u: Boolean,
    filter: ChannelListFilter,
    listState: ContentType,
    onBack: () -> Unit,
    viewModel: ProgressViewModel = koinViewModel(),
) {
    // Keyed on Unit, so progress reloads once each time the screen enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.refreshProgress() }
    Column(Modifier.fillMaxSize().background(favBackground)) {
        // Continue mode has no tabs and returns early, so none of the favourites state below is
        // created.
        if (filter == ChannelListFilter.CONTINUE_ONLY) {
            CatalogSubpageHeader("Seguir viendo", onBack)
            val entries by viewModel.watchHistory.collectAsStateWithLifecycle()
            if (entries.isEmpty()) {
                EmptyContinueWatching(Modifier.weight(1f))
            } else {
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // The type name is prefixed to the id, so a movie and a series with equal ids
                    // still get distinct list keys.
                    items(entries, key = { it.type.name + it.id }) { entry ->
                        ContinueWatchingCard(entry, { onContinueClick(entry) })
                    }
                }
            }
            return@Column
        }
        CatalogSubpageHeader("Favoritos", onBack)
        // Saveable, so the chosen tab survives configuration changes. listState only sets the
        // first tab, and later changes to it are ignored.
        var tab by rememberSaveable { mutableStateOf(listState) }
        var showUnavailable by remember { mutableStateOf(false) }
        // selectedTabIndex uses the ordinal, which matches because the tabs below iterate
        // ContentType.entries in declaration order.
        TabRow(selectedTabIndex = tab.ordinal, containerColor = favBackground, contentColor = favAccent) {
            ContentType.entries.forEach { type ->
                Tab(
                    selected = tab == type,
                    onClick = { if (isM3u && type != ContentType.TV) showUnavailable = true else tab = type },
                    text = { Text(tabLabel(type)) },
                )
            }
        }
        if (showUnavailable) {
            AlertDialog(
                onDismissRequest = { showUnavailable = false },
                confirmButton = { TextButton(onClick = { showUnavailable = false }) { Text("OK") } },
                title = { Text("No disponible", fontWeight = FontWeight.Bold) },
                text = { Text("Esta sección solo está disponible cuando la fuente IPTV incluye películas o series. Tu fuente actual es una lista M3U de canales en directo.") },
                containerColor = MaterialTheme.colorScheme.surface,
            )
        }
        when (tab) {
            ContentType.TV -> {
                val store: FavoritesRepository2 = koinInject()
                // The repository is not observed, so the list is a snapshot that must be re-read
                // after each change.
                var channels by remember { mutableStateOf(store.getAll()) }
                favoriteList(channels, ContentType.TV, { it.id }, { it.name }, { it.category }, { it.logoUrl }, onChannelClick) { channel ->
                    store.removeFavorite(channel.id)
                    // Re-reading after removal replaces the state value, which recomposes the list
                    // without the removed channel.
                    channels = store.getAll()
                }
            }
            ContentType.MOVIES -> {
                val movies by viewModel.genres.collectAsStateWithLifecycle()
                // Movies and series need no re-read here, because removal goes through the
                // repository toggle and the list is a collected flow.
                favoriteList(movies, ContentType.MOVIES, { it.id }, { it.name }, { it.year }, { it.posterUrl }, onMovieClick) {
                    viewModel.favoritesRepository.toggleMovie(it)
                }
            }
            ContentType.SERIES -> {
                val series by viewModel.featured.collectAsStateWithLifecycle()
                favoriteList(series, ContentType.SERIES, { it.id }, { it.name }, { it.year }, { it.posterUrl }, onSeriesClick) {
                    viewModel.favoritesRepository.toggleSeries(it)
                }
            }
        }
    }
}

/**
 * These labels must stay in ContentType order for tab.ordinal to select the right tab.
 */
private fun tabLabel(type: ContentType): String = when (type) {
    ContentType.TV -> "TV"
    ContentType.MOVIES -> "Películas"
    ContentType.SERIES -> "Series"
}

/**
 * Draws one favourites tab from any item type, using lambdas for key, text, image and removal. An
 * empty list shows the type's empty message instead.
 */
@Composable
private fun <T> favoriteList(
    items: List<T>,
    type: ContentType,
    key: (T) -> String,
    title: (T) -> String,
    subtitle: (T) -> String,
    imageUrl: (T) -> String,
    onClick: (Any?) -> Unit,
    onRemove: (T) -> Unit,
) {
    if (items.isEmpty()) {
        EmptyFavorites(type)
        return
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Keys must be unique within the list, because LazyColumn throws on duplicate keys.
        items(items, key = key) { item ->
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(favCard).clickable { onClick(item) }.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = imageUrl(item),
                    contentDescription = title(item),
                    contentScale = if (type == ContentType.TV) ContentScale.Fit else ContentScale.Crop,
                    modifier = Modifier.width(54.dp).height(if (type == ContentType.TV) 54.dp else 80.dp).clip(RoundedCornerShape(8.dp)).background(favBackground),
                )
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(title(item), color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    // Blank subtitles are skipped, so a missing year or category leaves no empty
                    // line.
                    if (subtitle(item).isNotBlank()) Text(subtitle(item), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                }
                IconButton(onClick = { onRemove(item) }) {
                    Icon(Icons.Filled.HeartBroken, "Quitar de favoritos", tint = favRemove)
                }
            }
        }
    }
}

/** Back arrow and title of a catalog sub-page. */
@Composable
fun CatalogSubpageHeader(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver al catálogo", tint = Color.White)
        }
        Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

/** One saved-progress entry: poster, title, episode and how far it was watched. */
@Composable
fun ContinueWatchingCard(item: ChannelEntry, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Progress share: 30 minutes watched of 120 gives 0.25. A zero duration gives 0 instead of
    // dividing by zero, and progress past the end is capped at 1.
    val fraction = if (item.durationMs > 0L) (item.progressMs.toFloat() / item.durationMs).coerceIn(0f, 1f) else 0f
    val isSeries = item.type == ProgressType.SERIES
    Row(
        modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(favCard).clickable(onClick = onClick).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = item.posterUrl,
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(54.dp).height(80.dp).clip(RoundedCornerShape(8.dp)).background(favBackground),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(if (isSeries) "SERIE" else "PELÍCULA", color = favAccent, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            // A series shows its series name, falling back to the entry title when that name is
            // null.
            Text(if (isSeries) item.seriesName ?: item.title else item.title, color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // The episode line appears only for series entries with a non-blank label.
            item.episodeLabel?.takeIf { isSeries && it.isNotBlank() }?.let {
                Text(it, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1)
            }
            Spacer(Modifier.height(6.dp))
            // A faint full-width track with the accent bar drawn over it at the watched fraction
            // of its width.
            Box(Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(50)).background(Color.White.copy(alpha = 0.16f))) {
                Box(Modifier.fillMaxWidth(fraction).height(4.dp).background(favAccent))
            }
        }
        Icon(Icons.Filled.PlayArrow, "Reproducir", tint = favAccent)
    }
}

/** Nothing saved as being watched yet. */
@Composable
fun EmptyContinueWatching(modifier: Modifier = Modifier) {
    emptyState("Nada que seguir viendo", "Las películas y episodios que empieces aparecerán aquí", modifier)
}

/** The empty message of one favourites tab. */
@Composable
fun EmptyFavorites(type: ContentType) {
    when (type) {
        ContentType.TV -> emptyState("Aún no tienes canales favoritos", "Marca un canal con la estrella para verlo aquí")
        ContentType.MOVIES -> emptyState("Aún no tienes películas favoritas", "Añade películas a tu lista desde su ficha")
        ContentType.SERIES -> emptyState("Aún no tienes series favoritas", "Añade series a tu lista desde su ficha")
    }
}

@Composable
private fun emptyState(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // The box fills the space it is given. The continue branch passes weight(1f) so the message
    // centres in the area left below the header.
    Box(modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.Star, null, tint = Color.White.copy(alpha = 0.4f), modifier = Modifier.size(48.dp))
            Spacer(Modifier.height(12.dp))
            Text(title, color = Color.White, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        }
    }
}
