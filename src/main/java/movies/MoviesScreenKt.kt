/*
 * Builds the movies browse tab in Compose. MoviesScreen reads browse state, favourites and watch
 * progress from injected view models and a progress store, then shows a spinner, an error with
 * retry, or MoviesContent. MoviesContent adds pull-to-refresh and asks for more categories when
 * the end of the list is visible. MoviesList lays out a header, a trending pager and one capped
 * poster row per category, each row ending in a grid tile that opens a category overlay. Poster
 * cards share favourite hearts, rating badges and progress bars. A separate tap-to-dismiss preview
 * overlay turns MoviePeekState into review data, and two donut composables draw community and
 * critic scores.
 */
@file:JvmName("MoviesScreenKt")
package movies

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import model2.Movie
import model2.MovieCategory
import model2.MovieProgress
import model2.ProReviews
import app.account.MovieBrowseViewModel
import app.account.ProgressViewModel
import app.account.MoviesUiState
import app.account.MoviePeekState
import app.library.MovieProgressStore2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlin.math.absoluteValue

/**
 * Shows at most seven posters of a category in a horizontal row and adds the grid tile only when
 * there are more. With 10 movies you get 7 posters plus the tile; with exactly 7 you get just the
 * posters and no tile.
 */
@Composable
fun CategoryMovieRow(
    movies: List<Movie>,
    selectedIds: Set<String>,
    episodesByMovieId: Map<String, MovieProgress>,
    onMoreClick: () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onMovieLongClick: (Movie) -> Unit,
) {
    val displayList = movies.take(7)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // MovieRowContent is a LazyListScope extension, so it adds items straight into this row
        // rather than composing a child. onMoreClick is non-null here, so whether the tile appears
        // depends only on showMoreItem.
        MovieRowContent(
            items = displayList,
            showMoreItem = movies.size > 7,
            episodesByMovieId = episodesByMovieId,
            selectedIds = selectedIds,
            onMovieClick = onMovieClick,
            onMovieLongClick = onMovieLongClick,
            onMoreClick = onMoreClick,
        )
    }
}

/**
 * Full-screen dimmed layer for a long-pressed movie; it renders nothing while peekState has no
 * movie. While the peek is loading, both review blocks are held back, so they appear only once
 * loading ends.
 */
@Composable
fun PosterPreviewOverlay(
    peekState: MoviePeekState,
    onDismiss: () -> Unit,
    isFavorite: Boolean,
    onClick: () -> Unit,
) {
    val movie = peekState.movie ?: return
    val isLoading = peekState.isLoading
    // Critic data is built only when loading is done and total is positive, so a movie with zero
    // reviews yields null instead of an empty ring.
    val proReviews = if (!isLoading && peekState.proReviewsTotal > 0)
        ProReviews(
            positive = peekState.proReviewsPositive,
            neutral = peekState.proReviewsNeutral,
            negative = peekState.proReviewsNegative,
            total = peekState.proReviewsTotal,
            criticScore = peekState.proReviewsCriticScore,
        )
    else null
    // The community block needs both a rating and a vote count; if either is missing, the block is
    // hidden.
    val showFilmAffinity = !isLoading && peekState.faRating != null && peekState.faVotes != null
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.8F))
            .pointerInput(Unit) {
                // A tap on the dimmed backdrop calls onDismiss.
                detectTapGestures(onTap = { onDismiss() })
            },
        contentAlignment = Alignment.Center,
    ) {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(animationSpec = tween(200)) + scaleIn(initialScale = 0.88F, animationSpec = tween(200)),
            exit = fadeOut(animationSpec = tween(150)) + scaleOut(animationSpec = tween(150)),
        ) {
            PosterPreviewOverlayContent(movie, onClick, peekState, showFilmAffinity, proReviews, isFavorite).content(this)
        }
    }
}

/**
 * Draws a 0–10 community rating as a ring that fills clockwise from twelve o'clock. The score sits
 * in the centre and a compact vote count sits below.
 */
