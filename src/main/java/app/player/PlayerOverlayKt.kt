/*
 * Builds the player's overlay screen in Compose: a fading control layer plus three dialogs, for
 * the sleep timer, audio and subtitle tracks, and casting. PlayerOverlay holds the shared state as
 * remembered holders: the dialog flags, the sleep-timer minutes, the volume, the drag offsets and
 * two list states. It passes these holders, wrapped as live values, into a PlayerOverlay object
 * that draws the visible layer. Side effects keep a clock string fresh, pause playback when the
 * sleep timer ends, and scroll the category and channel lists to the current selection while the
 * overlay is shown. The dialog flags are switched through setFlagValue.
 */
@file:JvmName("PlayerOverlayKt")

package app.player

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import model2.Channel
import model2.LiveCategory
import app.account.ChannelsViewModel2
import app.account.CategoryMoviesViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import app.account.ChannelsSuccess
import app.account.LoadingState3
import androidx.compose.material3.TextButton
import androidx.compose.runtime.rememberUpdatedState

val overlayColor = Color(4278241440L)

/**
 * Shows a labelled icon that acts as a button; indication = null means a tap gives no ripple or
 * highlight, and the interaction source is remembered so it survives recomposition.
 */
@Composable
fun OverlayAction(
    icon: @Composable () -> Unit,
    label: String,
    labelColor: Color = Color.White,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        icon()
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = label, color = labelColor, fontSize = 12.sp)
    }
}

/**
 * Position of the first row in both lists; the scroll effects treat a target at this index as
 * needing no scroll.
 */
const val defaultIndex = 0

/**
 * Formats the current moment with a Spanish locale as abbreviated day, day of month and 24-hour
 * time, for example "mié, 5 - 14:30". One Calendar instance feeds all three formatters, so every
 * part comes from the same instant. Periods and commas are removed from the day abbreviation so
 * they don't clash with the separators added later.
 */
fun formatCurrentDate(): String {
    val locale = Locale.Builder().setLanguage("es").build()
    val calendar = Calendar.getInstance()

    val dayName = SimpleDateFormat("EEE", locale).format(calendar.time)
    val dayNumber = SimpleDateFormat("d", locale).format(calendar.time)
    val time = SimpleDateFormat("HH:mm", locale).format(calendar.time)

    val dayNameClean = dayName.replace(".", "").replace(",", "")

    return "$dayNameClean, $dayNumber - $time"
}

/**
 * Reads the volume limits from AudioManager once. The four dialog flags and the sleep-timer value
 * live here, so the dialogs below and the PlayerOverlay object built inside the animated block
 * share them.
 */
