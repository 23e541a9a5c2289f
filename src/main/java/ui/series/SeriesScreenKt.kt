/*
 * Renders a series catalog screen with three possible states: a loading spinner, an error message
 * with a retry button, or a scrolling list made of a header, a trending pager and one poster row
 * per category. SeriesScreen collects UI state from two view models and reads two injected
 * repositories. It turns the featured list and the favorites into id sets and passes them, along
 * with the per-episode progress map, down through SeriesContent and SeriesList to each card.
 * SeriesContent asks for more categories when the last list item becomes visible, and wraps the
 * list in pull-to-refresh once there is data. Each card works out a progress fraction from its
 * episode ids and their watched flags, and RatingBadge draws only ratings that parse as positive
 * numbers.
 */
@file:JvmName("SeriesScreenKt")
package ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.account.ProgressViewModel
import app.account.SearchViewModel2
import app.account.SeriesUiState
import app.library.ContentRepository
import app.library.SeriesRepository
import app.ui.tabs.clipRoundedCorners
import model2.EpisodeProgress
import model2.Series

val screenBackground = Color(0xFF0C111A)

val placeholderColor = Color(0xFF151D2B)

/**
 * Shared accent used by the spinner, retry text, favorite icons, rating badges, section bars and
 * progress fills; the JvmName pins the Java getter name to getAccentColor.
 */
@get:JvmName("getAccentColor") val accentColor = Color(0xFF00C8A0)

/**
 * White at 55% opacity, used for secondary text such as the error message and the header subtitle.
 */
val subtitleColor = Color.White.copy(alpha = 0.55f)