@Composable
internal fun PeekCommunityDonut(rating: Double, votes: Int) {
    // A full ring is 10 points, so 7.5 gives 270 degrees. Values outside 0–10 are clamped, so the
    // arc never exceeds one turn or goes negative.
    val sweep        = ((rating / 10.0) * 360.0).toFloat().coerceIn(0f, 360f)
    // Colour bands: below 5 is low, from 5 up to but not including 7 is mid, and 7 and above is
    // high. So 6.99 is mid and 7.0 is high.
    val donutColor   = when {
        rating < 5.0  -> lowRatingColor
        rating < 7.0  -> midRatingColor
        else          -> highRatingColor
    }
    // Votes are shortened. 1,234,567 becomes 1.2M. 12,345 becomes 12K, because integer division
    // drops the remainder. 999 stays as is. The M form uses String.format with the default locale,
    // so its separator may vary.
    val votesLabel   = when {
        votes >= 1_000_000 -> "%.1fM".format(votes / 1_000_000.0)
        votes >= 1_000     -> "${votes / 1_000}K"
        else               -> votes.toString()
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(
            modifier = Modifier.size(donutSize),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // A stroke is centred on its path, so the arc box is shrunk by one stroke width
                // and offset by half of it. For example, an 80dp canvas with a 10dp stroke gets a
                // 70dp box placed at 5dp, which keeps the whole stroke inside the canvas.
                val stroke = 10.dp.toPx()
                val arcSz  = Size(size.width - stroke, size.height - stroke)
                // A faint full circle acts as the track that shows the unfilled part of the score.
                drawArc(Color.White.copy(alpha = 0.15f), 0f, 360f, false,
                    topLeft = Offset(stroke / 2f, stroke / 2f), size = arcSz,
                    style = Stroke(width = stroke, cap = StrokeCap.Round))
                // A start angle of -90 degrees places the start at the top, and the sweep runs
                // clockwise from there.
                drawArc(donutColor, -90f, sweep, false,
                    topLeft = Offset(stroke / 2f, stroke / 2f), size = arcSz,
                    style = Stroke(width = stroke, cap = StrokeCap.Round))
            }
            // Shows one decimal with a comma, so 8.0 appears as 8,0. The replace only changes a
            // dot; if the default locale already formats with a comma, the text is left as it is.
            Text(
                text = "%.1f".format(rating).replace('.', ','),
                color = donutColor,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(
            text = "$votesLabel votos",
            color = Color.White.copy(alpha = 0.65f),
            fontSize = 12.sp,
        )
    }
}

/**
 * Splits a ring into positive, neutral and negative critic shares, laid end to end clockwise from
 * the top. The critic score, when present, sits in the centre and the review total sits below.
 */
@Composable
internal fun PeekProReviewsDonut(proReviews: ProReviews) {
    // Dividing by at least 1 keeps the sweeps finite when total is 0; the label below still prints
    // the real total.
    val total       = proReviews.total.coerceAtLeast(1)
    val stroke      = 10.dp
    // Each share is count × 360 / total, so 6, 3 and 1 out of 10 give 216, 108 and 36 degrees. If
    // the three counts add up to less than total, the remainder stays as bare track.
    val posSweep    = proReviews.positive * 360f / total
    val neuSweep    = proReviews.neutral * 360f / total
    val negSweep    = proReviews.negative * 360f / total
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(
            modifier = Modifier.size(donutSize),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                val strokePx = stroke.toPx()
                val arcSz    = Size(size.width - strokePx, size.height - strokePx)
                val pad      = strokePx / 2f
                // Butt caps keep neighbouring segments from overlapping; round caps would spill
                // each end past its share.
                drawArc(Color.White.copy(alpha = 0.15f), 0f, 360f, false,
                    topLeft = Offset(pad, pad), size = arcSz,
                    style = Stroke(width = strokePx, cap = StrokeCap.Butt))
                // Each segment starts where the previous one ended, so each draw must be followed
                // by its start update in this order.
                var start = -90f
                drawArc(CriticStatus.POSITIVE.color, start, posSweep, false,
                    topLeft = Offset(pad, pad), size = arcSz,
                    style = Stroke(width = strokePx, cap = StrokeCap.Butt))
                start += posSweep
                drawArc(CriticStatus.NEUTRAL.color, start, neuSweep, false,
                    topLeft = Offset(pad, pad), size = arcSz,
                    style = Stroke(width = strokePx, cap = StrokeCap.Butt))
                start += neuSweep
                drawArc(CriticStatus.NEGATIVE.color, start, negSweep, false,
                    topLeft = Offset(pad, pad), size = arcSz,
                    style = Stroke(width = strokePx, cap = StrokeCap.Butt))
            }
            // Without a critic score, the centre of the ring stays empty.
            proReviews.criticScore?.let { score ->
                val donutColor = when {
                    // Bands on a 0–100 scale: below 40 is low, 40 to 60 inclusive is mid, and
                    // above 60 is high. Note that 60 counts as mid here, unlike the community
                    // donut, whose band edges are exclusive.
                    score < 40  -> lowRatingColor
                    score <= 60 -> midRatingColor
                    else        -> highRatingColor
                }
                Text(
                    text = score.toString(),
                    color = donutColor,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Text(
            text = "${proReviews.total} críticas",
            color = Color.White.copy(alpha = 0.65f),
            fontSize = 12.sp,
        )
    }
}

/**
 * Small accent badge for a movie's rating string. It draws nothing when the string doesn't parse
 * as a number or is zero or negative.
 */
@Composable
internal fun RatingBadge(rating: String, modifier: Modifier) {
    val value = rating.toDoubleOrNull()?.takeIf { it > 0.0 } ?: return
    // Whole values drop their decimals and other values keep one: "8.0" shows 8 and "7.34" shows
    // 7.3. The default locale decides the separator, so it may be a comma.
    val label = if (value == value.toLong().toDouble()) "${value.toLong()}" else "%.1f".format(value)
    // Padding comes before the background, so the badge sits 6dp inside whichever corner the
    // caller aligns it to. The minimum size keeps single digits square.
    Box(
        modifier = modifier
            .padding(6.dp)
            .background(accentColor, RoundedCornerShape(4.dp))
            .defaultMinSize(minWidth = 22.dp, minHeight = 22.dp)
            .padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = Color.Black,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Grid tile that ends a category row. It has the same 96dp width and 2:3 shape as a poster card,
 * so it lines up with the posters.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MoreCategoriesButton(onClick: () -> Unit) {
    // The 16dp horizontal padding sits outside the clip and background, which adds space around
    // the tile on top of the row's 10dp spacing.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .width(96.dp)
            .aspectRatio(2f / 3f)
            .clip(RoundedCornerShape(8.dp))
            .background(accentColor)
            .combinedClickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Filled.GridView,
            contentDescription = "Ver todo en cuadrula",
            modifier = Modifier.size(48.dp),
            tint = Color.Black,
        )
    }
}

/**
 * Row with an accent bar, the title and, only when onViewAll is given, a trailing arrow button.
 */
@Composable
internal fun SectionHeader(title: String, onViewAll: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp, top = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(18.dp)
                .background(accentColor, RoundedCornerShape(2.dp)),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the title the remaining width. This pushes the arrow to the end and
        // makes a long title shrink rather than shove the arrow off screen.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (onViewAll != null) {
            IconButton(onClick = onViewAll) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Ver todas",
                    tint = accentColor,
                )
            }
        }
    }
}

