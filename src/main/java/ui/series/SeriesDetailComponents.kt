/*
 * Builds a Compose series detail screen with a header, a watch-progress bar, an action row, season
 * tabs with episode rows, and cast and genre strips, plus a top bar and a pinned action row that
 * appear as the list scrolls. SeriesDetailScreen asks PageViewModel to load the page for the given
 * series and reads its uiState, falling back to the passed Series until detail arrives.
 * Per-episode watch state comes from EpisodeProgressRepository's progress flow and is passed down
 * as a map through SeasonsSection into each EpisodeRow. Clicks travel back up as callbacks: play
 * and episode taps go to onEpisodeClick with a season number, watched toggles go to the progress
 * repository, and the favorite toggle goes to the favorites repository. Effects keep the episode
 * ids, the completed flag and the series saved whenever the loaded detail or the all-watched
 * result changes.
 */
@file:JvmName("SeriesDetailComponents")
package ui.series

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.PageViewModel
import app.account.ProgressViewModel
import back.rememberSwipeBackState
import coil.compose.AsyncImage
import app.library.EpisodeProgressRepository
import app.library.FavoriteSeriesStore as WatchedSeriesRepository
import app.library.ItemState as LibraryRepository
import kotlinx.coroutines.launch
import model2.CastMember
import model2.ChannelEntry
import model2.Episode
import model2.EpisodeProgress
import model2.PageDetail
import model2.Season
import model2.Series
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject

val ScreenBackground = Color(0xFF0C111A)
val CardBackground = Color(0xFF151D2B)
@get:JvmName("getAccentColor") val AccentColor = Color(0xFF00C8A0)
@get:JvmName("getSecondaryTextColor") val SecondaryTextColor = Color.White.copy(alpha = 0.55f)

/**
 * Splits a length in seconds into whole hours and leftover whole minutes, dropping any remaining
 * seconds. For example, 3725 gives h = 1 and m = 125 / 60 = 2, so "1h 02m". 125 gives h = 0, so
 * "2m". Anything under 60 gives "0m". Minutes are zero-padded only in the hour form.
 */
fun getFormatDuration(durationSecs: Int): String {
    val h = durationSecs / 3600
    val m = (durationSecs % 3600) / 60
    return if (h > 0) String.format("%dh %02dm", h, m) else "${m}m"
}

/**
 * Top-level screen that owns the list scroll state, the favorite flag and the menu flag, and wires
 * the repositories into the child composables. Both view models come from Koin unless the caller
 * passes them in, and the three repositories are always injected here.
 */
