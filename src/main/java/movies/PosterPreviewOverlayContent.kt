/*
 * Builds a movie poster preview card as a composable lambda that runs inside an
 * animated-visibility scope, and exposes it as a plain three-argument function. The constructor
 * values (movie, click callback, peek state, rating flag, optional badge and favourite flag) are
 * captured by the content lambda and read on each composition. The peek state decides what sits at
 * the bottom of the poster: a spinner while loading, a warning when FA is unavailable, and
 * otherwise an optional row of rating donuts. invoke casts content and forwards its arguments
 * unchanged, so the caller supplies the scope, composer and change flags.
 */
package movies

import app.account.MoviePeekState
import model2.Movie
import model2.ProReviews
import app.ui.tabs.clipRoundedCorners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

/**
 * Implementing Function3 lets an instance be passed wherever a function of scope, composer and
 * change flags is expected, with invoke as the only entry point.
 */
class PosterPreviewOverlayContent(
    val item: Movie,
    val onClick: () -> Unit,
    val state: MoviePeekState,
    val showRating: Boolean,
    val badge: ProReviews?,
    val isFavorite: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    // Poster preview: image with favourite toggle, gradient, loading/rating overlays and the title below.
    internal val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.widthIn(max = 240.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The aspect ratio is width over height, so at the 240dp width cap the poster is 360dp
            // tall. Every overlay below is a child of this Box and is drawn in source order over
            // the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.6666667f)
                    .shadow(16.dp, RoundedCornerShape(16.dp))
                    .clipRoundedCorners(16f),
            ) {
                // Crop fills the whole 2:3 box and cuts off whatever part of the image does not
                // fit that ratio.
                AsyncImage(
                    model = item.posterUrl,
                    contentDescription = item.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Taps on the icon are handled by the inner IconButton and taps on the label or
                // padding by this clickable row. Both call the same onClick, so the whole pill
                // acts as a single control.
                Row(
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp)
                        .clipRoundedCorners(8f)
                        .background(Color.Black.copy(alpha = 0.35f))
                        .clickable(onClick = onClick)
                        .padding(end = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onClick, modifier = Modifier.size(44.dp)) {
                        // The icon, its tint and the label next to it all switch on isFavorite.
                        // The saved state uses accentColor and the unsaved state uses white.
                        Icon(
                            imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = if (isFavorite) "Quitar de favoritos" else "Guardar en favoritos",
                            tint = if (isFavorite) accentColor else Color.White,
                        )
                    }
                    Text(
                        text = if (isFavorite) "Guardado en favoritos" else "Guardar en favoritos",
                        color = if (isFavorite) accentColor else Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // The gradient covers the bottom 70% of the poster. It fades from transparent at
                // its top edge to 0.8 black a quarter of the way down, which is 17.5% of the
                // poster height. It then stays at 0.8 black, so the text and donuts drawn after it
                // stand out against the image.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.7f)
                        .background(
                            Brush.verticalGradient(
                                0.0f to Color.Transparent,
                                0.25f to Color.Black.copy(alpha = 0.8f),
                                1.0f to Color.Black.copy(alpha = 0.8f),
                            ),
                        ),
                )
                // The spinner does not depend on the FA flag. If loading and faUnavailable are
                // both true, the spinner and the warning are both shown.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 28.dp)
                            .size(32.dp),
                        color = accentColor,
                        strokeWidth = 3.dp,
                    )
                }
                // The flag is read once into a local so that the warning and the donut condition
                // below use the same value.
                val faUnavailable = state.faUnavailable
                if (faUnavailable) {
                    Text(
                        text = "⚠️ FA no disponible",
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp),
                        color = Color(4294954112L),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                // The donut row appears only when the state is neither loading nor FA-unavailable,
                // and only when there is at least one donut to show. For example, with showRating
                // false and a null badge, nothing is drawn here.
                if (!state.isLoading && !faUnavailable) {
                    if (showRating || badge != null) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(bottom = 20.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            if (showRating) {
                                // When showRating is true, the state must hold a non-null faRating
                                // and faVotes by the time loading ends.
                                PeekCommunityDonut(state.faRating!!, state.faVotes!!)
                            }
                            // badge is a constructor val, so this null check smart-casts it to
                            // ProReviews.
                            if (badge != null) {
                                PeekProReviewsDonut(badge)
                            }
                        }
                    }
                }
            }
            // The title sits below the poster. Names longer than two lines end in an ellipsis,
            // within the card's 240dp maximum width.
            Text(
                text = item.name,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    /**
     * The cast treats content as a function of scope, composer and change flags. Its arguments are
     * passed straight through without change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(anim: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit).invoke(anim, composer, changed)
    }
}