/**
 * Wraps the list with paging and pull-to-refresh. isRefreshing is local state: it turns on when
 * the user pulls and off whenever state.isLoading becomes false. The load-more effect also re-runs
 * when the number of loaded categories changes, so if the end is still in view after a page
 * arrives, the next page is requested.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MoviesContent(
    state: MoviesUiState,
    selectedIds: Set<String>,
    episodesByMovieId: Map<String, MovieProgress>,
    listHeader: @Composable () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onMovieLongClick: (Movie) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onCategoryClick: (MovieCategory) -> Unit,
) {
    val listState = rememberLazyListState()
    var isRefreshing by remember { mutableStateOf(false) }

    // When the new movies arrive after a refresh, stop the indicator.
    LaunchedEffect(state.isLoading) {
        if (!state.isLoading) isRefreshing = false
    }

    // Pull-to-refresh is offered only once trending or at least one category has movies; otherwise
    // the bare list is shown.
    val hasVisibleItems = state.trendingMovies.isNotEmpty() ||
        state.categoryMovies.values.any { it.isNotEmpty() }

    // True once the last item of the list is visible.
    val reachedEnd by remember {
        // derivedStateOf reads layout info on every scroll but notifies readers only when the
        // boolean flips. An empty layout reports false.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: return@derivedStateOf false
            // With 12 items in total, this becomes true once index 11 is visible.
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }

    // Ask for more categories when the end of the list comes into view.
    LaunchedEffect(reachedEnd, state.isLoadingMore, state.hasMore, state.categoryMovies.size) {
        // isLoadingMore prevents overlapping requests.
        if (reachedEnd && !state.isLoadingMore && state.hasMore) onLoadMore()
    }

    // Both branches pass the same listState, so the scroll position survives a switch between
    // them.
    if (hasVisibleItems) {
        // Pulling sets isRefreshing before calling onRetry, so the indicator shows at once.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { isRefreshing = true; onRetry() },
            modifier = Modifier.fillMaxSize(),
        ) {
            MoviesList(
                state = state,
                listState = listState,
                selectedIds = selectedIds,
                episodesByMovieId = episodesByMovieId,
                listHeader = listHeader,
                onMovieClick = onMovieClick,
                onMovieLongClick = onMovieLongClick,
                onCategoryClick = onCategoryClick,
            )
        }
    } else {
        MoviesList(
            state = state,
            listState = listState,
            selectedIds = selectedIds,
            episodesByMovieId = episodesByMovieId,
            listHeader = listHeader,
            onMovieClick = onMovieClick,
            onMovieLongClick = onMovieLongClick,
            onCategoryClick = onCategoryClick,
        )
    }
}

/**
 * Fixed title and subtitle block, with extra bottom padding before the content below it.
 */