@Composable
fun SeriesScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel2 = koinViewModel(),
    progressViewModel: ProgressViewModel = koinViewModel(),
    onSeriesClick: (Series) -> Unit,
    onSeriesAction: (String, List<Series>) -> Unit,
) {
    // This state alone picks the branch below; the other three flows only feed the list content.
    val uiState by viewModel.stateFlow.collectAsState()
    val featured by progressViewModel.featured.collectAsStateWithLifecycle()
    // The set is rebuilt only when a new featured list is emitted, and a HashSet keeps the
    // per-card `in` checks constant-time.
    val seriesInProgressIds = remember(featured) {
        featured.mapTo(HashSet()) { it.id }
    }
    val favoriteSeriesStore: ContentRepository = koinInject()
    val favoriteSeries by favoriteSeriesStore.seriesFlow.collectAsStateWithLifecycle()
    // Same pattern as above: the favorites set recomputes only when seriesFlow emits, and each
    // card only tests membership by id.
    val favoriteItems = remember(favoriteSeries) { favoriteSeries.mapTo(HashSet()) { it.id } }
    val episodeRepository: SeriesRepository = koinInject()
    // Maps episode id to progress; every emission recomposes the cards and also re-runs their
    // remembered episode-id lookups, because those are keyed on this map.
    val episodeProgress by episodeRepository.progressFlow().collectAsStateWithLifecycle()
    LaunchedEffect(favoriteItems) {
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(screenBackground),
    ) {
        // Branch order matters: loading takes priority over an error, and the content branch runs
        // even when the lists are empty, in which case only the header shows.
        when {
            uiState.isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = accentColor,
                )
            }

            uiState.error != null -> {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "No se pudieron cargar las series",
                        color = subtitleColor,
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Retry goes straight back to the view model; the loading flag it raises
                    // switches this screen back to the spinner branch.
                    TextButton(onClick = { viewModel.reload() }) {
                        Text("Reintentar", color = accentColor)
                    }
                }
            }

            else -> {
                // Pagination and refresh are passed as method references, so SeriesContent never
                // holds the view model itself.
                SeriesContent(
                    uiState = uiState,
                    seriesInProgressIds = seriesInProgressIds,
                    favoriteSeriesIds = favoriteItems,
                    episodeRepository = episodeRepository,
                    episodeProgress = episodeProgress,
                    onSeriesClick = onSeriesClick,
                    onSeriesAction = onSeriesAction,
                    onLoadMore = viewModel::loadMoreCategories,
                    onRetry = viewModel::reload,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesContent(
    uiState: SeriesUiState,
    seriesInProgressIds: Set<String>,
    favoriteSeriesIds: Set<String>,
    episodeRepository: SeriesRepository,
    episodeProgress: Map<String, EpisodeProgress>,
    onSeriesClick: (Series) -> Unit,
    onSeriesAction: (String, List<Series>) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    // Hoisted here and handed to both SeriesList call sites below, so the scroll position is kept
    // when hasData flips and the list moves into or out of PullToRefreshBox.
    val listState = rememberLazyListState()
    // Set to true by a pull gesture and cleared only by the effect that watches isLoading, so the
    // indicator stays up until a load finishes.
    val isRefreshing = remember { mutableStateOf(false) }
    // Data counts as present if trending has items or at least one category has a non-empty list;
    // a map of only empty categories counts as no data.
    val hasData = uiState.trending.isNotEmpty() ||
        uiState.seriesByCategory.values.any { it.isNotEmpty() }
    // True once the last item of the list is visible
    val shouldLoadMore by remember {
        // derivedStateOf means readers are recomposed only when the boolean flips, not on every
        // scroll frame. For example, header + trending + two categories make 6 items, so seeing
        // index 5 gives true; an empty list (0 items) always gives false.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex == layoutInfo.totalItemsCount - 1
        }
    }

    LaunchedEffect(uiState.isLoading) {
        if (!uiState.isLoading) {
            isRefreshing.value = false
        }
    }

    // seriesByCategory.size is a key so that, when a new page of categories arrives while the last
    // item is still on screen, the effect runs again and can ask for the next page.
    LaunchedEffect(
        shouldLoadMore,
        uiState.isLoadingMore,
        uiState.canLoadMoreCategories,
        uiState.seriesByCategory.size,
    ) {
        // Both guards stop a duplicate request while one is in flight, and stop requests once the
        // view model reports nothing left to load.
        if (shouldLoadMore && !uiState.isLoadingMore && uiState.canLoadMoreCategories) {
            onLoadMore()
        }
    }

    // Pull-to-refresh is offered only when there is something on screen; without data the bare
    // list shows just the header.
    if (hasData) {
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                onRetry()
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            SeriesList(
                uiState = uiState,
                listState = listState,
                seriesInProgressIds = seriesInProgressIds,
                favoriteSeriesIds = favoriteSeriesIds,
                episodeRepository = episodeRepository,
                episodeProgress = episodeProgress,
                onSeriesAction = onSeriesAction,
                onSeriesClick = onSeriesClick,
            )
        }
    } else {
        SeriesList(
            uiState = uiState,
            listState = listState,
            seriesInProgressIds = seriesInProgressIds,
            favoriteSeriesIds = favoriteSeriesIds,
            episodeRepository = episodeRepository,
            episodeProgress = episodeProgress,
            onSeriesAction = onSeriesAction,
            onSeriesClick = onSeriesClick,
        )
    }
}

@Composable
fun SeriesList(
    uiState: SeriesUiState,
    listState: LazyListState,
    seriesInProgressIds: Set<String>,
    favoriteSeriesIds: Set<String>,
    episodeRepository: SeriesRepository,
    episodeProgress: Map<String, EpisodeProgress>,
    onSeriesAction: (String, List<Series>) -> Unit,
    onSeriesClick: (Series) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 22.dp),
    ) {
        item {
            SeriesHeader()
        }
        if (uiState.trending.isNotEmpty()) {
            item {
                TrendingCarousel(
                    trending = uiState.trending,
                    seriesInProgressIds = seriesInProgressIds,
                    favoriteSeriesIds = favoriteSeriesIds,
                    episodeRepository = episodeRepository,
                    episodeProgress = episodeProgress,
                    onSeriesClick = onSeriesClick,
                )
            }
        }
        // Categories appear in the map's iteration order. A missing entry in uiState.categories
        // falls back to showing the raw id as the title, and empty categories are skipped
        // entirely, with neither header nor row.
        uiState.seriesByCategory.forEach { (categoryId, categoryItems) ->
            val category = uiState.categories.firstOrNull { it.id == categoryId }?.name ?: categoryId
            if (categoryItems.isNotEmpty()) {
                // Both the header and the row hand onSeriesAction the full category list, not only
                // the seven posters the row shows.
                item {
                    SectionHeader(
                        title = category,
                        onMoreClick = { onSeriesAction(category, categoryItems) },
                    )
                }
                item {
                    CategorySeriesRow(
                        items = categoryItems,
                        seriesInProgressIds = seriesInProgressIds,
                        favoriteSeriesIds = favoriteSeriesIds,
                        episodeRepository = episodeRepository,
                        episodeProgress = episodeProgress,
                        onMoreClick = { onSeriesAction(category, categoryItems) },
                        onSeriesClick = onSeriesClick,
                    )
                }
            }
        }
    }
}

