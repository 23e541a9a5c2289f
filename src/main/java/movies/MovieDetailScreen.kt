/*
 * Renders the movie detail page as one LazyColumn fed by three sources. MovieDetailViewModel's
 * uiState supplies the TMDB detail, ratings and load status. ProgressViewModel's list decides the
 * favourite mark. MovieProgressStore2's map, keyed by movie id, supplies saved progress. The
 * screen starts loadMovieDetail itself whenever the movie id changes, and each section reads the
 * resulting state, falling back to the passed Movie's own fields while detail is missing.
 * VideosRow and RecommendationsRow are the horizontal rows it embeds; navigation leaves only
 * through the onBack, onPlay and onMovieClick callbacks.
 */
package movies

import androidx.compose.material.icons.filled.Share
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.MovieDetailViewModel
import app.account.ProgressViewModel
import app.library.MovieProgressStore2
import coil.compose.AsyncImage
import model2.Movie
import model2.TmdbVideo
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ui.series.CastRow
import ui.series.DetailSectionHeader
import ui.series.GenresRow

/**
 * Movie detail page, the list MovieDetailContent describes: backdrop, saved progress, action row
 * (play, favourite), info, ratings, synopsis, genres, videos, cast and recommendations; while the
 * TMDB detail loads a spinner follows the info, and a failed load offers a retry.
 */
