/*
 * Builds a Compose catalog home screen: a hero header with a random poster backdrop and a search
 * pill, followed by a vertical lazy list of sections for resuming playback, browsing, quick
 * actions, saved channels and count summaries. CatalogScreen is the only stateful entry point. It
 * collects ProgressViewModel flows with lifecycle awareness, asks for a progress refresh once, and
 * passes plain lists and navigation lambdas down to private composables that only draw and report
 * clicks. Every piece draws from the file-private color palette. The JvmName annotation makes JVM
 * callers see these top-level functions on a class named CatalogScreenKt rather than one derived
 * from the file name.
 */
@file:JvmName("CatalogScreenKt")
package app.ui.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.ChannelsViewModel2
import app.account.ProgressViewModel
import app.account.RepositoryViewModel
import app.ui.tabs.clipRoundedCorners
import coil.compose.AsyncImage
import model2.ChannelEntry
import model2.ContentType
import model2.Movie
import model2.Series
import org.koin.androidx.compose.koinViewModel

/**
 * File-private palette shared by every composable below, so a color change here restyles the whole
 * screen at once.
 */
private val deepNavy = Color(0xFF080D14)
private val surfaceSlate = Color(0xFF111827)
private val cardBlue = Color(0xFF172033)
private val tealAccent = Color(0xFF00C8A0)
private val coralAccent = Color(0xFFFF6B6B)
private val yellowAccent = Color(0xFFFFC857)
/**
 * Used both for secondary text and for the greyed-out look of disabled explore rows.
 */
private val subtleWhite = Color.White.copy(alpha = 0.62f)