@Composable
fun MoviesHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Películas",
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "Estrenos, favoritos y categorías para explorar",
            color = subtitleColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Entry composable for the tab. Callers can pass in the view models, which otherwise come from
 * Koin; the progress store is always injected.
 */
@Composable
fun MoviesScreen(
    modifier: Modifier,
    viewModel: MovieBrowseViewModel = koinViewModel(),
    progressViewModel: ProgressViewModel = koinViewModel(),
    listHeader: @Composable () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onMovieLongClick: (Movie) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val favorites by progressViewModel.favorites.collectAsStateWithLifecycle()
    // Favourite ids go into a hash set that is rebuilt only when the favourites list changes, so
    // each card's membership check doesn't scan the list.
    val selectedIds = remember(favorites) { favorites.map { it.id }.toHashSet() }
    val watchProgressStore: MovieProgressStore2 = koinInject()
    val watchProgress by watchProgressStore.progressFlow.collectAsStateWithLifecycle()
    // The category whose grid is open over the tab ("more" tile), if any.
    var openCategory by remember { mutableStateOf<MovieCategory?>(null) }
    // Order inside the Box matters: the category overlay is composed after the main content, so it
    // draws on top of it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // isLoading is checked first, so while a load runs the spinner replaces everything,
        // including an error. Content shows only when the state is neither loading nor errored.
        when {
            state.isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = accentColor,
                )
            }

            state.errorMessage != null -> {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "No se pudieron cargar las películas",
                        color = subtitleColor,
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Retry calls refresh, the same action that pull-to-refresh triggers.
                    TextButton(onClick = { viewModel.refresh() }) {
                        Text("Reintentar", color = accentColor)
                    }
                }
            }

            else -> {
                // Clicking a row's grid tile stores its category in openCategory, which opens the
                // overlay below.
                MoviesContent(
                    state = state,
                    selectedIds = selectedIds,
                    episodesByMovieId = watchProgress,
                    listHeader = listHeader,
                    onMovieClick = onMovieClick,
                    onMovieLongClick = onMovieLongClick,
                    onLoadMore = viewModel::loadMoreCategories,
                    onRetry = viewModel::refresh,
                    onCategoryClick = { openCategory = it },
                )
            }
        }
        // The overlay reads the category's list from the current state, so movies that load while
        // it is open show up. The close callback clears openCategory.
        openCategory?.let { category ->
            MovieCategoryScreen(
                category, state.categoryMovies[category.id].orEmpty(), { openCategory = null },
                onMovieClick, onMovieLongClick,
            )
        }
    }
}

/**
 * One LazyColumn with items in a fixed order: the caller's header; a trending header and carousel
 * when there are trending movies; a header and row for each category; and a final spacer.
 */