@Composable
fun SeriesDetailScreen(
    series: Series,
    onBack: () -> Unit,
    onEpisodeClick: (Episode, Int) -> Unit,
    onGenreClick: (String) -> Unit,
    pageViewModel: PageViewModel = koinViewModel(),
    progressViewModel: ProgressViewModel = koinViewModel()
) {
    // Keyed on series.id, so the page loads on first composition and again only when a different
    // series is shown, not on every recomposition.
    LaunchedEffect(series.id) {
        pageViewModel.loadPage(series)
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val uiState = pageViewModel.uiState.collectAsState()

    // Prefers the series inside the loaded detail and falls back to the argument, so the title and
    // share text render before loading finishes.
    val effectiveSeries = uiState.value.detail?.series ?: series

    val listState = rememberLazyListState()
    // derivedStateOf turns the rapidly changing scroll index into a boolean, so readers recompose
    // only when it flips. Index 0 is the header item, so the solid bar shows once the header has
    // scrolled fully out.
    val showTopBar = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Index greater than 1 means the seasons item has scrolled away as well, so the pinned actions
    // appear one item later than the top bar.
    val showStickyActions = remember { derivedStateOf { listState.firstVisibleItemIndex > 1 } }

    // The repository is read once per series.id. After that, the flag is flipped locally next to
    // each toggleSeries call and is not re-read from the repository.
    val isFavorite = remember(series.id) {
        mutableStateOf(progressViewModel.favoritesRepository.isSeriesFavorite(series.id))
    }
    val continueWatching = progressViewModel.inProgressItem.collectAsState()

    val progressRepository: EpisodeProgressRepository = koinInject()
    val progressMap = progressRepository.progressFlow().collectAsState()
    val watchedSeriesRepository: WatchedSeriesRepository = koinInject()
    val libraryRepository: LibraryRepository = koinInject()

    // Flattens all seasons in order, and is recomputed only when the detail object changes. It is
    // empty until detail loads, or when there are no seasons.
    val allEpisodes = remember(uiState.value.detail) {
        uiState.value.detail?.seasons?.flatMap { it.episodes } ?: emptyList()
    }
    val allWatched = remember(allEpisodes, progressMap.value) {
        // The isNotEmpty check keeps an empty list from counting as fully watched, because all()
        // is true for no elements. An episode with no progress entry counts as unwatched.
        allEpisodes.isNotEmpty() && allEpisodes.all { progressMap.value[it.id]?.isWatched == true }
    }
    val episodeCount = allEpisodes.size
    val watchedCount = remember(allEpisodes, progressMap.value) {
        allEpisodes.count { progressMap.value[it.id]?.isWatched == true }
    }
    // Fraction of episodes marked watched. For example, 3 of 10 watched gives 0.3, and all watched
    // gives exactly 1f. When nothing is watched it is 0f, which hides the bar below.
    val progressFraction = when {
        allWatched -> 1f
        episodeCount > 0 && watchedCount > 0 -> watchedCount.toFloat() / episodeCount
        else -> 0f
    }

    // Swipe-back state built from onBack. Its applyTo is handed the layer scope in the Box's
    // graphicsLayer below.
    val swipeBackState = rememberSwipeBackState(onBack)
    val menuExpanded = remember(series.id) { mutableStateOf(false) }

    // Re-saves the series' episode id list whenever the flattened list changes, including the
    // first composition.
    LaunchedEffect(allEpisodes) {
        progressRepository.saveEpisodes(series.id, allEpisodes.map { it.id })
    }
    // Runs when the all-watched result or the detail changes, but acts only once detail has
    // loaded. The completed flag then mirrors allWatched, and the current effectiveSeries is saved
    // each time.
    LaunchedEffect(allWatched, uiState.value.detail) {
        if (uiState.value.detail != null) {
            if (allWatched) watchedSeriesRepository.markCompleted(series.id) else watchedSeriesRepository.unmarkCompleted(series.id)
            libraryRepository.saveSeries(effectiveSeries)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .graphicsLayer { swipeBackState.applyTo(this) }
    ) {
        // Four items in fixed order: header, seasons, cast, genres. The index thresholds for
        // showTopBar and showStickyActions depend on this order.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            item {
                val detail = uiState.value.detail
                SeriesInfoSection(series = effectiveSeries, detail = detail)
                // The bar is drawn only when at least one episode is watched.
                if (progressFraction > 0f) {
                    LinearProgressIndicator(
                        progress = { progressFraction },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = AccentColor,
                        trackColor = CardBackground
                    )
                }
                // Action row inside the header item. The favorite click toggles the stored
                // favorite and then flips the local mirror so the icon updates at once.
                SeriesActionRow(
                    isFavorite = isFavorite.value,
                    isWatched  = allWatched,
                    onFavoriteClick = {
                        progressViewModel.favoritesRepository.toggleSeries(effectiveSeries)
                        updateStateValue(isFavorite, !isFavorite.value)
                    },
                    onPlayClick = {
                        val firstSeason = detail?.seasons?.firstOrNull()
                        val firstEpisode = firstSeason?.episodes?.firstOrNull()
                        if (firstSeason != null && firstEpisode != null) onEpisodeClick(firstEpisode, firstSeason.number)
                    },
                    onWatchedClick = { allEpisodes.forEach { if (allWatched) progressRepository.markUnwatched(it.id) else progressRepository.markWatched(it.id) } }
                )
            }

            item {
                DetailSectionHeader(title = "Temporadas")
                // An empty season list falls through to SeasonsSection, which then draws nothing.
                // The continue-watching entry is passed whole and matched per episode further
                // down.
                SeasonsSection(
                    seasons = uiState.value.detail?.seasons ?: emptyList(),
                    onEpisodeClick = onEpisodeClick,
                    channelEntry = continueWatching.value,
                    progressMap = progressMap.value,
                    onToggleWatched = { episode -> if (progressMap.value[episode.id]?.isWatched == true) progressRepository.markUnwatched(episode.id) else progressRepository.markWatched(episode.id) }
                )
            }

            item {
                DetailSectionHeader(title = "Reparto")
                CastRow(cast = uiState.value.detail?.cast ?: emptyList())
            }

            item {
                GenresRow(genres = uiState.value.detail?.genres ?: emptyList(), onGenreClick = onGenreClick)
            }
        }

        // The two bar variants share the back button and share menu. The solid one adds a
        // background and the ellipsized title, and the transparent one leaves space with a Spacer.
        if (showTopBar.value) {
            // Solid top bar with the title once the header has scrolled away
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ScreenBackground)
                    .statusBarsPadding()
                    .height(56.dp)
                    .align(Alignment.TopCenter),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                Text(
                    text = effectiveSeries.name,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Box {
                    // Both variants read and write the same menuExpanded state, so an open menu
                    // stays open while the bar switches between them.
                    IconButton(onClick = { updateStateValue(menuExpanded, true) }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color.White)
                    }
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { updateStateValue(menuExpanded, false) }
                    ) {
                        // The menu is closed first, then the share chooser is started from the
                        // composition's coroutine scope. The shared text is the series name as
                        // plain text, and the chooser gets no title.
                        DropdownMenuItem(
                            text = { MenuOptionContent(Icons.Filled.Share) },
                            onClick = {
                                updateStateValue(menuExpanded, false)
                                coroutineScope.launch {
                                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, effectiveSeries.name)
                                    }
                                    context.startActivity(Intent.createChooser(shareIntent, null))
                                }
                            }
                        )
                    }
                }
            }
        } else {
            // Transparent bar over the header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 4.dp, vertical = 0.dp)
                    .height(56.dp)
                    .align(Alignment.TopCenter),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                Spacer(modifier = Modifier.weight(1f))
                Box {
                    IconButton(onClick = { updateStateValue(menuExpanded, true) }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color.White)
                    }
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { updateStateValue(menuExpanded, false) }
                    ) {
                        // Same share action as in the solid bar. A change to one should be made in
                        // both.
                        DropdownMenuItem(
                            text = { MenuOptionContent(Icons.Filled.Share) },
                            onClick = {
                                updateStateValue(menuExpanded, false)
                                coroutineScope.launch {
                                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, effectiveSeries.name)
                                    }
                                    context.startActivity(Intent.createChooser(shareIntent, null))
                                }
                            }
                        )
                    }
                }
            }
        }

        // Drawn after the list and bars inside the Box, so it layers on top of the list. The top
        // padding equals the 56dp bar height whenever the bar is visible, so the row sits just
        // under it.
        if (showStickyActions.value) {
            // Pinned action row below the top bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(top = if (showTopBar.value) 56.dp else 0.dp)
                    .background(ScreenBackground)
            ) {
                // Values are recomputed from uiState here instead of reusing allEpisodes. If there
                // are no seasons, the season number defaults to 1.
                val firstEpisode = uiState.value.detail?.seasons?.firstOrNull()?.episodes?.firstOrNull()
                val firstSeasonNumber = uiState.value.detail?.seasons?.firstOrNull()?.number ?: 1
                val seriesEpisodes = uiState.value.detail?.seasons?.flatMap { it.episodes } ?: emptyList()
                SeriesActionRow(
                    isFavorite = isFavorite.value,
                    isWatched = allWatched,
                    onFavoriteClick = {
                        progressViewModel.favoritesRepository.toggleSeries(effectiveSeries)
                        updateStateValue(isFavorite, !isFavorite.value)
                    },
                    onPlayClick = {
                        if (firstEpisode != null) onEpisodeClick(firstEpisode, firstSeasonNumber)
                    },
                    onWatchedClick = { seriesEpisodes.forEach { if (allWatched) progressRepository.markUnwatched(it.id) else progressRepository.markWatched(it.id) } }
                )
            }
        }
    }
}