@Composable
fun CatalogHero(
    channels: List<ChannelEntry>,
    movies: List<Movie>,
    series: List<Series>,
    onSearch: () -> Unit,
    onWatchTv: () -> Unit,
    modifier: Modifier
) {
    // Concatenates poster URLs in channel, series, movie order, trims them and drops blank or null
    // ones. Converting to a Set removes duplicates while keeping first-seen order, so [" a ", "a",
    // null, ""] becomes ["a"]. The result is recomputed only when one of the three lists changes
    // by equality.
    val images = remember(channels, movies, series) {
        (channels.map { it.posterUrl } + series.map { it.posterUrl } + movies.map { it.posterUrl })
            .map { it.orEmpty().trim() }
            .filter { it.isNotBlank() }
            .toSet()
            .toList()
    }
    // Keyed on images, so the backdrop stays put across recompositions and is picked again only
    // when the URL list changes; it is null when no URL survived filtering.
    val hero = remember(images) { images.randomOrNull() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(250.dp)
            .background(surfaceSlate),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = hero,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Scrim drawn over the image, light at the top and 84% black at the bottom, so the white
        // title and subtitle stay readable over any poster.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.18f), Color.Black.copy(alpha = 0.84f))
                    )
                )
        )
        // SpaceBetween pins the search pill to the top of the 250dp header and the title block to
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            SearchPill(onClick = onSearch)
            Column {
                Text(
                    text = "Catálogo",
                    color = Color.White,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.Black
                )
                // The subtitle wording switches on whether the channels list passed in is empty.
                Text(
                    text = if (channels.isNotEmpty()) "Todo tu contenido reunido: TV, series, películas y tus listas." else "Tus canales, series y películas reunidos en una sola portada.",
                    color = Color.White.copy(alpha = 0.78f),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
                Spacer(Modifier.height(14.dp))
                // Clip comes before background and clickable so both the fill and the ripple
                // follow the pill shape. Padding comes after clickable, so the padded area also
                // reacts to taps. RoundedCornerShape(50) means 50 percent corners, which gives a
                // full pill.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(tealAccent)
                        .clickable(onClick = onWatchTv)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.LiveTv,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Black
                    )
                    Text("Ver TV", color = Color.Black, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Stateless apart from the injected view models: all navigation is delegated to the callbacks, and
 * each view model parameter defaults to a Koin-provided instance scoped to the current owner.
 */
@Composable
fun CatalogScreen(
    modifier: Modifier = Modifier,
    onSearch: () -> Unit,
    onOpenFavorites: (ChannelEntry) -> Unit,
    onOpenContinueWatching: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenWatched: () -> Unit,
    onContinueWatching: (ChannelEntry) -> Unit,
    onBrowseTv: () -> Unit,
    onBrowseSeries: () -> Unit,
    onBrowseMovies: () -> Unit,
    onBrowseGenres: () -> Unit,
    hideFavorites: Boolean,
    viewModel: ProgressViewModel = koinViewModel(),
    channelsViewModel: ChannelsViewModel2 = koinViewModel(),
    repositoryViewModel: RepositoryViewModel = koinViewModel()
) {
    // Each flow is collected only while the lifecycle is at least STARTED. Note that the local
    // names differ from the flow names, for example continueWatching reads watchHistory and
    // history reads featured.
    val genres by viewModel.genres.collectAsStateWithLifecycle()
    val continueWatching by viewModel.watchHistory.collectAsStateWithLifecycle()
    val history by viewModel.featured.collectAsStateWithLifecycle()
    val favoriteChannels by viewModel.favorites.collectAsStateWithLifecycle()
    val providerState by repositoryViewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.refreshProgress()
    }
    // With hideFavorites set, the list is empty, which hides the saved-channels section and makes
    // the Favoritos summary show 0 with no thumbnails.
    val favorites = remember(favoriteChannels, hideFavorites) {
        if (hideFavorites) emptyList() else favoriteChannels
    }
    // Plain sum of the three list sizes, for example 3 + 5 + 2 gives 10, shown on the last summary
    // card.
    val providerMeter = continueWatching.size + history.size + genres.size

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(deepNavy),
        contentPadding = PaddingValues(top = 0.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp)
    ) {
        item {
            // The hero's parameter types fix what these lists must hold: continueWatching is
            // ChannelEntry, history is Series and genres is Movie.
            CatalogHero(
                channels = continueWatching,
                movies = genres,
                series = history,
                onSearch = onSearch,
                onWatchTv = onBrowseTv,
                modifier = Modifier
            )
        }
        // The header and its "Ver historial" link are always shown, but the card row appears only
        // when there is something to resume, capped at 12 cards.
        item {
            Box(Modifier.padding(horizontal = 16.dp)) {
                SectionHeader(title = "Seguir viendo", actionLabel = "Ver historial", onAction = onOpenHistory)
            }
            if (continueWatching.isNotEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(continueWatching.take(12)) { item ->
                        ContinueCard(item) { onContinueWatching(item) }
                    }
                }
            }
        }
        item {
            Box(Modifier.padding(horizontal = 16.dp)) {
                SectionHeader(title = "Explorar catálogo", actionLabel = "Ver más", onAction = onBrowseMovies)
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each enabled row routes to one browse callback. The tint only colors the icon
                // and its tinted square.
                ExploreRow("Canales en vivo", "Partidos, noticias y eventos", Icons.Filled.LiveTv, tealAccent, onClick = onBrowseTv)
                ExploreRow("Películas", "Tendencias y novedades", Icons.Filled.Movie, tealAccent, onClick = onBrowseMovies)
                ExploreRow("Series", "Temporadas y episodios", Icons.Filled.Tv, coralAccent, onClick = onBrowseSeries)
                // Passing selected = false dims this row, greys its icon and title and disables
                // clicks, so the empty lambda is never invoked.
                ExploreRow("DRM / Protegido", "Próximamente", Icons.Filled.LockOpen, subtleWhite, selected = false) {}
                ExploreRow("23", "Canal destacado", Icons.Filled.MusicNote, yellowAccent, onClick = onBrowseGenres)
            }
        }
        item {
            Box(Modifier.padding(horizontal = 16.dp)) {
                SectionHeader(title = "Acceso rápido")
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each tile gets weight 1f, so the three share the row width equally after the two
                // 10dp gaps.
                ActionTile(
                    title = "Lista de deseos",
                    subtitle = "Canales guardados",
                    icon = Icons.Filled.Bookmarks,
                    tint = Color(0xFF2979FF),
                    modifier = Modifier.weight(1f),
                    onClick = onOpenContinueWatching
                )
                ActionTile(
                    title = "Popular",
                    subtitle = "Lo más visto",
                    icon = Icons.Filled.Whatshot,
                    tint = coralAccent,
                    modifier = Modifier.weight(1f),
                    onClick = onOpenWatched
                )
                ActionTile(
                    title = "Historial",
                    subtitle = "Canales abiertos",
                    icon = Icons.Filled.Backup,
                    tint = yellowAccent,
                    modifier = Modifier.weight(1f),
                    onClick = onOpenHistory
                )
            }
        }
        // The whole item, header included, is left out of the list when there are no favorites to
        // show.
        if (favorites.isNotEmpty() && !hideFavorites) {
            item {
                Box(Modifier.padding(horizontal = 16.dp)) {
                    SectionHeader(title = "Canales guardados")
                }
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(favorites.take(12)) { favorite ->
                        ContinueCard(favorite) { onOpenFavorites(favorite) }
                    }
                }
            }
        }
        item {
            Box(Modifier.padding(horizontal = 16.dp)) {
                SectionHeader(title = "Tus vistas y listas")
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Tapping opens the first saved channel; with no favorites, firstOrNull yields
                    // null and the tap does nothing.
                    FavoriteSummaryCard(
                        title = "Favoritos",
                        count = favorites.size,
                        icon = Icons.Filled.BookmarkBorder,
                        color = coralAccent,
                        items = favorites.take(2).map { it.posterUrl },
                        modifier = Modifier.weight(1f),
                        onClick = { favorites.firstOrNull()?.let(onOpenFavorites) }
                    )
                    FavoriteSummaryCard(
                        title = "Listo después",
                        count = continueWatching.size,
                        icon = Icons.Filled.Done,
                        color = yellowAccent,
                        items = continueWatching.take(2).map { it.posterUrl },
                        modifier = Modifier.weight(1f),
                        onClick = onOpenContinueWatching
                    )
                }
                // No items are passed, so this card shows only the icon, title and combined count,
                // without thumbnails.
                FavoriteSummaryCard(
                    title = "Tus películas y series vistas",
                    count = providerMeter,
                    icon = Icons.Filled.PlayArrow,
                    color = coralAccent,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onOpenHistory
                )
            }
        }
    }
}