@Composable
private fun MoviesList(
    state: MoviesUiState,
    listState: LazyListState,
    selectedIds: Set<String>,
    episodesByMovieId: Map<String, MovieProgress>,
    listHeader: @Composable () -> Unit,
    onMovieClick: (Movie) -> Unit,
    onMovieLongClick: (Movie) -> Unit,
    onCategoryClick: (MovieCategory) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 22.dp),
    ) {
        item { listHeader() }

        if (state.trendingMovies.isNotEmpty()) {
            item {
                SectionHeader("Destacados", null)
            }

            item {
                TrendingCarousel(
                    movies = state.trendingMovies,
                    selectedIds = selectedIds,
                    episodesByMovieId = episodesByMovieId,
                    onMovieClick = onMovieClick,
                    onMovieLongClick = onMovieLongClick,
                )
            }
        }

        // Categories are walked in state.categories order. Any category without loaded movies is
        // skipped entirely, header included.
        state.categories.forEach { category ->
            val movies = state.categoryMovies[category.id].orEmpty()
            if (movies.isEmpty()) return@forEach

            item {
                SectionHeader(category.name, null)
            }

            item {
                CategoryMovieRow(
                    movies = movies,
                    selectedIds = selectedIds,
                    episodesByMovieId = episodesByMovieId,
                    onMoreClick = { onCategoryClick(category) },
                    onMovieClick = onMovieClick,
                    onMovieLongClick = onMovieLongClick,
                )
            }
        }

        // When there is no category list, rows come straight from categoryMovies in the map's
        // iteration order, with each key used as the title. The synthesized MovieCategory gets the
        // key for both arguments, so MoviesScreen's lookup by category id finds this same list.
        if (state.categories.isEmpty()) {
            state.categoryMovies.forEach { (genre, movies) ->
                if (movies.isEmpty()) return@forEach

                item {
                    SectionHeader(genre, null)
                }

                item {
                    CategoryMovieRow(
                        movies = movies,
                        selectedIds = selectedIds,
                        episodesByMovieId = episodesByMovieId,
                        onMoreClick = { onCategoryClick(MovieCategory(genre, genre)) },
                        onMovieClick = onMovieClick,
                        onMovieLongClick = onMovieLongClick,
                    )
                }
            }
        }

        // This spacer is always the last item, so it is the one whose visibility turns reachedEnd
        // on.
        item { Spacer(modifier = Modifier.height(12.dp)) }
    }
}

/**
 * Horizontal pager of large posters. It centres one page and shrinks its neighbours, and each page
 * carries the same favourite, rating and progress overlays as a row card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TrendingCarousel(
    movies: List<Movie>,
    selectedIds: Set<String>,
    episodesByMovieId: Map<String, MovieProgress>,
    onMovieClick: (Movie) -> Unit,
    onMovieLongClick: (Movie) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows the list size when movies
    // change.
    val pagerState = rememberPagerState(pageCount = { movies.size })
    val haptic = LocalHapticFeedback.current
    val carouselPosterHeight = 260.dp
    // At 260dp tall with a 2:3 ratio, a poster is about 173dp wide.
    val carouselPosterWidth = (2f / 3f) * carouselPosterHeight
    val carouselScreenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Equal side padding centres the current page. On a 360dp screen it is (360 − 173.3) / 2 ≈
    // 93dp per side, which lets the neighbouring pages peek in. On a screen narrower than a
    // poster, the padding is clamped to zero.
    val carouselSidePad = ((carouselScreenWidth - carouselPosterWidth) / 2f).coerceAtLeast(0.dp)

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(carouselPosterHeight),
        contentPadding = PaddingValues(horizontal = carouselSidePad),
        pageSpacing = 6.dp,
    ) { page ->
        val movie = movies[page]
        val isSelected = movie.id in selectedIds
        val rating = watchProgressFor(movie, episodesByMovieId)

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(2f / 3f)
                .graphicsLayer {
                    // This page's distance from the scrolled position, measured in pages. With
                    // currentPage 2 and an offset fraction of 0.25, page 3 is |−1 + 0.25| = 0.75
                    // away.
                    val pageOffset = (
                        (pagerState.currentPage - page) +
                            pagerState.currentPageOffsetFraction
                        ).absoluteValue
                    // Scale goes linearly from 1 at the centre to 0.82 at one page away and stays
                    // at 0.82 beyond that, so 0.75 away gives 0.82 + 0.18 × 0.25 = 0.865. The
                    // pager state is read inside graphicsLayer, so scrolling updates the layer
                    // without recomposing the page.
                    val scale = androidx.compose.ui.util.lerp(0.82f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                    scaleX = scale
                    scaleY = scale
                }
                .clip(RoundedCornerShape(8.dp))
                .background(cardColor)
                .combinedClickable(
                    onClick = { onMovieClick(movie) },
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onMovieLongClick(movie)
                    },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = movie.posterUrl,
                contentDescription = movie.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            if (isSelected) {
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
            RatingBadge(movie.rating, Modifier.align(Alignment.TopEnd))
            // Here rating is the watch-progress fraction. A non-null value draws a thin bottom bar
            // whose accent part fills that share of the width.
            rating?.let {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(Color.White.copy(alpha = 0.2f)),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(it)
                            .background(accentColor),
                    )
                }
            }
        }
    }
}

/**
 * Adds one item per movie, plus an optional tile, to the enclosing lazy list. Items are keyed by
 * movie id, so ids must be unique within one row, because Compose rejects duplicate keys in the
 * same list.
 */