@Composable
fun MovieDetailScreen(
    movie: Movie,
    onBack: () -> Unit,
    onPlay: (Movie) -> Unit,
    onMovieClick: (Movie) -> Unit,
    viewModel: MovieDetailViewModel = koinViewModel(),
    progressViewModel: ProgressViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle reads the flow only while the screen is at least started; each
    // emission recomposes the list with the new loading, error or detail values.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Its items are compared against this movie's id a few lines below to decide the heart icon,
    // so any item whose id equals movie.id marks the movie as favourite.
    val favorites by progressViewModel.genres.collectAsStateWithLifecycle()
    val progressStore: MovieProgressStore2 = koinInject()
    // The map goes from movie id to saved progress; a movie never played has no entry, so progress
    // is null, the bar is omitted and the play label stays "Reproducir".
    val progressMap by progressStore.progressFlow.collectAsStateWithLifecycle()
    val progress = progressMap[movie.id]
    val isFavorite = favorites.any { it.id == movie.id }

    // Keyed on movie.id, so a different movie passed in (for example from a recommendation)
    // reloads the detail, while recompositions for the same movie do not start another load.
    LaunchedEffect(movie.id) { viewModel.loadMovieDetail(movie) }
    // System back goes to the same onBack as the arrow button, so both exits behave alike.
    BackHandler(onBack = onBack)

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(detailBackground),
        contentPadding = PaddingValues(bottom = 32.dp),
    ) {
        // Stable keys let LazyColumn keep item identity and scroll position while sections appear
        // or disappear as the detail loads, fails or is retried.
        item(key = "backdrop") {
            Box(modifier = Modifier.fillMaxWidth().height(320.dp)) {
                AsyncImage(
                    model = movie.posterUrl,
                    contentDescription = movie.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Drawn after the image so it sits on top, fading the poster's bottom 80 dp into
                // detailBackground, the colour the list itself uses.
                Box(
                    modifier = Modifier.fillMaxWidth().height(80.dp).align(Alignment.BottomCenter)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, detailBackground))),
                )
                IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atrás", tint = Color.White)
                }
                // Share: the movie completed with the loaded detail, with its poster.
                val shareContext = LocalContext.current
                // This scope belongs to the composition, so a share still running when the screen
                // leaves is cancelled along with it.
                val shareScope = rememberCoroutineScope()
                // The click lambda reads this at tap time, so the share sees the latest detail
                // rather than the state captured when the button was first composed.
                val detailState = rememberUpdatedState(state)
                IconButton(
                    onClick = { shareScope.launch { SaveSourceCoroutine(shareContext, movie, detailState)(this) } },
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                ) {
                    Icon(Icons.Filled.Share, contentDescription = "Compartir", tint = Color.White)
                }
                // The first non-null value wins: the loaded TMDB rating, then the movie's own
                // tmdbRating, then its rating string parsed as a number and kept only above zero.
                // For example, "0" or "N/A" gives no badge, while "6.84" shows "★ 6.8".
                val rating = state.detail?.tmdbRating ?: movie.tmdbRating ?: movie.rating.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (rating != null) {
                    Text(
                        text = "★ %.1f".format(rating),
                        modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
                            .background(accentColor, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp,
                    )
                }
            }
        }

        // The bar appears only when a progress entry exists with a positive duration, so an entry
        // of unknown length draws no bar.
        if (progress != null && progress.durationMs > 0) {
            item(key = "progress_bar") {
                Box(modifier = Modifier.fillMaxWidth().height(8.dp).background(Color.White.copy(alpha = 0.15f))) {
                    // A completed entry fills the whole width, wherever its saved position
                    // stopped.
                    val fraction = if (progress.isCompleted) 1f else progress.progressFraction
                    Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(fraction).background(accentColor))
                }
            }
        }

        item(key = "action_row") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Button(
                    onClick = { onPlay(movie) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color(0xFF00201A)),
                ) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    // "Ver de nuevo" appears only when an entry exists and is marked completed; a
                    // missing entry counts as not completed.
                    Text(if (progress?.isCompleted == true) "Ver de nuevo" else "Reproducir", fontWeight = FontWeight.SemiBold)
                }
                // The toggle goes straight to the repository. The heart changes only when the
                // collected list emits again, not through any local state.
                IconButton(onClick = { progressViewModel.favoritesRepository.toggleMovie(movie) }) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = if (isFavorite) "Quitar de favoritos" else "Guardar en favoritos",
                        tint = if (isFavorite) accentColor else Color.White,
                    )
                }
            }
        }

        item(key = "movie_info") {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(movie.name, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                val detail = state.detail
                // listOfNotNull drops facts that are missing. A blank year and a null or
                // non-positive runtime both vanish. Runtime is split as minutes: 135 gives "2 h 15
                // min", 45 gives "0 h 45 min", and the facts are joined as "2014 · 2 h 15 min".
                val facts = listOfNotNull(
                    (detail?.year ?: movie.year).takeIf { it.isNotBlank() },
                    detail?.runtime?.takeIf { it > 0 }?.let { "${it / 60} h ${it % 60} min" },
                )
                if (facts.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(facts.joinToString(" · "), color = Color.White.copy(alpha = 0.65f), fontSize = 13.sp)
                }
            }
        }

        when {
            // The branches are exclusive and checked in order. Loading hides any stale error or
            // detail, and an error hides the detail. Only otherwise does a non-null detail add its
            // sections; with neither an error nor a detail, nothing follows the info block.
            state.isLoading -> item(key = "loading") {
                Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = accentColor)
                }
            }
            state.error != null -> item(key = "error") {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("No se pudieron cargar los detalles", color = Color.White.copy(alpha = 0.65f), fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Retry calls the same load as the initial effect, and the resulting loading
                    // state replaces this error item with the spinner.
                    TextButton(onClick = { viewModel.loadMovieDetail(movie) }) {
                        Text("Reintentar", color = accentColor)
                    }
                }
            }
            else -> state.detail?.let { detail ->
                item(key = "ratings_donuts_header") { DetailSectionHeader("Valoración") }
                item(key = "ratings_donuts") {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        val faRating = detail.filmaffinityRating
                        val faVotes = detail.filmaffinityVotes
                        // The FilmAffinity donut needs both rating and votes; if either is null it
                        // is hidden.
                        if (faRating != null && faVotes != null) PeekCommunityDonut(faRating, faVotes)
                        state.proReviews?.let { PeekProReviewsDonut(it) }
                        // The warning takes precedence and shows even when no rating exists. "Sin
                        // valoraciones" appears only when FilmAffinity is not flagged unavailable
                        // and neither donut was drawn.
                        if (state.faUnavailable) {
                            Text("⚠️ FA no disponible", color = Color(0xFFFFB300), fontSize = 12.sp)
                        } else if ((faRating == null || faVotes == null) && state.proReviews == null) {
                            Text("Sin valoraciones", color = Color.White.copy(alpha = 0.65f), fontSize = 13.sp)
                        }
                    }
                }
                // A blank overview skips both the header and the text, so no empty section
                // appears; genres, videos, cast and recommendations below follow the same rule for
                // empty lists.
                if (detail.overview.isNotBlank()) {
                    item(key = "synopsis_header") { DetailSectionHeader("Sinopsis") }
                    item(key = "synopsis") {
                        Text(
                            text = detail.overview,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = Color.White.copy(alpha = 0.85f),
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        )
                    }
                }
                if (detail.genres.isNotEmpty()) {
                    item(key = "genres_header") { DetailSectionHeader("Géneros") }
                    item(key = "genres") { GenresRow(detail.genres) {} }
                }
                if (detail.videos.isNotEmpty()) {
                    item(key = "videos_header") { DetailSectionHeader("Videos") }
                    item(key = "videos") { VideosRow(detail.videos) }
                }
                if (detail.cast.isNotEmpty()) {
                    item(key = "cast_header") { DetailSectionHeader("Reparto") }
                    item(key = "cast") { CastRow(detail.cast) }
                }
                if (detail.recommendations.isNotEmpty()) {
                    item(key = "recs_header") { DetailSectionHeader("Recomendaciones") }
                    item(key = "recs") { RecommendationsRow(detail.recommendations, onMovieClick) }
                }
            }
        }
    }
}

/** Trailer thumbnails with their names. */
@Composable
fun VideosRow(videos: List<TmdbVideo>) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Keyed by video id; LazyRow requires unique keys, so two videos sharing an id would make
        // it throw.
        items(videos, key = { it.id }) { video ->
            Column(modifier = Modifier.width(200.dp)) {
                AsyncImage(
                    model = video.thumbnailUrl,
                    contentDescription = video.name,
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)).background(panelColor),
                    contentScale = ContentScale.Crop,
                )
                // One line per title keeps every card the same height whatever the name's length.
                Text(video.name, color = Color.White, fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}

/** Recommended movies as posters; a tap opens that movie. */
@Composable
fun RecommendationsRow(movies: List<Movie>, onMovieClick: (Movie) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A tap hands that movie to onMovieClick; this screen reloads only if the caller then
        // passes the new movie in, which changes the LaunchedEffect key.
        items(movies, key = { it.id }) { recommended ->
            AsyncImage(
                model = recommended.posterUrl,
                contentDescription = recommended.name,
                modifier = Modifier.width(96.dp).aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp))
                    .background(panelColor).clickable { onMovieClick(recommended) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Shared by the list background and the backdrop gradient, so the fade ends exactly on the page
 * colour.
 */
private val detailBackground = Color(0xFF0C111A)
