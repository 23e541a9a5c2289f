/*
 * Draws the controls layer that sits over a playing video as Compose UI. It has a dimming
 * gradient, a top bar with back, title and tool buttons, a centre row of transport buttons, a
 * vertical volume slider, and a bottom seek bar with elapsed and total time. The class receives
 * every value and callback as a constructor property and renders them when it is invoked as a
 * composable. Most taps are forwarded to callbacks. The overlay itself writes only to the shared
 * state holders (visibility, the two menu flags, volume, slider position) and to AudioManager.
 * Drawer toggling runs in the supplied CoroutineScope because DrawerState open and close suspend.
 */
package app.playback.subtitle

import android.media.AudioManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.generated.resources.Res
import app.generated.resources.closed_caption
import app.generated.resources.explore_nearby
import app.generated.resources.list
import app.generated.resources.speed
import app.generated.resources.time_plus_10
import app.generated.resources.time_plus_30
import app.generated.resources.time_rewind_10
import app.generated.resources.time_rewind_30
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

/**
 * Holds the plain values (title, isLoading, isPlaying, positionMs, durationMs, bufferedFraction),
 * which are read once per composition, alongside mutable state holders that the overlay both reads
 * and writes. Callers must rebuild the object to change a plain value, while writes to the state
 * holders trigger recomposition on their own. sliderPosition and bufferedFraction are fractions of
 * the whole track, and volume is an absolute step between 0 and maxVolume.
 */