@Composable
private fun SectionHeader(
    title: String,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // The action link is drawn only when both the label and the callback are given; otherwise
        // the row holds just the title, as in "Acceso rápido".
        if (actionLabel != null && onAction != null) {
            Text(
                actionLabel,
                color = tealAccent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable(onClick = onAction)
            )
        }
    }
}

@Composable
private fun SearchPill(onClick: () -> Unit) {
    // A tappable row styled like a search field, not a text input; the whole pill forwards taps to
    // onClick so the caller can open a real search screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(50))
            .background(Color.Black.copy(alpha = 0.46f))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White.copy(alpha = 0.8f))
        Text(
            "Buscar películas, series o canales",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = Color.White.copy(alpha = 0.72f),
            fontSize = 14.sp
        )
    }
}

@Composable
private fun ExploreRow(
    title: String,
    subtitle: String,
    icon: ImageVector,
    color: Color,
    selected: Boolean = true,
    onClick: () -> Unit
) {
    // selected drives four things together: background opacity, whether the row accepts clicks,
    // the icon tint and the title color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .clipRoundedCorners(8f)
            .background(if (selected) surfaceSlate else surfaceSlate.copy(alpha = 0.46f))
            .clickable(enabled = selected, onClick = onClick)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits on a rounded square tinted with the row color, at 18% alpha when enabled
        // and 8% when disabled.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clipRoundedCorners(8f)
                .background(color.copy(alpha = if (selected) 0.18f else 0.08f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = if (selected) color else subtleWhite)
        }
        Column(Modifier.weight(1f)) {
            Text(title, color = if (selected) Color.White else subtleWhite, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = subtleWhite, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
private fun ActionTile(
    title: String,
    subtitle: String,
    icon: ImageVector,
    tint: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so the weight from the row is applied before the fixed
    // 116dp height and the styling.
    Column(
        modifier = modifier
            .height(116.dp)
            .clipRoundedCorners(8f)
            .background(surfaceSlate)
            .clickable(onClick = onClick)
            .padding(14.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = tint)
        Column {
            Text(title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = subtleWhite, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
private fun FavoriteSummaryCard(
    title: String,
    count: Int,
    icon: ImageVector,
    color: Color,
    modifier: Modifier,
    items: List<String> = emptyList(),
    onClick: () -> Unit
) {
    // The content is a Box, so the poster thumbnails and the text column overlap. Children
    // declared later draw on top, so the icon and texts paint over the images.
    Box(
        modifier = modifier
            .height(128.dp)
            .clipRoundedCorners(8f)
            .background(cardBlue)
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        // Blank URLs are dropped before taking two. Both thumbnails align to the top-right corner.
        // Index 0 sits at the right edge and index 1 is shifted 22dp left, so the two 42dp-wide
        // posters overlap by 20dp, with the second drawn over the first.
        items.filter { it.isNotBlank() }.take(2).forEachIndexed { index, url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = (index * 22).dp)
                    .width(42.dp)
                    .height(62.dp)
                    .clipRoundedCorners(6f),
                contentScale = ContentScale.Crop
            )
        }
        // Pushes the icon to the top and the title and count to the bottom of the 128dp card,
        // whatever thumbnails are present.
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(26.dp), tint = color)
            Column {
                Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(count.toString(), color = color, fontSize = 24.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}

@Composable
private fun ContinueCard(item: ChannelEntry, onClick: () -> Unit) {
    // Fraction of the item already watched, clamped to 0..1. For example, 30000 ms of 120000 ms
    // gives 0.25, and a progress past the duration gives 1. A zero or negative duration gives 0,
    // which also avoids dividing by zero.
    val fraction = if (item.durationMs > 0L) {
        (item.progressMs.toFloat() / item.durationMs.toFloat()).coerceIn(0f, 1f)
    } else 0f

    // Anything that is not SERIES gets the movie label, including channel entries.
    val isSeries = item.type == ContentType.SERIES
    val typeLabel = if (isSeries) "SERIE" else "PELÍCULA"
    val seriesName = item.seriesName
    // For series, the series name is the headline when present, and the episode detail moves to
    // the third line; otherwise the item's own title is used.
    val mainTitle = if (isSeries && seriesName != null) seriesName else item.title
    // Only series get an episode line, and only when the trimmed label is non-blank and something
    // remains after the names are stripped.
    val episodeSummary = if (isSeries) {
        val episodeLabel = item.episodeLabel?.trim()?.takeIf { it.isNotBlank() }
        if (episodeLabel != null) {
            var summary: String = episodeLabel
            // Strip the series and item names, plus leading separators, from the episode label
            for (prefix in listOfNotNull(seriesName, item.title).map { it.trim() }.filter { it.isNotBlank() }.distinct()) {
                // The prefixes are tried in order, series name first, then title; distinct keeps
                // an identical name from being tried twice. removePrefix is case-sensitive and
                // acts only at the start. For example, with series name "Dark", the label "Dark -
                // T1:E3" becomes "T1:E3". If a label equals the name, it becomes blank and no line
                // is shown.
                summary = summary.removePrefix(prefix).trimStart(' ', '-', '·', ':', '|').trim()
            }
            summary.takeIf { it.isNotBlank() }
        } else null
    } else null

    // The card has a fixed 260 by 132dp size so every card in a LazyRow lines up regardless of
    // text length.
    Box(
        modifier = Modifier
            .width(260.dp)
            .height(132.dp)
            .clipRoundedCorners(8f)
            .background(surfaceSlate)
            .clickable(onClick = onClick)
    ) {
        Row(Modifier.fillMaxSize()) {
            Box(
                Modifier
                    .width(88.dp)
                    .fillMaxHeight()
            ) {
                AsyncImage(
                    model = item.posterUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Darkens the poster slightly and centers a play badge. In the badge, padding
                // comes before size, so the circle is 24 + 2 × 8 = 40dp around a 24dp icon.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.22f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.45f))
                            .padding(8.dp)
                            .size(24.dp),
                        tint = Color.White
                    )
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(12.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(typeLabel, color = tealAccent, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                    Text(
                        mainTitle,
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (episodeSummary != null) {
                        Text(
                            episodeSummary,
                            color = subtleWhite,
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }
                // The progress track is a 4dp full-width bar. The teal fill inside it takes
                // fraction of that width, so at 0 nothing is filled and at 1 the bar is fully
                // teal.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.White.copy(alpha = 0.16f))
                ) {
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(fraction)
                            .background(tealAccent)
                    )
                }
            }
        }
    }
}
