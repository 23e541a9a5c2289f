/*
 * Renders the hero header of a lazy list item as a 320dp-tall box. The box shows the movie's
 * poster cropped to fill it, a bottom gradient fading from transparent to gradientEnd, and an
 * optional rating badge in the bottom-right corner. The four constructor values are captured once
 * and read on every invocation. uiState is read through State.value inside the body, so each run
 * picks up the current detail rating and vote count. Drag input anywhere on the header goes to a
 * DragGestureHandler built from dismissState.
 */
package movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.DragGestureHandler
import app.ui.SwipeDismissState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import model2.Movie
import app.account.MovieDetailUiState

@OptIn(InternalComposeApi::class)
class DetailHeroItemLambda(
    val dismissState: SwipeDismissState,
    val movie: Movie,
    val gradientEnd: Color,
    val uiState: State<MovieDetailUiState>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p0: LazyItemScope, p1: Composer, p2: Int) {
        val changed = p2
        val composer = p1
        // The body is skipped only when bit 0 of changed is clear, bit 4 (value 16) is set and the
        // composer is skipping; for example changed = 16 with skipping true reuses the previous
        // output, while changed = 17 gives 17 after masking and forces a full run.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are started and ended only while a trace is being recorded, and the
            // start and end calls wrap the whole emitted body.
            if (isTraceInProgress()) {
                traceEventStart(-675460862, changed, -1, "com.example.streamapp.android.ui.movies.MovieDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MovieDetailScreen.kt:138)")
            }
            // pointerInput is keyed on dismissState, so the gesture block restarts only when a
            // different dismiss state object is passed. Children are stacked in order, so the
            // poster is drawn first and the gradient and badge sit on top of it.
            Box(modifier = Modifier.fillMaxWidth().height(320.dp).pointerInput(dismissState, DragGestureHandler(dismissState, null)), contentAlignment = Alignment.TopStart) {
                // The image request needs a Context, which is read from LocalContext through the
                // composer; crossfade(300) fades the loaded poster in over 300 ms.
                AsyncImage(
                    model = ImageRequest.Builder(composer.consume(LocalContext)).data(movie.posterUrl).crossfade(300).build(),
                    contentDescription = movie.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // An 80dp strip pinned to the bottom edge fades from transparent into gradientEnd,
                // blending the poster's lower edge into that colour.
                Box(modifier = Modifier.fillMaxWidth().height(80.dp).align(Alignment.BottomCenter).background(Brush.verticalGradient(listOf(Color.Transparent, gradientEnd))))
                // Prefer the detail rating, then the movie's rating, then a positive parsed rating string
                val rating = uiState.value.detail?.tmdbRating ?: movie.tmdbRating ?: movie.rating.toDoubleOrNull()?.takeIf { it > 0.0 }
                // The replace group brackets the conditional badge, so whether or not it is
                // emitted, the composition slots around it stay consistent.
                composer.startReplaceGroup(-556036260)
                // Worked case: with no detail rating and no movie tmdbRating, a rating string of
                // "7.4" yields 7.4 and shows the badge, while "0" or "N/A" yields null and shows
                // none.
                if (rating != null) {
                    Box(modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp), contentAlignment = Alignment.TopStart) {
                        // The vote count falls back to 0 when uiState holds no detail.
                        RatingBadgeRow(rating, uiState.value.detail?.voteCount ?: 0, composer, 384)
                    }
                }
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