class VideoControlsOverlayContent(
    val onOverlayClick: () -> Unit,
    val onBackClick: () -> Unit,
    val title: String,
    val controlsVisible: MutableState<Boolean>,
    val player: CoroutineScope,
    val drawerState: DrawerState,
    val speedMenuExpanded: MutableState<Boolean>,
    val volumeMenuExpanded: MutableState<Boolean>,
    val onSkipBackward: () -> Unit,
    val onSkipForward: () -> Unit,
    val onPlayPauseClick: () -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val isLoading: Boolean,
    val isPlaying: Boolean,
    val maxVolume: Int,
    val audioManager: AudioManager,
    val volume: MutableIntState,
    val positionMs: Long,
    val durationMs: Long,
    val onSeek: (Float) -> Unit,
    val onSeekFinished: (Float) -> Unit,
    val bufferedFraction: Float,
    val sliderPosition: MutableFloatState
) {
    /**
     * Called like a function inside a composition, for example VideoControlsOverlayContent(...)(),
     * and emits the whole overlay into the caller's layout.
     */
    @Composable
    operator fun invoke() {
        // Full-size root box that every child positions itself in with align, so the children
        // overlap rather than stack.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Everything below is composed only while controlsVisible holds false. Once a click
            // sets it to true, the next recomposition removes the whole block, leaving this root
            // box empty.
            if (!controlsVisible.value) {
                // Remembered inside the conditional, so a fresh source is created each time this
                // branch re-enters composition. It is passed with a null indication so taps show
                // no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                
                // Dark at the top and bottom with a transparent middle, so the white icons and
                // text at both edges stay readable over bright video.
                val gradient = Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent, Color.Black.copy(alpha = 0.6f))
                )

                // Drawn first, so it lies under every later child and catches only the taps that
                // miss the buttons and sliders on top of it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(gradient)
                        .clickable(interactionSource, null) {
                            // The caller's callback runs before the visibility flag flips, so it
                            // still sees controlsVisible as false.
                            onOverlayClick()
                            controlsVisible.value = true
                        }
                )

                // Back button pinned to the top-left corner, with the caller's onBackClick
                // forwarded unchanged.
                IconButton(
                    onClick = { onBackClick() },
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp),
                    content = lambda@{
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            "Volver",
                            tint = Color.White
                        )

                    }
                )

                // The 56dp side padding keeps the centred title out of the corners used by the
                // back button and the tool row. Titles longer than two lines are cut off with an
                // ellipsis.
                Text(
                    title,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 56.dp)
                        .padding(top = 16.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Top-right tool row. Its icons use Color.Unspecified so the drawable resources
                // keep their own colours instead of being tinted.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Only raises speedMenuExpanded. Whatever menu reads that flag is expected to
                    // reset it when it closes.
                    IconButton(
                        onClick = { speedMenuExpanded.value = true },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.speed),
                                "Velocidad",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )

                    // Raises volumeMenuExpanded, the same one-way pattern as the speed button.
                    IconButton(
                        onClick = { volumeMenuExpanded.value = true },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.closed_caption),
                                "Subtítulos",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )

                    IconButton(
                        onClick = {},
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.explore_nearby),
                                "Ángulo",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )

                    // Sets controlsVisible to true and then toggles the drawer. open and close are
                    // suspend functions, so they must run inside a coroutine, here launched in the
                    // player scope. The isClosed check is made when the coroutine starts, so a
                    // drawer that is mid-animation is judged by its current state.
                    IconButton(
                        onClick = {
                            controlsVisible.value = true
                            player.launch {
                                if (drawerState.isClosed) drawerState.open()
                                else drawerState.close()
                            }
                        },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.list),
                                "Lista",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )
                }

                // Centre transport row, spaced 12dp apart, with the play/pause control in the
                // middle of the five items.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Forwards to onSkipBackward. The skip length is decided by the callback, not
                    // by this button.
                    IconButton(
                        onClick = { onSkipBackward() },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.time_rewind_30),
                                "Retroceder 30s",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )

                    // Forwards to onSkipForward, which alone decides how far to move.
                    IconButton(
                        onClick = { onSkipForward() },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.time_plus_10),
                                "Adelantar 10s",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )

                    // Remembered separately from the background's interaction source so the two
                    // clickable areas do not share press state.
                    val playInteraction = remember { MutableInteractionSource() }

                    // A 72dp translucent circle is used instead of an IconButton so the tap target
                    // and the disc are the same size. Clipping to CircleShape before clickable
                    // keeps taps in the square's corners from counting.
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.15f))
                            .clickable(playInteraction, null) { onPlayPauseClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // While isLoading is true a spinner replaces the play/pause icon, but the
                        // circle stays clickable, so onPlayPauseClick can still fire during
                        // loading.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(36.dp),
                                color = Color.White,
                                strokeWidth = 3.dp
                            )
                        } else {
                            // The icon and its content description both follow isPlaying. Pause
                            // shows while playing and PlayArrow while stopped.
                            Icon(
                                if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                if (isPlaying) "Pausar" else "Reproducir",
                                modifier = Modifier.size(40.dp),
                                tint = Color.White
                            )
                        }
                    }

                    // Forwards to onPrevious.
                    IconButton(
                        onClick = { onPrevious() },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.time_plus_10),
                                "Anterior",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )

                    // Forwards to onNext, the last item in the centre row.
                    IconButton(
                        onClick = { onNext() },
                        content = lambda@{
                            Icon(
                                painterResource(Res.drawable.time_plus_30),
                                "Siguiente",
                                modifier = Modifier.size(32.dp),
                                tint = Color.Unspecified
                            )
                        }
                    )
                }

                // Volume column pinned to the right edge, vertically centred, with the loud icon
                // above the slider and the muted icon below it.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Decorative only, so a null content description keeps it out of accessibility
                    // output.
                    Icon(
                        Icons.AutoMirrored.Filled.VolumeUp,
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )

                    // The slider inside is forced to 140dp wide with requiredWidth, ignoring this
                    // box's 32dp width, then rotated by −90 degrees so its track runs along the
                    // box's 140dp height with zero at the bottom. The value is volume divided by
                    // maxVolume, so 7 of 15 shows at about 0.47. Dragging to 0.5 gives (0.5 ×
                    // 15).toInt() = 7, coerced into 0..15, stored in volume and sent to
                    // STREAM_MUSIC with flags 0, so no system volume panel is requested.
                    Box(
                        modifier = Modifier
                            .height(140.dp)
                            .width(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Horizontal slider rotated to act as a vertical volume control
                        Slider(
                            value = volume.intValue.toFloat() / maxVolume,
                            onValueChange = { pos ->
                                val v =
                                    (pos * maxVolume).toInt().coerceIn(0, maxVolume)
                                volume.intValue = v
                                audioManager.setStreamVolume(
                                    AudioManager.STREAM_MUSIC, v, 0
                                )
                            },
                            modifier = Modifier
                                .requiredWidth(140.dp)
                                .rotate(-90f),
                            steps = 0,
                            colors = SliderDefaults.colors(
                                thumbColor = appGreen,
                                activeTrackColor = appGreen,
                                inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                            )
                        )
                    }

                    // Muted-volume marker below the slider's zero end, decorative like the top
                    // icon.
                    Icon(
                        Icons.AutoMirrored.Filled.VolumeOff,
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }

                // Bottom bar spanning the full width: the layered seek bar, then a 2dp gap, then
                // the time label.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Buffered and played portions are drawn beneath a slider with transparent tracks
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The 10dp side padding insets the drawn bar so its ends sit roughly under
                        // the range the slider thumb travels, not under the slider's full width.
                        // matchParentSize makes this layer take the size of the sibling slider
                        // without adding to it.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .padding(horizontal = 10.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The full-length 8dp grey track, clipped to a pill shape so the
                            // coloured fills inside get rounded ends too.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(8.dp)
                                    .clip(RoundedCornerShape(50))
                                    .background(Color.White.copy(alpha = 0.28f)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Buffered fill, clamped to 0..1 so an out-of-range fraction from
                                // the player cannot overflow or invert the bar. For example, 0.4
                                // fills 40% of the track.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(bufferedFraction.coerceIn(0f, 1f))
                                        .height(8.dp)
                                        .background(Color.White.copy(alpha = 0.55f))
                                )

                                // Played fill in appGreen, drawn after the buffered fill so it
                                // covers it. It follows sliderPosition rather than positionMs, so
                                // it moves with the thumb during a drag.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(sliderPosition.floatValue.coerceIn(0f, 1f))
                                        .height(8.dp)
                                        .background(appGreen)
                                )
                            }
                        }

                        // Uses the default value range 0..1, so sliderPosition is a fraction of
                        // the track. Each drag step stores the value and calls onSeek.
                        // onSeekFinished fires once on release with the last stored value, letting
                        // the caller separate live scrubbing from the final seek.
                        Slider(
                            value = sliderPosition.floatValue,
                            onValueChange = { 
                                sliderPosition.floatValue = it
                                onSeek(it)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            steps = 0,
                            onValueChangeFinished = { onSeekFinished(sliderPosition.floatValue) },
                            colors = SliderDefaults.colors(
                                thumbColor = appGreen,
                                activeTrackColor = Color.Transparent,
                                inactiveTrackColor = Color.Transparent
                            )
                        )
                    }

                    // Small gap between the seek bar and the time label.
                    Spacer(Modifier.height(2.dp))

                    // Whole seconds are split into hours, minutes and seconds. Hours appear only
                    // when nonzero, so 3,725,000 ms gives 1:02:05 and 125,000 ms gives 02:05.
                    val posText = run {
                        // Integer division drops the milliseconds, so 59,999 ms still reads as
                        // 00:59.
                        val total = positionMs / 1000
                        val h = total / 3600
                        // Modulo 60 keeps minutes within 0..59 once hours are split off. For 3725
                        // s, 3725 / 60 = 62 and 62 % 60 = 2.
                        val m = (total / 60) % 60
                        val s = total % 60
                        
                        // Without hours the minutes are zero-padded to two digits. With hours they
                        // are padded after the hour, which itself is unpadded.
                        if(h > 0){
                            "%d:%02d:%02d".format(h, m, s)
                        }else{
                            "%02d:%02d".format(m, s)
                        }
                    }
                    
                    // The duration is formatted by its own copy of the same rule, so the two
                    // halves can use different shapes, such as 05:00 against 1:30:00.
                    val durText = run {
                        val total = durationMs / 1000
                        val h = total / 3600
                        val m = (total / 60) % 60
                        val s = total % 60
                        
                        // The hour check is made on the duration alone and does not depend on the
                        // position.
                        if(h > 0){
                            "%d:%02d:%02d".format(h, m, s)
                        }else{
                            "%02d:%02d".format(m, s)
                        }
                    }
                    
                    // Shows elapsed and total time together, for example 02:05 / 1:02:05.
                    Text(
                        "$posText / $durText",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