@Composable
fun PlayerOverlay(
    visible: Boolean,
    channelName: String,
    isLive: Boolean,
    showSeekBar: Boolean,
    player: ExoPlayer,
    channel: Channel?,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
    onChannelSelected: (LiveCategory?) -> Unit,
    onDismiss: () -> Unit,
    onHideOverlay: (() -> Unit)? = null,
    castRoutes: List<Any?>,
    onCastSelected: () -> Unit,
    onCastRouteSelected: (Any?) -> Unit,
    onCastDismissed: () -> Unit,
    isSleepTimerVisible: Boolean,
    modifier: Modifier = Modifier,
    viewModel: CategoryMoviesViewModel = koinViewModel(),
    channelsViewModel: ChannelsViewModel2 = koinViewModel()
) {
    val context = LocalContext.current
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    val maxVolume = remember {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
    val currentVolume = remember {
        mutableIntStateOf(
            audioManager.getStreamVolume(
                AudioManager.STREAM_MUSIC
            )
        )
    }

    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val categoryState = channelsViewModel.channelsFlow.collectAsStateWithLifecycle()
    val selectedCategory by channelsViewModel.selectedCategoryFlow.collectAsStateWithLifecycle()
    val panelListState = rememberLazyListState()
    val systemListState = rememberLazyListState()

    val tracksDialogVisible = remember { mutableStateOf(false) }
    val subtitlesDialogVisible = remember { mutableStateOf(false) }
    val castDialogVisible = remember { mutableStateOf(false) }
    val sleepTimerText = remember { mutableStateOf<Int?>(null) }

    // Refreshed every 60 seconds from the moment the effect starts, not on the minute boundary.
    var currentTime by remember { mutableStateOf(formatCurrentDate()) }
    // Keeps the clock text up to date
    LaunchedEffect(Unit) {
        while (true) {
            currentTime = formatCurrentDate()
            delay(60_000)
        }
    }

    val density = LocalDensity.current
    val liveSeekBarWidth = remember(density) { with(density) { 24.dp.roundToPx() } }
    val scrubbingProgress = remember { mutableIntStateOf(0) }
    val isScrubbing = remember { derivedStateOf { scrubbingProgress.intValue > 0 } }
    val seekBarFullwidth = remember { mutableFloatStateOf(0f) }
    val isAnimating = remember { mutableStateOf(false) }

    // The spec is chosen on each change. The first move to a positive width snaps, and the finish
    // listener then sets isAnimating. Later moves, for example from 300f back to 0f, use a stiff
    // spring that doesn't bounce. Finishing at 0f clears the flag, so the next opening snaps
    // again.
    val panelOffsetX by animateFloatAsState(
        targetValue = seekBarFullwidth.floatValue,
        animationSpec = if (isAnimating.value) {
            spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1500f)
        } else {
            snap()
        },
        label = "panelOffset",
        finishedListener = { targetValue ->
            isAnimating.value = targetValue > 0f
        }
    )

    // Pauses playback once the selected sleep timer runs out
    LaunchedEffect(sleepTimerText.value) {
        // A null value means no timer is set. Because the value is the effect key, picking a new
        // duration cancels the running delay and starts over; for example, 15 minutes waits 900000
        // ms. Setting the value back to null after the pause starts the effect once more, and it
        // exits here.
        val minutes = sleepTimerText.value ?: return@LaunchedEffect
        delay(minutes * 60_000L)
        player.pause()
        sleepTimerText.value = null
    }

    // Runs only while the overlay is visible and the category state is LoadingState3. It looks up
    // the selected category by categoryId, and a category that is missing or already first is left
    // alone. The list jumps to the top, then to the target after a short pause. Any scroll
    // exception is dropped, and a change of key cancels a pending scroll.
    LaunchedEffect(selectedCategory, uiState, visible) {
        if (!visible) return@LaunchedEffect
        if (uiState is LoadingState3 && selectedCategory != null) {
            selectedCategory?.let { chp ->
                val repo =
                    (uiState as LoadingState3).categories
                val index: Int = repo.indexOfFirst { it.categoryId == chp.categoryId }
                if (index != -1 && index > defaultIndex) {
                    delay(250)
                    panelListState.scrollToItem(index = defaultIndex)
                    delay(500)
                    try {
                        index.also {
                            panelListState.scrollToItem(index)
                        }
                    } catch (_: Exception) {
                    }

                }
            }
        }
    }

    // Does the same for the channel list, matching channels by id. The index stays -1 when the
    // channel state isn't ChannelsSuccess, so no scroll happens then. Unlike the category effect,
    // this one jumps to the top without an initial wait.
    LaunchedEffect(channel, categoryState.value, visible) {
        if (!visible) return@LaunchedEffect
        if (channel == null) return@LaunchedEffect
        channel.let { chnl ->
            val repo = categoryState.value as? ChannelsSuccess
            val index = repo?.channels?.indexOfFirst { it.id == chnl.id } ?: -1

            if (index != -1 && index > defaultIndex) {
                systemListState.scrollToItem(index = defaultIndex)
                delay(500)

                try {
                    systemListState.scrollToItem(index = index)
                } catch (_: Exception) {
                }
            }
        }
    }

    AnimatedVisibility(
        modifier = modifier.fillMaxSize(),
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The rememberUpdatedState wrappers let the overlay object read the newest values without
        // being rebuilt. dragLimit is 160 dp in pixels, for example 320f at density 2.0.
        // seekOffset drops the fraction of the animated panel offset.
        val dragOffset = remember { mutableStateOf(0f) }
        val dragLimit = rememberUpdatedState(with(density) { 160.dp.toPx() })
        val seekOffset = rememberUpdatedState(panelOffsetX.toInt())
        val selectedCategoryState = rememberUpdatedState(selectedCategory)
        val uiStateValue = rememberUpdatedState(uiState)
        val timeState = rememberUpdatedState(currentTime)
        val overlay = PlayerOverlay(
            onDismiss, isLandscape, isSleepTimerVisible, seekOffset, onHideOverlay, onClose, channelName,
            castDialogVisible, subtitlesDialogVisible, onPlayPause, showSeekBar, isLive, sleepTimerText,
            tracksDialogVisible, maxVolume, audioManager, currentVolume, scrubbingProgress, dragOffset,
            seekBarFullwidth, dragLimit, panelListState, selectedCategoryState, channelsViewModel,
            systemListState, channel, { onChannelSelected(selectedCategory) }, uiStateValue, categoryState, timeState
        )
        // Runs the overlay object's invoke as an extension inside this AnimatedVisibility scope,
        // so its content fades in and out with the visibility.
        with(overlay) { this@AnimatedVisibility.invoke() }
    }

    // Despite its name, this flag opens the sleep-timer dialog; SleepTimerOptions gets both the
    // minutes holder and the flag.
    if (tracksDialogVisible.value) {
        AlertDialog(
            onDismissRequest = { setFlagValue(tracksDialogVisible, false) },
            title = { Text("Temporizador") },
            text = {
                SleepTimerOptions(sleepTimerText, tracksDialogVisible)
            },
            confirmButton = {
                TextButton(onClick = { setFlagValue(tracksDialogVisible, false) }) { Text("Cancelar") }
            }
        )
    }

    if (subtitlesDialogVisible.value) {
        // The player's current tracks are read again on each recomposition while the dialog is
        // open, and split into audio groups and text groups by track type.
        val audioTracksAvailable: List<Tracks.Group> =
            player.getCurrentTracks().getGroups().filter { it -> it.getType() == C.TRACK_TYPE_AUDIO }
        val subtitleTracksAvailable: List<Tracks.Group> =
            player.getCurrentTracks().getGroups().filter { it -> it.getType() == C.TRACK_TYPE_TEXT }
        AlertDialog(
            onDismissRequest = { setFlagValue(subtitlesDialogVisible, false) },
            title = { Text("Idioma / subtítulos") },
            text = {
                TrackSelectionContent(
                    audioTracks = audioTracksAvailable,
                    subtitleTracks = subtitleTracksAvailable,
                    player = player,
                    selectedTrackState = subtitlesDialogVisible
                )
            },
            confirmButton = {
                TextButton(onClick = { setFlagValue(subtitlesDialogVisible, false) }) { Text("Cancelar") }
            }
        )
    }

    if (castDialogVisible.value) {
        // A blank channel name is replaced by a fixed title so the cast dialog always has a title.
        val safeDeviceName = if (channelName.isBlank()) {
            "ExampleTV"
        } else channelName
        AndroidTvCastDialog(
            mediaUrls = castRoutes.filterIsInstance<String>(),
            title = safeDeviceName,
            onStart = onCastSelected,
            onResult = onCastRouteSelected,
            onSuccess = onCastDismissed,
            onDismiss = { setFlagValue(castDialogVisible, false) }
        )
    }

}

/**
 * Writes newValue into the given state holder, which recomposes anything that reads it.
 */
fun setToggleValue(isPlayerInitialized: MutableState<Boolean>, newValue: Boolean) {
    isPlayerInitialized.value = newValue
}

/**
 * Used by every dialog's dismiss and cancel action to clear its visibility flag.
 */
fun setFlagValue(isPlayerInitialized: MutableState<Boolean>, newValue: Boolean) {
    isPlayerInitialized.value = newValue
}