@Composable
fun TrendingCarousel(
    trending: List<Series>,
    seriesInProgressIds: Set<String>,
    favoriteSeriesIds: Set<String>,
    episodeRepository: SeriesRepository,
    episodeProgress: Map<String, EpisodeProgress>,
    onSeriesClick: (Series) -> Unit,
) {
    // The page count lambda reads trending.size, so the pager follows the current list length.
    val pagerState = rememberPagerState(pageCount = { trending.size })

    val pagerHeight = 260.dp
    // Width for a 2:3 poster at this height: 260 × 0.6666667 ≈ 173.3dp.
    val cardWidth = 0.6666667f * pagerHeight
    // Centers a 2:3 card horizontally, never going below zero padding
    val horizontalPadding = ((LocalConfiguration.current.screenWidthDp.dp - cardWidth) / 2f)
        .coerceAtLeast(0.dp)

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(pagerHeight),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = 6.dp,
    ) { page ->
        val item = trending[page]
        // Signed distance of this page from the settled position. For example, with currentPage 2,
        // page 3 and a fraction of 0.25, the offset is −0.75, so scale = 1 − 0.06 × 0.75 = 0.955.
        // The clamp keeps distant pages at no less than 0.94.
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        val scale = 1f - 0.06f * kotlin.math.abs(pageOffset).coerceIn(0f, 1f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pagerHeight)
                .scale(scale)
                .clipRoundedCorners(14f)
                .background(placeholderColor)
                .clickable { onSeriesClick(item) },
        ) {
            // Keyed on episodeProgress as well as the id, so the repository is asked again after
            // each progress emission.
            val episodeIds = remember(item.id, episodeProgress) { episodeRepository.episodeIdsFor(item.id) }
            val watchedCount = remember(episodeIds, episodeProgress) {
                episodeIds.count { episodeProgress[it]?.isWatched == true }
            }
            // A series in seriesInProgressIds always shows a full bar; otherwise the bar shows
            // watched / total, e.g. 3 of 12 watched gives 0.25. With no episodes or nothing
            // watched the value is 0.
            val progress = when {
                item.id in seriesInProgressIds -> 1f
                episodeIds.isNotEmpty() && watchedCount > 0 -> watchedCount.toFloat() / episodeIds.size
                else -> 0f
            }
            AsyncImage(
                model = item.posterUrl,
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            if (item.id in favoriteSeriesIds) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = "Favorito",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .size(28.dp),
                    tint = accentColor,
                )
            }

            // In the carousel the badge sits at the bottom end; poster cards put it at the top end
            // instead.
            RatingBadge(rating = item.rating, modifier = Modifier.align(Alignment.BottomEnd))

            // No track is drawn at zero progress; when it is drawn, the inner fill's width is the
            // progress fraction of the 8dp track.
            if (progress > 0f) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Color.White.copy(alpha = 0.2f)),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress)
                            .background(accentColor),
                    )
                }
            }
        }
    }
}

@Composable
fun CategorySeriesRow(
    items: List<Series>,
    seriesInProgressIds: Set<String>,
    favoriteSeriesIds: Set<String>,
    episodeRepository: SeriesRepository,
    episodeProgress: Map<String, EpisodeProgress>,
    onMoreClick: () -> Unit,
    onSeriesClick: (Series) -> Unit,
) {
    // A row shows at most seven posters. The grid button appears only with eight or more items, so
    // exactly seven items gives no button.
    val displayItems = items.take(7)
    val hasMore = items.size > 7

    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Keying by id keeps item state tied to each series across updates; ids must be unique
        // within one category, because LazyRow rejects duplicate keys.
        items(
            items = displayItems,
            key = { it.id },
        ) { item ->
            SeriesPosterCard(
                series = item,
                isFavorite = item.id in favoriteSeriesIds,
                showFullProgress = item.id in seriesInProgressIds,
                episodeRepository = episodeRepository,
                episodeProgress = episodeProgress,
                onClick = onSeriesClick,
            )
        }

        if (hasMore) {
            item {
                MoreCategoriesButton(onClick = onMoreClick)
            }
        }
    }
}

