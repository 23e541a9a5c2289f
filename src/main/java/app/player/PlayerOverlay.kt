/*
 * Draws a full-screen control layer for a video player: a tappable gradient scrim, a top bar, a
 * central play/pause button and, depending on flags, a vertical volume slider, a draggable bottom
 * panel with two selectable lists, a caption line and an overflow button. Plain values such as
 * isLive, isPlaying and speedSelector are fixed for one instance. The State and MutableState
 * holders are read while composing, so changes to them recompose the overlay. The overlay writes
 * into some of these holders: the panel toggles, volumeLevel, barWidth, dragOffset and
 * dragProgress. Their owner therefore has to keep them alive across recompositions and react to
 * them.
 */
package app.player

import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.LoadingState3
import app.account.ChannelsResult
import model2.LiveCategory
import app.account.ChannelsSuccess
import app.account.ChannelsViewModel2
import app.account.UiState
import model2.Channel

/**
 * Bundles the callbacks and state holders that one overlay needs. Callers that change isLive,
 * isLoading, isPlaying, showSeekBar, title or speedSelector must build a new instance, because
 * these are plain vals and are not observed.
 */
class PlayerOverlay(
    val onTap: () -> Unit,
    val isLive: Boolean,
    val showSeekBar: Boolean,
    val seekOffset: State<Int>,
    val onMore: (() -> Unit)?,
    val onBack: () -> Unit,
    val title: String,
    val volumePanelOpen: MutableState<Boolean>,
    val settingsOpen: MutableState<Boolean>,
    val onPlayPause: () -> Unit,
    val isLoading: Boolean,
    val isPlaying: Boolean,
    val sleepTimerMinutes: MutableState<Int?>,
    val timerMenuOpen: MutableState<Boolean>,
    val maxVolume: Int,
    val audioManager: AudioManager,
    val volumeLevel: MutableIntState,
    val barWidth: MutableIntState,
    val dragOffset: MutableState<Float>,
    val dragProgress: MutableFloatState,
    val dragLimit: State<Float>,
    val languageListState: LazyListState,
    val trackStates: State<LiveCategory?>,
    val selectionHandler: ChannelsViewModel2,
    val qualityListState: LazyListState,
    val speedSelector: Channel?,
    val onSelect: (Int) -> Unit,
    val subtitleState: State<UiState>,
    val qualityState: State<ChannelsResult>,
    val subtitle: State<String>
) {
    /**
     * Composes the overlay as an extension on AnimatedVisibilityScope, so it is called as
     * overlay() inside an AnimatedVisibility content block. The body uses nothing from the
     * receiver; the receiver only limits where the call compiles.
     */
    @Composable
    operator fun
          AnimatedVisibilityScope.invoke() {

        // Box children are drawn in declaration order. The scrim is first and sits underneath, so
        // it gets a tap only where no later child handles the click.
        Box(modifier = Modifier.fillMaxSize()) {
            // The scrim darkens the top 30 percent and the bottom 35 percent and leaves the middle
            // band clear, so the white controls stay readable on bright video. Passing null as the
            // indication means a tap calls onTap with no ripple.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color.Black.copy(alpha = 0.6f),
                            0.3f to Color.Transparent,
                            0.65f to Color.Transparent,
                            1f to Color.Black.copy(alpha = 0.88f)
                        )
                    )
                )
                .clickable(
                    remember { MutableInteractionSource() },
                    null,
                    onClick = { onTap() }
                )
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both branches below test the same flag. When isLive is true, the row shows a
                // back button followed by the title. The title takes all remaining width through
                // weight(1f) and is cut to one ellipsized line.
                if (isLive) {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
                if (isLive) {
                    Text(
                        title,
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                } else {
                    // When isLive is false, the row shows a red dot with the word Live at the
                    // start. The weighted Spacer then pushes the three icon buttons to the end of
                    // the row.
                    Row(
                        Modifier.padding(start = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Box(
                            Modifier
                                .size(10.dp)
                                .background(
                                    Color.Red,
                                    CircleShape
                                )
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(
                            "Live",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // This button only flips volumePanelOpen. Nothing in this method reads the
                    // flag back.
                    IconButton(onClick = { volumePanelOpen.value = !volumePanelOpen.value }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.VolumeUp,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    // settingsOpen is toggled here when isLive is false, and by the first center
                    // action when isLive is true. Only one of the two buttons is ever on screen at
                    // a time.
                    IconButton(onClick = { settingsOpen.value = !settingsOpen.value }) {
                        Icon(
                            imageVector = Icons.Default.Settings,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    IconButton({}) {
                        Icon(
                            imageVector = Icons.Default.Menu,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }
            }

            // ═══════════════════ CENTER CONTROLS ═══════════════════
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 72dp circle stays clickable while loading, so taps made during buffering
                // still reach onPlayPause.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.2f))
                        .clickable(remember { MutableInteractionSource() }, null) { onPlayPause() },
                    contentAlignment = Alignment.Center
                ) {
                    // isLoading takes precedence over isPlaying: while loading, a spinner replaces
                    // the pause or play icon entirely.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(36.dp),
                            color = Color.White
                        )
                    } else {
                        Icon(
                            if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                            null,
                            Modifier.size(40.dp),
                            tint = Color.White
                        )
                    }
                }
                // The settings and timer shortcuts appear below the play button only when isLive
                // is true. The 28dp spacer separates them from the circle.
                if (isLive) {
                    Spacer(Modifier.height(28.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(56.dp)) {
                        OverlayAction(
                            icon = {
                                Icon(
                                    Icons.Default.Settings,
                                    null,
                                    tint = Color.White
                                )
                            },
                            label = "Idioma / subtítulos",
                            onClick = { settingsOpen.value = !settingsOpen.value }
                        )
                        // When a sleep timer is set, the label shows its minutes, so 30 becomes
                        // "30min", and both icon and label use overlayColor. When it is null, the
                        // label falls back to "Temporizador" in white.
                        OverlayAction(
                            icon = {
                                Icon(
                                    Icons.Default.Notifications,
                                    null,
                                    tint = if (sleepTimerMinutes.value != null) overlayColor else Color.White
                                )
                            },
                            label = sleepTimerMinutes.value?.let { "${it}min" } ?: "Temporizador",
                            labelColor = if (sleepTimerMinutes.value != null) overlayColor else Color.White,
                            onClick = { timerMenuOpen.value = !timerMenuOpen.value }
                        )
                    }
                }
            }

            // ═══════════════════ VOLUME SLIDER (LIVE) ═══════════════════
            if (isLive) {
                // The column stacks a loud icon above the slider and a muted icon below it,
                // aligned to the right edge. This matches the rotated slider, whose minimum end
                // ends up at the bottom.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.VolumeUp,
                        null,
                        Modifier.size(20.dp),
                        tint = Color.White
                    )
                    // Vertical slider using rotation
                    Box(
                        modifier = Modifier
                            .height(140.dp)
                            .width(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The slider works in 0 to 1, derived as volumeLevel divided by maxVolume,
                        // so maxVolume is expected to be positive. On change, the fraction is
                        // scaled back and truncated: with maxVolume 15 and the thumb at 0.5, 7.5
                        // becomes 7. That value goes to the music stream with no flags, so no
                        // system volume UI appears. It is then stored in volumeLevel so the thumb
                        // follows the stream level.
                        Slider(
                            value = volumeLevel.intValue.toFloat() / maxVolume,
                            onValueChange = {
                                val vol = (it * maxVolume).toInt()
                                audioManager.setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    vol,
                                    0
                                )
                                volumeLevel.intValue = vol
                            },
                            modifier = Modifier
                                .requiredWidth(140.dp)
                                .rotate(-90f),
                            colors = SliderDefaults.colors(
                                thumbColor = Color.White,
                                activeTrackColor = overlayColor,
                                inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                            )
                        )
                    }
                    Icon(
                        Icons.AutoMirrored.Filled.VolumeOff,
                        null,
                        Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }

            // ═══════════════════ BOTTOM PANEL ═══════════════════
            if (showSeekBar) {
                // Modifier order matters here. onSizeChanged comes before offset, so barWidth
                // records the panel's own width. offset shifts the panel vertically by seekOffset
                // pixels. draggable and background come after offset, so the touch area and the
                // dark fill move together with the panel.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .onSizeChanged { barWidth.intValue = it.width }
                        .offset { IntOffset(0, seekOffset.value) }
                        .draggable(
                            state = rememberDraggableState {
                                // Vertical drag deltas, in pixels and positive downward, add up in
                                // dragOffset during one gesture. The panel's position does not
                                // follow them directly; it moves only through seekOffset.
                                dragOffset.value += it
                            },
                            orientation = Orientation.Vertical,
                            onDragStopped = {
                                dragProgress.floatValue =
                                    if (dragOffset.value > dragLimit.value / 2) dragLimit.value else 0f
                                dragOffset.value = 0f
                            }
                        )
                        .background(Color.Black.copy(alpha = 0.82f)), // semi-transparent bg
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Drag handle (36×4dp)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 36 by 4dp pill is only a visual grab handle. The drag itself is
                        // handled by the whole panel.
                        Box(
                            modifier = Modifier
                                .size(width = 36.dp, height = 4.dp)
                                .background(Color.White.copy(alpha = 0.35f), RoundedCornerShape(2.dp))
                        )
                    }
                    // The first row lists categories only while subtitleState is a LoadingState3.
                    // Any other UiState yields an empty list, so the row renders nothing instead
                    // of failing.
                    val categories = (subtitleState.value as? LoadingState3)?.categories ?: emptyList()
                    LazyRow(
                        Modifier.fillMaxWidth(),
                        state = languageListState,
                        contentPadding = PaddingValues(horizontal = 8.dp)
                    ) {
                        // Tapping an entry hands the category to selectCategory on
                        // selectionHandler. The highlight follows trackStates, not the tap, so it
                        // changes only when that state changes.
                        items(categories) { category ->
                            TextButton(onClick = { selectionHandler.selectCategory(category) }) {
                                // An entry is drawn in overlayColor when it equals
                                // trackStates.value. Its text is slightly larger when isLive is
                                // true.
                                Text(
                                    category.name,
                                    color = if (trackStates.value == category) overlayColor else Color.White,
                                    fontSize = if (isLive) 14.sp else 13.sp
                                )
                            }
                        }
                    }
                    // The faint divider separates the category row above from the channel row
                    // below.
                    HorizontalDivider(color = Color.White.copy(alpha = 0.08f))
                    // Channels come from qualityState only when it is a ChannelsSuccess. Any other
                    // ChannelsResult gives an empty row.
                    val channels = (qualityState.value as? ChannelsSuccess)?.channels ?: emptyList()
                    LazyRow(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        state = qualityListState,
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                    ) {
                        // Each tap first passes the channel to selectChannel and then reports its
                        // position in the current list through onSelect. For example, tapping the
                        // third visible entry calls onSelect(2). Because speedSelector is a plain
                        // val, the highlighted entry changes only when a new overlay instance is
                        // composed.
                        itemsIndexed(channels) { index, channel ->
                            TextButton(onClick = {
                                selectionHandler.selectChannel(channel)
                                onSelect(index)
                            }) {
                                // The entry equal to speedSelector is drawn in overlayColor.
                                Text(
                                    channel.name,
                                    color = if (channel == speedSelector) overlayColor else Color.White
                                )
                            }
                        }
                    }
                }
            }

            // ═══════════════════ SUBTITLE TEXT ═══════════════════
            Text(
                subtitle.value,
                modifier = if (isLive) {
                    // When isLive is true, the caption sits in the top-right corner, 14dp from
                    // both edges. It shares the top band with the title row.
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 14.dp, end = 14.dp)
                } else {
                    // When isLive is false, the caption sits at the bottom left. It is declared
                    // after the bottom panel, so when showSeekBar is true it is drawn on top of
                    // that panel rather than hidden behind it.
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 14.dp, bottom = 14.dp)
                },
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )

            // The overflow button exists only when isLive is false and a handler is supplied. With
            // a null onMore, the bottom-right corner stays empty.
            if (!isLive) {
                if (onMore != null) {
                    IconButton(
                        onMore,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(4.dp)
                    ) {
                        // The MoreVert icon is white to match the other overlay icons. With a null
                        // content description, screen readers get no label for this button.
                        Icon(
                            Icons.Default.MoreVert,
                            null,
                            tint = Color.White
                        )
                    }
                }
            }
        }

    }
}
