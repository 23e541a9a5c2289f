/*
 * Draws a fixed-size floating video window over the full screen that the user can drag, tap to
 * restore, or close with an icon button. Screen and window sizes are converted to pixels on each
 * composition. The position lives in two float states keyed on screen size, so a size change
 * resets it to the bottom-right corner. Drag deltas are clamped so the window stays on screen, and
 * the offset lambda reads the states at layout time.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import kotlin.math.roundToInt

/**
 * Size of the floating window in dp; the same values are converted to pixels for the start
 * position and the drag bounds.
 */
val MiniPlayerWidth = 220.dp
val MiniPlayerHeight = 124.dp

@Composable
fun MiniPlayerOverlay(
    player: ExoPlayer,
    channelName: String,
    onRestore: () -> Unit,
    onClose: () -> Unit
) {
    val config = LocalConfiguration.current
    val density = LocalDensity.current

    val screenW = with(density) { config.screenWidthDp.dp.toPx() }
    val screenH = with(density) { config.screenHeightDp.dp.toPx() }
    val miniW = with(density) { MiniPlayerWidth.toPx() }
    val miniH = with(density) { MiniPlayerHeight.toPx() }
    val margin = with(density) { 12.dp.toPx() }
    // Extra space kept above the bottom edge for the start position only; drag clamping ignores
    // it.
    val bottomBar = with(density) { 100.dp.toPx() }

    // Posición inicial: esquina inferior derecha
    val posX = remember(screenW) { mutableFloatStateOf(screenW - miniW - margin) }
    // For example, at density 1 on a 400x800 screen, x starts at 400-220-12 = 168 and y at
    // 800-124-100-12 = 564.
    val posY = remember(screenH) { mutableFloatStateOf(screenH - miniH - bottomBar - margin) }

    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = Modifier.fillMaxSize()) {
        // Mini player flotante
        Box(
            modifier = Modifier
                .width(MiniPlayerWidth)
                .height(MiniPlayerHeight)
                .offset { IntOffset(posX.floatValue.roundToInt(), posY.floatValue.roundToInt()) }
                .shadow(8.dp, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black)
                .pointerInput(screenW, screenH) {
                    // Keyed on screen size so the bounds are fresh; each delta is consumed and
                    // clamped to 0 through screen minus window size, so the window can touch edges
                    // the start margin avoided.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        posX.floatValue = (posX.floatValue + dragAmount.x)
                            .coerceIn(0f, screenW - miniW)
                        posY.floatValue = (posY.floatValue + dragAmount.y)
                            .coerceIn(0f, screenH - miniH)
                    }
                }
                .clickable(interactionSource = interactionSource, indication = null) { onRestore() }
        ) {
            VideoView(
                player,
                12f,
                -1,
                -16777216,
                0.5f,
                Modifier.fillMaxSize()
            )

            // Gradiente inferior
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))
                        )
                    )
            )

            // Placed after the video and gradient so it draws on top, and its 56 dp target takes
            // taps in that corner before the outer restore click.
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.TopEnd).size(56.dp)
            ) {
                Icon(Icons.Filled.Close, contentDescription = "Cerrar", tint = Color.White)
            }
        }
    }
}