/**
 * A write to a Compose MutableState; every composable that read state.value recomposes with the
 * new value.
 */
fun updateStateValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Stateless row: the caller supplies both flags and all three actions. It is used by both the
 * header and the pinned copy.
 */
@Composable
fun SeriesActionRow(
    isFavorite: Boolean,
    isWatched: Boolean,
    onFavoriteClick: () -> Unit,
    onPlayClick: () -> Unit,
    onWatchedClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        IconButton(
            onClick = onFavoriteClick,
            modifier = Modifier
                .size(44.dp)
                .background(CardBackground, RoundedCornerShape(12.dp))
        ) {
            Icon(
                imageVector = if (isFavorite) Icons.Filled.Favorite
                              else Icons.Outlined.FavoriteBorder,
                contentDescription = "Guardar",
                tint = Color.White
            )
        }
        // The icon and its accessibility text switch on isWatched, and the tint turns accent when
        // everything is watched.
        IconButton(
            onClick = onWatchedClick,
            modifier = Modifier
                .size(44.dp)
                .background(CardBackground, RoundedCornerShape(12.dp))
        ) {
            Icon(
                imageVector = if (isWatched) Icons.Filled.CheckCircle
                              else Icons.Outlined.CheckCircle,
                contentDescription = if (isWatched) "Marcar como no vista" else "Marcar como vista",
                tint = if (isWatched) AccentColor else Color.White
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // Enabled only while not everything is watched. When disabled, the container uses the
        // accent colour at 0.18 alpha. The weight takes whatever width is left after the two 44dp
        // buttons.
        Button(
            onClick  = onPlayClick,
            enabled  = !isWatched,
            shape    = RoundedCornerShape(12.dp),
            colors   = ButtonDefaults.buttonColors(
                containerColor         = AccentColor,
                disabledContainerColor = AccentColor.copy(alpha = 0.18f)
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            modifier = Modifier.weight(1f)
        ) {
            Text(if (isWatched) "Ver de nuevo" else "Reproducir")
        }
    }
}

@Composable
fun SeriesInfoSection(series: Series, detail: PageDetail?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = series.name,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Shows the detail overview if it is non-blank, otherwise the series year if that is
        // non-blank. If neither has text, no description line is drawn.
        val description = detail?.overview?.takeIf { it.isNotBlank() } ?: series.year.takeIf { it.isNotBlank() }
        if (description != null) {
            Text(
                text = description,
                color = SecondaryTextColor,
                fontSize = 13.sp
            )
        }
    }
}

@Composable
fun DetailSectionHeader(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 3 by 18dp accent bar used as a marker before the title.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(18.dp)
                .background(AccentColor, RoundedCornerShape(2.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Shows one season at a time. Tabs appear only when there is more than one season, and the chosen
 * season's episodes are listed below.
 */
@Composable
fun SeasonsSection(
    seasons: List<Season>,
    onEpisodeClick: (Episode, Int) -> Unit,
    channelEntry: ChannelEntry?,
    progressMap: Map<String, EpisodeProgress>,
    onToggleWatched: (Episode) -> Unit
) {
    // rememberSaveable keeps the chosen tab across configuration changes. That saved index can
    // outlive a smaller season list, which is why it is clamped next.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // Clamps into range even for an empty list. For example, a saved tab of 3 with 2 seasons gives
    // 1, and 0 seasons gives maxOf(-1, 0) = 0, which later finds no season.
    val safeIndex = selectedTab.coerceIn(0, maxOf(seasons.size - 1, 0))

    Column(horizontalAlignment = Alignment.Start) {
        if (seasons.size > 1) {
            ScrollableTabRow(
                selectedTabIndex = safeIndex,
                containerColor = ScreenBackground,
                contentColor = AccentColor,
                edgePadding = 16.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[safeIndex]),
                        color = AccentColor
                    )
                },
                divider = {}
            ) {
                seasons.forEachIndexed { index, season ->
                    Tab(
                        selected = index == safeIndex,
                        onClick = { selectedTab = index },
                        text = { Text(season.name) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        // getOrNull returns null for an empty list, so no rows are emitted. The season number
        // defaults to 1 only in that case.
        val currentSeason = seasons.getOrNull(safeIndex)
        val seasonNumber = currentSeason?.number ?: 1
        currentSeason?.episodes?.forEach { episode ->
            EpisodeRow(
                episode = episode,
                onClick = { onEpisodeClick(episode, seasonNumber) },
                channelEntry = if (channelEntry != null && channelEntry.id == episode.id) channelEntry else null,
                progress = progressMap[episode.id],
                onToggleWatched = { onToggleWatched(episode) }
            )
        }
    }
}

/**
 * One episode line with a thumbnail, an episode-number badge and a progress strip, a text block,
 * and a watched toggle. The whole row is clickable for playback.
 */
@Composable
fun EpisodeRow(
    episode: Episode,
    onClick: () -> Unit,
    channelEntry: ChannelEntry?,
    progress: EpisodeProgress?,
    onToggleWatched: () -> Unit
) {
    // A missing progress entry counts as not watched.
    val isWatched = progress?.isWatched == true

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // ── Thumbnail ──────────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .width(120.dp)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(8.dp))
                .background(CardBackground)
        ) {
            val thumbnailUrl = episode.thumbnailUrl
            // With a null URL, no image is drawn and only the card background shows.
            if (thumbnailUrl != null) {
                AsyncImage(
                    model              = thumbnailUrl,
                    contentDescription = episode.title,
                    modifier           = Modifier.fillMaxSize(),
                    contentScale       = ContentScale.Crop
                )
            }
            // Number badge pinned to the thumbnail's top-right corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .background(AccentColor, RoundedCornerShape(4.dp))
                    .size(22.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text       = "${episode.number}",
                    color      = Color(0xFF000000),
                    fontSize   = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // ── Progress / completed indicator at bottom of thumbnail ──────────
            when {
                // The first matching branch wins. Watched draws a full accent strip, and partial
                // progress needs a positive duration. Otherwise no strip is drawn.
                isWatched -> {
                    // Full green bar = completed
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .height(3.dp)
                            .background(AccentColor)
                    )
                }
                progress != null && progress.durationMs > 0 -> {
                    // Partial progress bar
                    val fraction = (progress.progressMs.toFloat() / progress.durationMs).coerceIn(0f, 1f)
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .height(3.dp)
                            .background(Color.White.copy(alpha = 0.2f))
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(fraction)
                                .background(AccentColor)
                        )
                    }
                }
            }
        }

        // ── Text block ─────────────────────────────────────────────────────────
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            // Status label above title
            val statusLabel = when {
                // Priority is watched, then the continue-watching match, then any progress entry.
                // An episode with none of these gets no label.
                isWatched     -> "Completado"
                channelEntry != null -> "Continuar viendo"
                progress != null -> "En progreso"
                else          -> null
            }
            if (statusLabel != null) {
                Text(
                    text       = statusLabel,
                    color      = AccentColor,
                    fontSize   = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
                Spacer(modifier = Modifier.height(1.dp))
            }

            // A blank title falls back to "Episodio" plus the episode number.
            Text(
                text       = if (episode.title.isNotBlank()) episode.title else "Episodio ${episode.number}",
                color      = if (isWatched) Color.White.copy(alpha = 0.5f) else Color.White,
                fontSize   = 13.sp,
                fontWeight = FontWeight.Medium,
                maxLines   = 2,
                overflow   = TextOverflow.Ellipsis
            )

            // The duration line is skipped entirely when the episode's length is zero or negative.
            if (episode.durationSecs > 0) {
                Spacer(modifier = Modifier.height(2.dp))
                // Remaining minutes while in progress, total duration otherwise
                val durationText = when {
                    isWatched -> getFormatDuration(episode.durationSecs)
                    // Remaining time comes from the continue-watching entry first, then from
                    // stored progress, as whole minutes rounded down by integer division. For
                    // example, 2,700,000 minus 900,000 ms gives 30 min, and 89,999 ms left gives 1
                    // min.
                    channelEntry != null && channelEntry.durationMs > 0 ->
                        "${((channelEntry.durationMs - channelEntry.progressMs) / 60000L).toInt()} min restantes"
                    progress != null && progress.durationMs > 0 ->
                        "${((progress.durationMs - progress.progressMs) / 60000L).toInt()} min restantes"
                    else -> getFormatDuration(episode.durationSecs)
                }
                // Accent tint marks in-progress episodes. Watched and untouched episodes use the
                // secondary colour.
                Text(
                    text     = durationText,
                    color    = if (!isWatched && (channelEntry != null || progress != null)) AccentColor.copy(alpha = 0.7f)
                               else SecondaryTextColor,
                    fontSize = 11.sp
                )
            }

            if (episode.overview.isNotBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text       = episode.overview,
                    color      = SecondaryTextColor,
                    fontSize   = 11.sp,
                    maxLines   = 2,
                    overflow   = TextOverflow.Ellipsis
                )
            }
        }

        IconButton(onClick = {}, modifier = Modifier.size(36.dp)) {}

        // Calls the parent's per-episode toggle. The icon and text follow the current isWatched
        // value, not a local state.
        IconButton(
            onClick  = onToggleWatched,
            modifier = Modifier.size(36.dp)
        ) {
            Icon(
                imageVector = if (isWatched) Icons.Filled.CheckCircle
                              else Icons.Outlined.CheckCircle,
                contentDescription = if (isWatched) "Marcar como no visto" else "Marcar como visto",
                tint = if (isWatched) AccentColor else Color.White
            )
        }
    }
}

/**
 * Horizontal lazy strip with one card per cast member. An empty list gives an empty strip.
 */
@Composable
fun CastRow(cast: List<CastMember>) {
    LazyRow(
        contentPadding        = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(cast) { member -> CastMemberCard(member = member) }
    }
}

@Composable
fun CastMemberCard(member: CastMember) {
    Column(
        modifier            = Modifier.width(72.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The circular clip and card background frame the photo, so the background shows before
        // the image loads or if it does not load.
        AsyncImage(
            model              = member.photoUrl,
            contentDescription = member.name,
            modifier           = Modifier.size(64.dp).clip(CircleShape).background(CardBackground),
            contentScale       = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The name wraps to two lines and the character to one, both centred in the fixed 72dp
        // width.
        Text(
            text       = member.name,
            modifier   = Modifier.fillMaxWidth(),
            color      = Color.White,
            fontSize   = 11.sp,
            maxLines   = 2,
            overflow   = TextOverflow.Ellipsis,
            textAlign  = TextAlign.Center
        )
        Text(
            text      = member.character,
            modifier  = Modifier.fillMaxWidth(),
            color     = SecondaryTextColor,
            fontSize  = 10.sp,
            maxLines  = 1,
            overflow  = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun GenresRow(genres: List<String>, onGenreClick: (String) -> Unit) {
    // One accent button per genre string. Each tap passes that exact string to onGenreClick.
    LazyRow(
        contentPadding        = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(genres) { genre ->
            Button(
                onClick = { onGenreClick(genre) },
                colors  = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) { Text(genre) }
        }
    }
}

@Composable
fun MenuOptionContent(icon: ImageVector) {
    Row(
        verticalAlignment     = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Icon(
            imageVector        = icon,
            contentDescription = null,
            modifier           = Modifier.size(18.dp),
            tint               = Color.White
        )
        Text("Compartir")
    }
}