private fun LazyListScope.MovieRowContent(
    items: List<Movie>,
    showMoreItem: Boolean,
    selectedIds: Set<String>,
    episodesByMovieId: Map<String, MovieProgress>,
    onMovieClick: (Movie) -> Unit,
    onMovieLongClick: (Movie) -> Unit,
    onMoreClick: (() -> Unit)?,
) {
    items(
        items = items,
        key = Movie::id,
        contentType = {"movie"}
    ) { movie ->
        MoviePosterCard(
            movie = movie,
            isSelected = movie.id in selectedIds,
            rating = watchProgressFor(movie, episodesByMovieId),
            onClick = onMovieClick,
            onLongClick = onMovieLongClick,
        )
    }

    // The tile needs both the flag and a callback; a null callback drops it even when more movies
    // exist.
    if (showMoreItem && onMoreClick != null) {
        item(contentType = "more") {
            MoreCategoriesButton(onClick = onMoreClick)
        }
    }
}

/**
 * Fixed 96dp-wide, 2:3 poster used inside rows. A tap calls onClick; a long press gives haptic
 * feedback first and then calls onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MoviePosterCard(
    movie: Movie,
    isSelected: Boolean,
    rating: Float?,
    onClick: (Movie) -> Unit,
    onLongClick: (Movie) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .width(96.dp)
            .aspectRatio(2f / 3f)
            .clip(RoundedCornerShape(8.dp))
            .background(cardColor)
            .combinedClickable(
                onClick = { onClick(movie) },
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick(movie)
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is cropped to fill the card; while there is no image, the cardColor background
        // shows through.
        AsyncImage(
            model = movie.posterUrl,
            contentDescription = movie.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The heart sits at the top-left and the rating badge at the top-right, so the two never
        // cover each other.
        if (isSelected) {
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
        RatingBadge(movie.rating, Modifier.align(Alignment.TopEnd))
        // The bar runs along the bottom edge: a 20% white track with an accent fill sized by the
        // fraction, so 0.4 fills 40% of the width.
        rating?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(Color.White.copy(alpha = 0.2f)),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(it)
                        .background(accentColor),
                )
            }
        }
    }
}

/**
 * Dark palette for this screen. accentColor and panelColor are internal, so other files in the
 * same module can use them.
 */
private val backgroundColor = Color(0xFF0C111A)
private val cardColor = Color(0xFF151D2B)
@get:JvmName("getAccentColor") internal val accentColor = Color(0xFF00C8A0)
private val subtitleColor = Color.White.copy(alpha = 0.55f)
/**
 * Both donuts use this size, so their canvas and arc geometry all derive from 80dp.
 */
private val donutSize = 80.dp
internal val panelColor = Color(0xFF1E2A3A)
/**
 * The three rating colours mark the low, mid and high bands in both donuts.
 */
private val highRatingColor = Color(0xFF4CAF50)
private val midRatingColor = Color(0xFFFFB300)
private val lowRatingColor = Color(0xFFE53935)

/** Watched share of a movie for its poster's bar; null when it has no progress. */
internal fun watchProgressFor(movie: Movie, progress: Map<String, MovieProgress>): Float? =
    progress[movie.id]?.progressFraction?.takeIf { it > 0f }

/** The colour of each kind of critic review in the pro-reviews donut. */
enum class CriticStatus(val color: Color) {
    /**
     * The critic donut draws these shares in this order, positive, neutral, negative, starting
     * from the top; the colours match the high, mid and low rating colours.
     */
    POSITIVE(Color(0xFF4CAF50)),
    NEUTRAL(Color(0xFFFFB300)),
    NEGATIVE(Color(0xFFE53935)),
}