@Composable
fun SeriesPosterCard(
    series: Series,
    isFavorite: Boolean,
    showFullProgress: Boolean,
    episodeRepository: SeriesRepository,
    episodeProgress: Map<String, EpisodeProgress>,
    onClick: (Series) -> Unit,
) {
    // Uses the same progress rules as the carousel: remembered per series id and progress map,
    // with the watched count recounted whenever either changes.
    val episodeIds = remember(series.id, episodeProgress) { episodeRepository.episodeIdsFor(series.id) }
    val totalEpisodes = episodeIds.size
    val watchedCount = remember(episodeIds, episodeProgress) {
        episodeIds.count { episodeProgress[it]?.isWatched == true }
    }
    // showFullProgress comes from the seriesInProgressIds check in CategorySeriesRow and overrides
    // the episode ratio.
    val progress = if (showFullProgress) {
        1f
    } else if (totalEpisodes > 0 && watchedCount > 0) {
        watchedCount.toFloat() / totalEpisodes
    } else {
        0f
    }
    // Fixed 96dp width at 2:3 gives a 144dp-tall poster; the background colour shows until the
    // image loads over it.
    Box(
        modifier = Modifier
            .width(96.dp)
            .aspectRatio(2f / 3f)
            .clipRoundedCorners(8f)
            .background(placeholderColor)
            .clickable { onClick(series) },
    ) {
        AsyncImage(
            model = series.posterUrl,
            contentDescription = series.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (isFavorite) {
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = "Favorito",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(6.dp)
                    .size(28.dp),
                tint = Color(0xFF00C8A0),
            )
        }
        // RatingBadge draws nothing for an unparseable or non-positive rating, so no empty badge
        // slot is left behind.
        RatingBadge(rating = series.rating, modifier = Modifier.align(Alignment.TopEnd))
        if (progress > 0f) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Color.White.copy(alpha = 0.2f)),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress)
                        .background(accentColor),
                )
            }
        }
    }
}

@Composable
fun SeriesHeader() {
    // The 28dp bottom padding separates the title block from the trending pager, or from the first
    // category if there is no trending.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Series",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "Temporadas, favoritos y categor\u00edas para explorar",
            color = subtitleColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun MoreCategoriesButton(
    onClick: () -> Unit,
) {
    // Matches the poster size (96dp, 2:3), so it lines up as the last tile of the row; its own
    // 16dp horizontal padding is added on top of the row's 10dp spacing.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .width(96.dp)
            .aspectRatio(2f / 3f)
            .clipRoundedCorners(8f)
            .background(accentColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Default.GridView,
            contentDescription = "Ver todo en cuadr\u00edcula",
            modifier = Modifier.size(48.dp),
            tint = Color.Black,
        )
    }
}

@Composable
fun SectionHeader(title: String, onMoreClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(18.dp)
                .background(accentColor, RoundedCornerShape(2.dp)),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (onMoreClick != null) {
            IconButton(onClick = onMoreClick) {
                Icon(Icons.Filled.GridView, "Ver en cuadr\u00edcula", tint = accentColor)
            }
        }
    }
}

@Composable
fun RatingBadge(rating: String, modifier: Modifier) {
    // Returns before drawing anything when the rating does not parse or is zero or negative.
    val value = rating.toDoubleOrNull()?.takeIf { it > 0.0 } ?: return
    // Whole values drop the decimals, e.g. "8.0" shows as "8". Others keep one decimal, e.g. 7.36
    // shows as "7.4"; format uses the default locale, so the decimal separator follows the device
    // settings.
    val text = if (value == value.toLong().toDouble()) {
        value.toLong().toString()
    } else {
        "%.1f".format(value)
    }
    // The outer padding offsets the badge from the card corner; the minimum size keeps single
    // digits in a square of at least 22dp, and the inner padding gives wider text some room.
    Box(
        modifier = modifier
            .padding(6.dp)
            .background(accentColor, RoundedCornerShape(4.dp))
            .defaultMinSize(minWidth = 22.dp, minHeight = 22.dp)
            .padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
