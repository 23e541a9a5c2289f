package movies

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import model2.Movie
import model2.MovieProgress
import kotlin.math.abs

/**
 * One page of the trending carousel. The poster shrinks as its page moves
 * away from the current page.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class TrendingCarouselPage(
    private val pagerState: PagerState,
    private val haptics: HapticFeedback,
    private val onItemClick: (Movie) -> Unit,
    private val items: List<Movie>,
    private val onItemLongClick: (Movie) -> Unit,
    private val favoriteIds: Set<String>,
    private val progressByTitle: Map<String, MovieProgress>
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Signed distance in pages from the pager's current position. For example, currentPage 3
        // with an offset fraction of 0.25 gives 0.25 for page 3 and -0.75 for page 4.
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        // Outer pages recede to scale 0.78, the active page sits at scale 1.0.
        val activation = 1f - abs(pageOffset).coerceIn(0f, 1f)
        // The scale moves linearly from 0.78 at activation 0 to 1.0 at activation 1. With
        // pageOffset -0.75, activation is 0.25, so scale is 0.78 + 0.25 × 0.22 = 0.835. Pages a
        // full page or more away stay at 0.78.
        val scale = 0.78f + activation * (1f - 0.78f)
        // The 2:3 aspect ratio takes the width from the full page height. The scaling is applied
        // in the graphics layer, so it changes only drawing, not the measured size or the pager's
        // spacing.
        val modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(2f / 3f)
            .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(scale) { { scaleX = scale; scaleY = scale } })
            .clip(RoundedCornerShape(12.dp))
        // `combinedClickable` handles both the tap and the long-press path.
        val onLongClick = remember(haptics, onItemLongClick, items, page) {
            { haptics.performHapticFeedback(HapticFeedbackType.LongPress); onItemLongClick(items[page]) }
        }
        // Both click lambdas are remembered against the values they capture, so they are rebuilt
        // when items, page or a callback changes.
        val onClick = remember(items, page, onItemClick) {
            { onItemClick(items[page]) }
        }
        val itemModifier = modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)
        // page must be a valid index into items. The same lookup also happens in both click
        // lambdas.
        val item = items[page]
        // Children are stacked in declaration order: the poster first, then the favourite icon,
        // the badge and the progress bar drawn over it.
        Box(
            modifier = itemModifier,
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = item.posterUrl,
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The heart is drawn at the top-left only for ids present in favoriteIds.
            if (item.id in favoriteIds) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = "Favorito",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .size(28.dp),
                    tint = Color(0xFF00C8A0)
                )
            }
            // The badge is always drawn at the top-right, opposite the favourite icon.
            RatingBadge(item.rating, modifier = Modifier.align(Alignment.TopEnd))
            // Thin progress bar at the bottom edge of the poster when there is
            // saved progress or the title is completed.
            progressByTitle[item.id]
                ?.takeIf { it.durationMs > 0 || it.isCompleted }
                ?.let { progress ->
                    val fill = if (progress.isCompleted) 1f else progress.progressFraction
                    // fill is 1 for completed titles whatever progressFraction holds, so a
                    // completed title with durationMs 0 still gets a full bar. Otherwise
                    // progressFraction is used directly, so 0.4 fills 40% of the track.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .height(8.dp)
                            .background(Color.White.copy(alpha = 0.2f))
                    ) {
                        // The inner bar takes the fraction fill of the translucent 8.dp track's
                        // width and its full height.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(fill)
                                .background(accentColor)
                        )
                    }
                }
        }
    }
}
