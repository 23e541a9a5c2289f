/*
 * Draws a flat 8dp progress bar as a list item: a faint white track with an accent-colored fill
 * starting at its leading edge. The fill width is the movie's progress fraction, or the full track
 * once complete is true.
 */
package movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import model2.MovieProgress

class LinearProgressItem(
    private val complete: Boolean,
    private val progress: MovieProgress,
) {
    @Composable
    fun LazyItemScope.invoke() {
            // A finished movie always shows a full bar
            val fraction = if (complete) 1f else progress.progressFraction
            // The track is white at 15% alpha, so the unfilled part stays visible against the
            // background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Color.White.copy(alpha = 0.15f))
            ) {
                // The fill takes that fraction of the track's width, so a fraction of 0.4 on a
                // 300dp track gives a 120dp fill.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(fraction)
                        .background(accentColor)
                )
            }
        }
}
