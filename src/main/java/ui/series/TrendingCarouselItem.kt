/*
 * Draws one page of a horizontal pager of series posters: a 2:3 poster that shrinks with its
 * distance from the current page, topped by a favorite mark and rating badge, with an episode
 * progress bar along the bottom. The class carries the pager state and lookup data. For each page
 * the composable asks the repository for the series' episode ids, then counts those the progress
 * map marks fully watched.
 */
package ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.library.SeriesRepository
import coil.compose.AsyncImage
import model2.EpisodeProgress
import model2.Series
import movies.ScaleGraphicsLayer

internal class TrendingCarouselItem(
    private val pagerState: PagerState,
    private val items: List<Series>,
    private val pinnedIds: Set<String>,
    private val progressByTitle: Map<String, EpisodeProgress>,
    private val onItemClick: (Series) -> Unit,
    private val episodeRepository: SeriesRepository,
    private val favoriteIds: Set<String>,
) {
    @Composable
    fun PagerScope.TrendingCarouselItem(page: Int) {
        // Signed distance in pages from the settled position; e.g. currentPage 2, fraction 0.3 and
        // page 3 give -0.7.
        val offset = pagerState.currentPage - page + pagerState.currentPageOffsetFraction
        // Scale is 1.0 at the centre and falls to 0.78 at one page away or more; the -0.7 above
        // gives 0.78 + 0.22 * 0.3 = 0.846.
        val scale = 0.78f + 0.22f * (1f - kotlin.math.abs(offset).coerceIn(0f, 1f))
        // page must be a valid index into items, or this throws.
        val item = items[page]
        val isPinned = item.id in pinnedIds
        // Keyed on the progress map as well as the id, so the episode ids are fetched again
        // whenever the map changes.
        val episodes = remember(item.id, progressByTitle) {
            episodeRepository.episodeIds(item.id)
        }
        val totalEpisodes = episodes.size
        // E.g. 3 of 12 episodes watched gives 0.25; no episodes or none watched gives 0, which
        // hides the bar below.
        val watchedEpisodes = remember(episodes, progressByTitle) {
            // Episodes with no progress entry count as unwatched.
            episodes.count { episodeId -> progressByTitle[episodeId]?.isFullyWatched == true }
        }
        // Pinned items always show a full progress bar
        val progressFraction = if (isPinned) 1f
            else if (totalEpisodes > 0 && watchedEpisodes > 0) watchedEpisodes.toFloat() / totalEpisodes
            else 0f

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(2f / 3f)
                .graphicsLayer(remember(scale) { ScaleGraphicsLayer(scale) })
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = { onItemClick(item) }),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = item.posterUrl,
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop
            )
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
            RatingBadge(
                rating = item.rating,
                modifier = Modifier.align(Alignment.TopEnd)
            )
            // Unwatched series that aren't pinned get no track at all.
            if (progressFraction > 0f) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Color.White.copy(alpha = 0.20f))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progressFraction)
                            .background(AppTheme.Accent)
                    )
                }
            }
        }
    }
}
