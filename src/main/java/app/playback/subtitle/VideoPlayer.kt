/*
 * Plays one stream full-screen with ExoPlayer and draws a Compose control layer and a
 * subtitle-style drawer over the video. VideoPlayerScreen first resolves a base URL and rewrites
 * the stream address with it. It then builds one player per resulting URL and ties window flags,
 * orientation, system bars, a media session and player release to the composition's lifetime.
 * Player state reaches Compose state through a listener and a 500 ms polling loop, a 10 s loop
 * saves watch progress, and a final save runs on disposal from cached values. VideoControlsOverlay
 * reports seeks, skips and style changes back through callbacks; the screen stores the style in
 * SharedPreferences and hands it to VideoSurface, which applies it to the PlayerView's
 * SubtitleView.
 */
package app.playback.subtitle

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.util.TypedValue
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.session.MediaSession
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import app.iptv.IptvBaseUrlProvider
import app.player.UserAgentInterceptor
import app.library.MovieProgressStore2
import app.library.SeriesRepository
import app.library.ItemState
import app.library.WatchProgressRepository
import app.settings.AppSettings
import app.settings.playerLoadControl
import com.galvimex.radiovision.android.MainActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model2.ChannelEntry
import model2.ContentType
import model2.Movie
import model2.Series
import okhttp3.OkHttpClient
import org.koin.compose.koinInject

/**
 * Accent used for selected swatch borders, slider thumbs and tracks, and the overlay's buffering
 * spinner; it has the same value as the "Verde app" subtitle option.
 */
private val appGreen = Color(0xFF00C8A0)

private val scrimColor = Color(0x99000000)

/**
 * Text colors offered in the style drawer. Each entry's colorInt is the value stored under
 * "subtitle_text_color" and compared with the current value to mark the selection, so a stored
 * value that matches no entry leaves no circle highlighted.
 */
@JvmField internal val subtitleColors = listOf(
    ColorOption("Blanco", 0xFFFFFFFF.toInt()),
    ColorOption("Verde app", 0xFF00C8A0.toInt()),
    ColorOption("Amarillo", 0xFFFFFF00.toInt()),
    ColorOption("Verde", 0xFF00FF00.toInt()),
    ColorOption("Cian", 0xFF00FFFF.toInt()),
    ColorOption("Negro", 0xFF000000.toInt())
)

/**
 * Background choices. The entry with value 0 is the one VideoSurface treats as no background at
 * all; for the other two, VideoSurface replaces the alpha byte with the opacity setting.
 */
private val subtitleBackgrounds = listOf(
    ColorOption("Negro", 0xFF000000.toInt()),
    ColorOption("Blanco", 0xFFFFFFFF.toInt()),
    ColorOption("Ninguno", 0x00000000)
)

/**
 * Draws one labeled row of 36 dp color circles and reports the tapped ColorOption. Selection is
 * only an equality test between each option's colorInt and selectedColor, so the caller owns the
 * chosen value and must recompose with the new one for the highlight to move.
 */
@Composable
private fun SubtitleColorPickerRow(
    label: String,
    colors: List<ColorOption>,
    selectedColor: Int,
    onSelect: (ColorOption) -> Unit
) {
    // Theme colors are read once and reused for every circle: surfaceVariant fills the
    // no-background swatch and outline borders the unselected ones.
    val unselectedColor = MaterialTheme.colorScheme.surfaceVariant
    val colorBorder = MaterialTheme.colorScheme.outline

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            colors.forEach { option ->
                val isSelected = option.colorInt == selectedColor
                // A color of 0 stands for "no background"
                val isRemoved = option.colorInt == 0x00000000

                // A transparent option would otherwise draw as an invisible circle, so it gets the
                // surface fill plus the red slash added below.
                val fillColor = when {
                    isRemoved -> unselectedColor
                    else -> Color(option.colorInt)
                }

                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(color = fillColor)
                        .border(
                            width = when {
                                // Selected circles get a 3 dp appGreen ring; all others get a 1 dp
                                // outline ring.
                                isSelected -> 3.dp
                                else -> 1.dp
                            },
                            color = when {
                                isSelected -> appGreen
                                else -> colorBorder
                            },
                            shape = CircleShape
                        )
                        .then(
                            if (isRemoved) {
                                // The slash is drawn after drawContent and below the background
                                // and border in the chain, so it lies over both, runs from the
                                // bottom-left to the top-right corner, and is cut to the circle by
                                // the earlier clip.
                                Modifier.drawWithContent {
                                    drawContent()
                                    drawLine(
                                        color = Color.Red,
                                        start = Offset(0f, size.height),
                                        end = Offset(size.width, 0f),
                                        strokeWidth = 2.dp.toPx()
                                    )
                                }
                            } else {
                                Modifier
                            }
                        )
                        .clickable { onSelect(option) }
                )
            }
        }
    }
}

/**
 * Separates settings items with 14 dp of space on each side of a thin surfaceVariant line.
 */
@Composable
private fun SubtitleSettingsDivider() {
    Spacer(modifier = Modifier.height(14.dp))
    HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)
    Spacer(modifier = Modifier.height(14.dp))
}

/**
 * Stateless body of the style drawer. Every value comes in as a parameter and every change goes
 * out through the matching callback, so it only shows what the caller stores; VideoControlsOverlay
 * passes VideoPlayerScreen's hoisted values and callbacks straight through.
 */
@Composable
internal fun SubtitleSettingsDrawerContent(
    textSize: Float,
    textColor: Int,
    backgroundColor: Int,
    opacity: Float,
    verticalOffset: Float,
    onTextSize: (Float) -> Unit,
    onColor: (Int) -> Unit,
    onBackground: (Int) -> Unit,
    onOpacity: (Float) -> Unit,
    onVerticalOffset: (Float) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 10.dp, top = 10.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Configuraci\u00f3n de subt\u00edtulos",
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // weight(1f) gives the list the height left under the title row, so it scrolls inside
            // the drawer instead of growing past it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 18.dp)
            ) {
                // The range 10..32 with 21 steps gives 23 stops one unit apart (10, 11, … 32), so
                // the size snaps to whole sp values and the label shows them without decimals.
                item {
                    SubtitleSliderRow(
                        label = "Tamaño del texto",
                        value = textSize,
                        valueText = "${textSize.roundToInt()}",
                        valueDescription = "Aumenta o reduce el tamaño del texto de los subtítulos.",
                        valueRange = 10f..32f,
                        steps = 21,
                        onValueChange = onTextSize
                    )
                    SubtitleSettingsDivider()
                }

                // Text color: the picked option's colorInt is passed on unchanged and ends up in
                // prefs and in the caption style.
                item {
                    SubtitleColorPickerRow(
                        label = "Color del texto",
                        colors = subtitleColors,
                        selectedColor = textColor,
                        onSelect = { selectedColor ->
                            onColor(selectedColor.colorInt)
                        }
                    )
                    SubtitleSettingsDivider()
                }

                // Background color: choosing "Ninguno" passes 0, which VideoSurface reads as no
                // background whatever the opacity slider says.
                item {
                    SubtitleColorPickerRow(
                        label = "Color de fondo",
                        colors = subtitleBackgrounds,
                        selectedColor = backgroundColor,
                        onSelect = { selectedColor ->
                            onBackground(selectedColor.colorInt)
                        }
                    )
                    SubtitleSettingsDivider()
                }

                // Opacity is continuous over 0..1 and shown as a percentage, for example 0.5 reads
                // "50%"; VideoSurface turns it into the alpha byte of the background color.
                item {
                    SubtitleSliderRow(
                        label = "Opacidad del fondo",
                        value = opacity,
                        valueText = "${(opacity * 100).roundToInt()}%",
                        valueDescription = "Ajusta la transparencia del fondo detrás del texto.",
                        valueRange = 0f..1f,
                        steps = 0,
                        onValueChange = onOpacity
                    )
                    SubtitleSettingsDivider()
                }

                // This range matches the clamp in applySubtitleOffset. The label shows the raw
                // fraction, so the 0.08 default reads "8%", which is the position where no shift
                // is applied.
                item {
                    SubtitleSliderRow(
                        label = "Posición vertical",
                        value = verticalOffset,
                        valueText = "${(verticalOffset * 100).roundToInt()}%",
                        valueDescription = "Sube o baja los subtítulos en la pantalla.",
                        valueRange = 0.04f..0.30f,
                        steps = 0,
                        onValueChange = onVerticalOffset
                    )
                }
            }
        }
    }
}

/**
 * One settings row: a bold label with its current value pushed to the right end by the label's
 * weight, a short explanation, and an appGreen slider. The slider is controlled, so it only moves
 * if the caller feeds the new value back in as value.
 */
@Composable
internal fun SubtitleSliderRow(
    label: String,
    value: Float,
    valueText: String,
    valueDescription: String,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChange: (Float) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = valueText,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = valueDescription,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = valueRange,
            steps = steps,
            colors = SliderDefaults.colors(
                thumbColor = appGreen,
                activeTrackColor = appGreen
            )
        )
    }
}

/**
 * Full-screen control layer drawn over the video while visible is true. It holds only UI-local
 * state (dialog flags, drawer state, thumb position, volume index) and routes playback actions to
 * the caller's callbacks. Track choices write player.trackSelectionParameters directly and volume
 * goes straight to AudioManager. It reports when the style drawer opens or closes so the caller
 * can hold the auto-hide timer.
 */
@Composable
private fun VideoControlsOverlay(
    visible: Boolean,
    title: String,
    isPlaying: Boolean,
    isBuffering: Boolean,
    positionMs: Long,
    durationMs: Long,
    progress: Float,
    bufferedProgress: Float,
    player: ExoPlayer,
    onHideControls: () -> Unit,
    onClose: () -> Unit,
    onPlayPause: () -> Unit,
    onSeekChange: (Float) -> Unit,
    onSeekFinished: (Float) -> Unit,
    onRewindShort: () -> Unit,
    onRewindLong: () -> Unit,
    onForwardShort: () -> Unit,
    onForwardLong: () -> Unit,
    subtitleSize: Float,
    subtitleTextColor: Int,
    subtitleBackgroundColor: Int,
    subtitleOpacity: Float,
    subtitleVerticalOffset: Float,
    onSubtitleSize: (Float) -> Unit,
    onSubtitleTextColor: (Int) -> Unit,
    onSubtitleBackground: (Int) -> Unit,
    onSubtitleOpacity: (Float) -> Unit,
    onSubtitleVerticalOffset: (Float) -> Unit,
    onSettingsOpenChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // Number of steps of the music stream; the volume slider maps its 0..1 fraction onto
    // 0..maxVolume.
    val maxVolume = remember {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
    // Read once when first remembered; after that only the volume slider below changes it, so the
    // slider shows the level at opening plus its own edits.
    var currentVolumeIndex by remember {
        mutableIntStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Local copy of the playback fraction so the thumb follows the finger during a drag; the
    // effect on progress overwrites it whenever the caller's value changes.
    var sliderPosition by remember { mutableFloatStateOf(progress) }
    var showAudioTracks by remember { mutableStateOf(false) }
    var showSubtitleTracks by remember { mutableStateOf(false) }
    var showSubtitleSettings by remember { mutableStateOf(false) }

    // Mirrors the local drawer flag up to VideoPlayerScreen, which suspends the auto-hide of the
    // controls while it is true.
    LaunchedEffect(showSubtitleSettings) {
        onSettingsOpenChange(showSubtitleSettings)
    }

    // A drawer closed by a swipe or a scrim tap does not clear the flag on its own, so this resets
    // it; that also turns drawer gestures off again through gesturesEnabled.
    LaunchedEffect(drawerState.isClosed) {
        if (drawerState.isClosed) {
            showSubtitleSettings = false
        }
    }

    // Resyncs the thumb whenever the caller's fraction changes. While dragging, the caller builds
    // progress from positionMs, which stops being polled during a seek, so the value stays the
    // same and the thumb is not pulled back mid-drag.
    LaunchedEffect(progress) {
        sliderPosition = progress
    }

    // The drawer and the controls fade in and out together. When hidden, nothing here takes taps,
    // and VideoTapZone underneath catches them instead.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Drawer gestures are enabled only while the style drawer is meant to be open, so an
        // ordinary swipe over the video does not pull it out.
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet {
                    SubtitleSettingsDrawerContent(
                        textSize = subtitleSize,
                        textColor = subtitleTextColor,
                        backgroundColor = subtitleBackgroundColor,
                        opacity = subtitleOpacity,
                        verticalOffset = subtitleVerticalOffset,
                        onTextSize = onSubtitleSize,
                        onColor = onSubtitleTextColor,
                        onBackground = onSubtitleBackground,
                        onOpacity = onSubtitleOpacity,
                        onVerticalOffset = onSubtitleVerticalOffset
                    )
                }
            },
            drawerState = drawerState,
            gesturesEnabled = showSubtitleSettings
        ) {
            // Tapping any empty spot of the layer hides the controls; the buttons consume their
            // own clicks first.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onHideControls)
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClose only informs the caller; progress saving, player release and window
                    // restoring happen in VideoPlayerScreen's dispose handlers once the screen
                    // leaves composition.
                    TextButton(onClick = onClose) { Text("Cerrar", color = Color.White) }
                    Text(
                        title,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // These buttons only raise flags; the dialogs further down read the player's
                    // current tracks when they compose.
                    TextButton(onClick = { showAudioTracks = true }) { Text("Audio", color = Color.White) }
                    TextButton(onClick = { showSubtitleTracks = true }) { Text("Subtítulos", color = Color.White) }
                    // The flag is set before opening, so gestures are enabled and the auto-hide is
                    // held as the drawer slides in; drawerState.open() suspends, hence the
                    // coroutine.
                    TextButton(
                        onClick = {
                            scope.launch {
                                showSubtitleSettings = true
                                drawerState.open()
                            }
                        }
                    ) { Text("Estilo", color = Color.White) }
                }

                // While buffering, the spinner replaces the skip and play/pause buttons entirely.
                if (isBuffering) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = appGreen
                    )
                } else {
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(onClick = onRewindLong) { Text("-30", color = Color.White) }
                        TextButton(onClick = onRewindShort) { Text("-10", color = Color.White) }
                        TextButton(onClick = onPlayPause) {
                            Text(if (isPlaying) "Pausa" else "Reproducir", color = Color.White)
                        }
                        TextButton(onClick = onForwardShort) { Text("+10", color = Color.White) }
                        TextButton(onClick = onForwardLong) { Text("+30", color = Color.White) }
                    }
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Buffered fraction shown as a faint bar above the seek slider; it takes no
                    // input.
                    LinearProgressIndicator(
                        progress = { bufferedProgress },
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White.copy(alpha = 0.4f)
                    )
                    // The thumb moves locally and reports each fraction through onSeekChange; the
                    // actual seek happens once, with the final fraction, in onValueChangeFinished.
                    Slider(
                        value = sliderPosition,
                        onValueChange = { fraction ->
                            sliderPosition = fraction
                            onSeekChange(fraction)
                        },
                        onValueChangeFinished = { onSeekFinished(sliderPosition) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = SliderDefaults.colors(
                            thumbColor = appGreen,
                            activeTrackColor = appGreen
                        )
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Minutes are not wrapped into hours: 125_000 ms reads 2:05 and 3_700_000
                        // ms reads 61:40, while an unknown duration shows as 0:00.
                        Text(
                            "%d:%02d / %d:%02d".format(
                                positionMs / 60_000,
                                positionMs / 1_000 % 60,
                                durationMs / 60_000,
                                durationMs / 1_000 % 60
                            ),
                            modifier = Modifier.weight(1f),
                            color = Color.White
                        )
                        // Volume is shown as a fraction of the stream's range and guarded against
                        // a maximum of 0. With maxVolume 15, dragging to 0.5 gives 7.5, which
                        // rounds to index 8. Flag 0 keeps the system volume panel from showing.
                        Slider(
                            value = if (maxVolume > 0) currentVolumeIndex.toFloat() / maxVolume else 0f,
                            onValueChange = { fraction ->
                                val newVolumeIndex = (fraction * maxVolume).roundToInt()
                                audioManager.setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    newVolumeIndex,
                                    0
                                )
                                currentVolumeIndex = newVolumeIndex
                            },
                            modifier = Modifier.width(160.dp),
                            colors = SliderDefaults.colors(
                                thumbColor = appGreen,
                                activeTrackColor = appGreen
                            )
                        )
                    }
                }
            }
        }
    }

    // Lists every track of every audio group. gi counts only the groups left after filtering, so
    // keys are unique within this list. Labels fall back from the format's non-blank label, to its
    // language in upper case, to "Pista n", with n counted within the group.
    if (showAudioTracks) {
        val tracks = player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .flatMapIndexed { gi, g ->
                List(g.length) { i ->
                    val format = g.getTrackFormat(i)
                    val key = "audio:$gi:$i"
                    val label = format.label?.takeIf { !it.isBlank() }
                        ?: format.language?.uppercase()
                        ?: "Pista ${i + 1}"
                    TrackChoice(key, label, g.isTrackSelected(i), g, i)
                }
            }

        AlertDialog(
            onDismissRequest = { showAudioTracks = false },
            confirmButton = {
                TextButton(onClick = { showAudioTracks = false }) { Text("Cerrar") }
            },
            title = { Text("Audio") },
            text = {
                Column {
                    tracks.forEach { choice ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // setOverrideForType replaces any existing audio override with
                                    // this group and track pair, so only one manual audio choice
                                    // exists at a time.
                                    player.trackSelectionParameters = player.trackSelectionParameters
                                        .buildUpon()
                                        .setOverrideForType(
                                            TrackSelectionOverride(
                                                choice.group.mediaTrackGroup,
                                                choice.trackIndex
                                            )
                                        )
                                        .build()
                                    showAudioTracks = false
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The row's clickable handles the choice; with onClick null the radio
                            // button only shows the selection as it was read when the list was
                            // built.
                            RadioButton(selected = choice.selected, onClick = null)
                            Text(choice.label)
                        }
                    }
                }
            }
        )
    }

    // Same listing for text groups, falling back to "Sub n" when a track has neither a label nor a
    // language.
    if (showSubtitleTracks) {
        val tracks = player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_TEXT }
            .flatMapIndexed { gi, g ->
                List(g.length) { i ->
                    val format = g.getTrackFormat(i)
                    val key = "text:$gi:$i"
                    val label = format.label?.takeIf { !it.isBlank() }
                        ?: format.language?.uppercase()
                        ?: "Sub ${i + 1}"
                    TrackChoice(key, label, g.isTrackSelected(i), g, i)
                }
            }

        AlertDialog(
            onDismissRequest = { showSubtitleTracks = false },
            confirmButton = {
                TextButton(onClick = { showSubtitleTracks = false }) { Text("Cerrar") }
            },
            title = { Text("Subtítulos") },
            text = {
                Column {
                    // Drops any manual subtitle choice and the preferred text language.
                    TextButton(
                        onClick = {
                            player.trackSelectionParameters = player.trackSelectionParameters
                                .buildUpon()
                                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                                .setPreferredTextLanguage(null)
                                .build()
                            showSubtitleTracks = false
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Desactivar") }
                    tracks.forEach { choice ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Text tracks must be re-enabled here because "Desactivar"
                                    // disables the whole type, and an override on a disabled type
                                    // would not be played.
                                    player.trackSelectionParameters = player.trackSelectionParameters
                                        .buildUpon()
                                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                        .setOverrideForType(
                                            TrackSelectionOverride(
                                                choice.group.mediaTrackGroup,
                                                choice.trackIndex
                                            )
                                        )
                                        .build()
                                    showSubtitleTracks = false
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = choice.selected, onClick = null)
                            Text(choice.label)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Plays one stream. The composition's Context must be MainActivity, since it is cast directly and
 * the cast throws otherwise. subtitle serves as the item id for progress storage and for the
 * ItemState record, and groupKey is passed on as the series id. Only a spinner is shown until the
 * stream's base URL is resolved.
 */
@Composable
fun VideoPlayerScreen(
    streamUrl: String,
    title: String,
    onClose: () -> Unit,
    subtitle: String,
    contentType: ContentType,
    seriesName: String,
    episodeTitle: String? = null,
    posterUrl: String? = null,
    groupKey: String? = null,
    startPositionMs: Long,
    iptvBaseUrlProvider: IptvBaseUrlProvider = koinInject(),
    okHttpClient: OkHttpClient = koinInject(),
    appSettings: AppSettings = koinInject(),
    watchProgressRepository: WatchProgressRepository = koinInject(),
    seriesRepository: SeriesRepository = koinInject(),
    movieProgressStore: MovieProgressStore2 = koinInject(),
    seriesViewModel: ItemState = koinInject()
) {
    val context = LocalContext.current
    val activity = context as MainActivity

    // Records the item in ItemState each time one of these keys changes; posterUrl is passed but
    // is not a key, so a poster change alone does not record it again.
    LaunchedEffect(subtitle, contentType, title, seriesName, streamUrl, groupKey, episodeTitle) {
        seriesViewModel.securePlay(subtitle, contentType, title, posterUrl.orEmpty(), streamUrl, groupKey, seriesName)
    }

    var baseUrl by remember { mutableStateOf<String?>(null) }
    // Resolved once per streamUrl; while the result is still null, the early return below keeps
    // player creation and every effect after it from running.
    LaunchedEffect(streamUrl) {
        baseUrl = iptvBaseUrlProvider.resolveBaseUrl(streamUrl)
    }

    if (baseUrl == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color(0xFF00C8A0))
        }
        // Returning here means no player, effects or listeners exist until baseUrl is set; the
        // recomposition after it is set builds them all.
        return
    }

    // Swap the scheme and host of the stream for the resolved base URL
    val playbackUrl = remember(baseUrl, streamUrl) {
        Regex("^https?://[^/]+").replaceFirst(streamUrl, baseUrl!!)
    }

    // Starts true because playWhenReady is set when the player is built; the listener corrects it
    // once the player reports.
    var isPlaying by remember { mutableStateOf(true) }
    // Starts true so the overlay shows the spinner until the first state change arrives.
    var isBuffering by remember { mutableStateOf(true) }
    var showControls by remember { mutableStateOf(true) }
    // Bumped by every interaction to restart the auto-hide effect; only changes to it matter to
    // the effect keyed on it.
    var hideTrigger by remember { mutableIntStateOf(1) }
    var showSubtitleSettings by remember { mutableStateOf(false) }
    // Polled from the player every 500 ms below.
    var positionMs by remember { mutableLongStateOf(0L) }
    // Stays 0 while the player reports an unknown (negative) duration, thanks to coerceAtLeast in
    // the polling loop.
    var durationMs by remember { mutableLongStateOf(0L) }
    // True while the seek slider is being dragged. It stops positionMs polling and makes the
    // overlay show the dragged time instead.
    var isSeeking by remember { mutableStateOf(false) }
    var seekFraction by remember { mutableFloatStateOf(0f) }
    // Buffered position as a fraction of durationMs, or 0 while the duration is unknown.
    var bufferedProgress by remember { mutableFloatStateOf(0f) }
    // Buffer sizes from the video player settings (by default at least 15 s and at most 60 s,
    // playback after 2.5 s, 8 s after a rebuffer). Remembered without keys, so the same instance is
    // kept across players.
    val loadControl = remember { playerLoadControl(context) }

    // One player per playback URL: a new URL builds a fresh ExoPlayer, and the DisposableEffect
    // keyed on playbackUrl releases the previous one. Media is fetched through a client derived
    // from the injected one that adds UserAgentInterceptor, and its OkHttp factory is passed
    // through appSettings.dataSourceFactory before ProgressiveMediaSource uses it.
    val player = remember(playbackUrl) {
        val client = okHttpClient.newBuilder()
            .addInterceptor(UserAgentInterceptor())
            .build()
        // WAKE_MODE_NETWORK makes ExoPlayer hold wake and Wi-Fi locks while playing.
        ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
            .also { exoPlayer ->
                exoPlayer.setMediaSource(
                    ProgressiveMediaSource.Factory(appSettings.dataSourceFactory(OkHttpDataSource.Factory(client)))
                        .createMediaSource(MediaItem.fromUri(playbackUrl))
                )
                // Prepared and set to play at once. A start position of 0 or less plays from the
                // beginning; anything greater is sought to right after prepare.
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                if (startPositionMs > 0L) {
                    exoPlayer.seekTo(startPositionMs)
                }
            }
    }

    // Last known good position and duration, cached so the disposal save never has to touch the
    // player. Both the periodic save and the polling loop write them, the polling loop only when
    // not buffering.
    var lastPositionMs by remember { mutableLongStateOf(0L) }
    var lastDurationMs by remember { mutableLongStateOf(0L) }

    // Saves every 10 s, with the first save only after the first 10 s, and skips while the
    // duration is not positive. Each save goes to the shared watch list and to the store for the
    // content kind, keyed by subtitle; the loop restarts when the player or subtitle changes.
    LaunchedEffect(player, subtitle) {
        while (true) {
            delay(10_000)
            val duration = player.duration
            if (duration > 0L) {
                lastPositionMs = player.currentPosition
                lastDurationMs = duration
                watchProgressRepository.saveProgress(ChannelEntry(
                    subtitle, contentType, title, posterUrl.orEmpty(), streamUrl,
                    lastPositionMs, lastDurationMs, seriesName, episodeTitle, groupKey
                ))
                // Each kind keeps its own per-item progress.
                if (contentType == ContentType.SERIES) seriesRepository.saveProgress(subtitle, lastPositionMs, lastDurationMs)
                if (contentType == ContentType.MOVIE) movieProgressStore.saveProgress(subtitle, lastPositionMs, lastDurationMs)
            }
        }
    }

    // Reads only the cached position and duration, never the player, which may already be released
    // when this runs. Like the periodic save, nothing is saved before the duration is known, so
    // leaving during the first buffering keeps the saved resume point.
    DisposableEffect(subtitle) {
        onDispose {
            if (lastDurationMs <= 0L) return@onDispose
            watchProgressRepository.saveProgress(ChannelEntry(
                subtitle, contentType, title, posterUrl.orEmpty(), streamUrl,
                lastPositionMs, lastDurationMs, seriesName, episodeTitle, groupKey
            ))
            if (contentType == ContentType.SERIES) seriesRepository.saveProgress(subtitle, lastPositionMs, lastDurationMs)
            if (contentType == ContentType.MOVIE) movieProgressStore.saveProgress(subtitle, lastPositionMs, lastDurationMs)
        }
    }

    // FLAG_KEEP_SCREEN_ON stays on the activity window for as long as this screen is composed,
    // including while paused, and is cleared when it leaves.
    DisposableEffect(Unit) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Forces sensor landscape while the screen is shown and restores whatever orientation was
    // requested before it.
    DisposableEffect(Unit) {
        val previousOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        onDispose {
            activity.requestedOrientation = previousOrientation
        }
    }

    // Immersive mode: system bars are hidden, a swipe shows them only temporarily, and they are
    // shown again when the screen leaves.
    DisposableEffect(Unit) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        onDispose {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // One media session per player instance lets system media controls drive playback; it is
    // released when the player changes or the screen leaves. Its id is the title.
    DisposableEffect(player) {
        val session = MediaSession.Builder(context, player)
            .setId(title)
            .build()
        onDispose {
            session.release()
        }
    }

    // Keyed on playbackUrl, the same key as the remember that built player, so the instance
    // released is always the one this effect captured.
    DisposableEffect(playbackUrl) {
        onDispose {
            player.release()
        }
    }

    // Bridges player callbacks into Compose state. isBuffering is true only in STATE_BUFFERING, so
    // idle, ready and ended all count as not buffering. The listener is removed when the player
    // instance changes.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }

            override fun onPlaybackStateChanged(state: Int) {
                isBuffering = state == Player.STATE_BUFFERING
            }
        }

        player.addListener(listener)

        onDispose {
            player.removeListener(listener)
        }
    }

    // Hide the controls a while after the last interaction, unless the settings drawer is open
    LaunchedEffect(hideTrigger, showSubtitleSettings) {
        // Each hideTrigger bump or drawer change restarts this effect and cancels the pending
        // delay, so the 5 s are counted from the last interaction, and closing the drawer starts a
        // fresh 5 s.
        if (showControls && !showSubtitleSettings) {
            delay(5_000)
            showControls = false
        }
    }

    // Polls every 500 ms; restarting on isSeeking refreshes the position right after a seek ends.
    // Example: a bufferedPosition of 90_000 against a duration of 600_000 ms gives 0.15. The
    // values for the disposal save are cached only outside buffering, so a position read during a
    // stall is not kept.
    LaunchedEffect(player, isSeeking) {
        while (true) {
            if (!isSeeking) {
                positionMs = player.currentPosition
            }
            durationMs = player.duration.coerceAtLeast(0L)
            bufferedProgress = if (durationMs > 0L) player.bufferedPosition.toFloat() / durationMs else 0f
            if (!isBuffering) {
                lastPositionMs = positionMs
                lastDurationMs = durationMs
            }
            delay(500)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Subtitle style lives in app-private SharedPreferences. It is read into state once when
        // the screen first composes and written back with apply() on every change.
        val prefs = remember { activity.getSharedPreferences("video_player_settings", Context.MODE_PRIVATE) }

        var subtitleSize by remember {
            mutableFloatStateOf(prefs.getFloat("subtitle_size", 16f))
        }
        var subtitleTextColor by remember {
            mutableIntStateOf(prefs.getInt("subtitle_text_color", 0xFFFFFFFF.toInt()))
        }
        var subtitleBackgroundColor by remember {
            // Stored as the base color with full alpha; the opacity has its own key and is
            // combined with this color only in VideoSurface.
            mutableIntStateOf(prefs.getInt("subtitle_bg_color_base", 0xFF000000.toInt()))
        }
        var backgroundOpacity by remember {
            mutableFloatStateOf(prefs.getFloat("subtitle_bg_alpha", 0.5f))
        }
        var verticalOffset by remember {
            // Fraction of the view height, 0.08 by default, which is the neutral point of
            // applySubtitleOffset.
            mutableFloatStateOf(prefs.getFloat("subtitle_bottom_padding", 0.08f))
        }

        // Drawn first, so the tap zone and the controls sit above the video.
        VideoSurface(
            player = player,
            subtitleSize = subtitleSize,
            textColor = subtitleTextColor,
            backgroundColor = subtitleBackgroundColor,
            backgroundOpacity = backgroundOpacity,
            verticalOffset = verticalOffset,
            modifier = Modifier.fillMaxSize()
        )

        // Full-screen tap catcher that exists only while the controls are hidden; a tap shows them
        // and bumps hideTrigger so they hide again after 5 s.
        VideoTapZone(
            visible = showControls,
            onTap = {
                showControls = true
                hideTrigger++
            }
        )

        // While seeking, the shown time comes from the dragged fraction: with durationMs 600_000
        // and fraction 0.25 it shows 150_000 ms, that is 2:30. Skips clamp at 0 going back and at
        // durationMs going forward when the duration is known, so at 5_000 ms a -10 skip lands on
        // 0. Every action bumps hideTrigger.
        VideoControlsOverlay(
            visible = showControls,
            title = title,
            isPlaying = isPlaying,
            isBuffering = isBuffering,
            positionMs = if (isSeeking) (seekFraction * durationMs).toLong() else positionMs,
            durationMs = durationMs,
            progress = if (durationMs > 0L) positionMs.toFloat() / durationMs else 0f,
            bufferedProgress = bufferedProgress,
            player = player,
            onHideControls = { showControls = false },
            onClose = onClose,
            onPlayPause = {
                if (player.isPlaying) player.pause() else player.play()
                hideTrigger++
            },
            onSeekChange = { fraction ->
                isSeeking = true
                seekFraction = fraction
            },
            onSeekFinished = { fraction ->
                player.seekTo((fraction * durationMs).toLong())
                isSeeking = false
                hideTrigger++
            },
            onRewindShort = {
                player.seekTo((player.currentPosition - 10_000L).coerceAtLeast(0L))
                hideTrigger++
            },
            onRewindLong = {
                player.seekTo((player.currentPosition - 30_000L).coerceAtLeast(0L))
                hideTrigger++
            },
            onForwardShort = {
                val target = player.currentPosition + 10_000L
                player.seekTo(if (durationMs > 0L) target.coerceAtMost(durationMs) else target)
                hideTrigger++
            },
            onForwardLong = {
                val target = player.currentPosition + 30_000L
                player.seekTo(if (durationMs > 0L) target.coerceAtMost(durationMs) else target)
                hideTrigger++
            },
            subtitleSize = subtitleSize,
            subtitleTextColor = subtitleTextColor,
            subtitleBackgroundColor = subtitleBackgroundColor,
            subtitleOpacity = backgroundOpacity,
            subtitleVerticalOffset = verticalOffset,
            onSubtitleSize = { updatedTextSize ->
                subtitleSize = updatedTextSize
                prefs.edit().putFloat("subtitle_size", updatedTextSize).apply()
            },
            onSubtitleTextColor = { updatedColor ->
                subtitleTextColor = updatedColor
                prefs.edit().putInt("subtitle_text_color", updatedColor).apply()
            },
            onSubtitleBackground = { updatedBackground ->
                subtitleBackgroundColor = updatedBackground
                prefs.edit().putInt("subtitle_bg_color_base", updatedBackground).apply()
            },
            onSubtitleOpacity = { updatedOpacity ->
                backgroundOpacity = updatedOpacity
                prefs.edit().putFloat("subtitle_bg_alpha", updatedOpacity).apply()
            },
            onSubtitleVerticalOffset = { updatedOffset ->
                verticalOffset = updatedOffset
                prefs.edit().putFloat("subtitle_bottom_padding", updatedOffset).apply()
            },
            onSettingsOpenChange = { open ->
                showSubtitleSettings = open
            }
        )
    }
}

/**
 * Hosts a PlayerView for the player and applies the subtitle style to its SubtitleView. The style
 * is rebuilt on each recomposition, applied once in factory and again in update, so a change from
 * the drawer reaches the view on the next recomposition.
 */
@Composable
private fun VideoSurface(
    player: ExoPlayer,
    subtitleSize: Float,
    textColor: Int,
    backgroundColor: Int,
    backgroundOpacity: Float,
    verticalOffset: Float,
    modifier: Modifier = Modifier,
) {
    // A background color of 0 means no background; otherwise the opacity replaces its alpha
    val subtitleStyle = CaptionStyleCompat(
        textColor,
        if (backgroundColor == 0) {
            0
        } else {
            ((255 * backgroundOpacity).toInt() shl 24) or (backgroundColor and 0x00FFFFFF)
        },
        0,
        CaptionStyleCompat.EDGE_TYPE_NONE,
        android.graphics.Color.BLACK,
        null,
    )

    // Alpha example: an opacity of 0.5 gives (255 * 0.5).toInt() = 127, which is shifted into the
    // top byte and joined with the base color's RGB, so black becomes 0x7F000000. Window color 0
    // and EDGE_TYPE_NONE leave only the text and its background, and the edge color has no effect
    // without an edge.
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).also { playerView ->
                playerView.player = player
                // The built-in controller is off; VideoControlsOverlay supplies the controls
                // instead.
                playerView.useController = false
                // subtitleView can be null, in which case no style or offset is applied.
                playerView.subtitleView?.let { subtitleView ->
                    subtitleView.setStyle(subtitleStyle)
                    subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleSize)
                    // If the SubtitleView has no height yet, applySubtitleOffset uses the
                    // PlayerView's height; if that is 0 as well, the shift stays 0 until a later
                    // update.
                    applySubtitleOffset(subtitleView, playerView, verticalOffset)
                }
            }
        },
        modifier = modifier,
        update = { playerView ->
            playerView.player = player
            playerView.subtitleView?.let { subtitleView ->
                subtitleView.setStyle(subtitleStyle)
                subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleSize)
                applySubtitleOffset(subtitleView, playerView, verticalOffset)
            }
        },
    )
}

/**
 * Invisible full-screen click target composed only while the controls are hidden. With indication
 * null there is no ripple, so a tap on the video shows nothing but the controls appearing.
 */
@Composable
private fun VideoTapZone(
    visible: Boolean,
    onTap: () -> Unit
) {
    if (!visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onTap() }
                )
        )
    }
}

/**
 * Moves the SubtitleView vertically by a fraction of its height through translationY, measured
 * from the 0.08 default. At a height of 1000 px, 0.20 gives -(0.12 × 1000) = -120 px (up), 0.04
 * gives +40 px (down) and 0.08 gives 0. A value of 0.5 is clamped and acts as 0.30, giving -220
 * px.
 */
fun applySubtitleOffset(
    subtitleView: SubtitleView,
    parent: PlayerView,
    verticalOffset: Float,
) {
    // The SubtitleView's own height is preferred; a height of 0 before layout switches to the
    // parent's height.
    val viewHeight = subtitleView.height.takeIf { it > 0 } ?: parent.height
    // The offset is kept between 0.04 and 0.30 of the height, relative to the 0.08 default
    subtitleView.translationY =
        -viewHeight * (verticalOffset - 0.08f).coerceIn(0.04f - 0.08f, 0.30f - 0.08f)
}

/**
 * A color choice for the picker rows. colorInt is the ARGB value that is stored and compared, and
 * the picker rows do not display name.
 */
internal data class ColorOption(val name: String, val colorInt: Int)

/**
 * One selectable track for the dialogs. group and trackIndex are exactly what
 * TrackSelectionOverride needs, and selected is a snapshot of isTrackSelected taken when the list
 * was built.
 */
internal data class TrackChoice(
    val key: String,
    val label: String,
    val selected: Boolean,
    val group: Tracks.Group,
    val trackIndex: Int
)

/**
 * Records the title being played in [ItemState]: a movie as itself, an episode as its series. A
 * blank id records nothing, and an episode without a series id is skipped.
 */
private fun ItemState.securePlay(
    id: String,
    contentType: ContentType,
    title: String,
    posterUrl: String,
    streamUrl: String,
    seriesId: String?,
    seriesName: String?
) {
    if (id.isBlank()) return
    when (contentType) {
        // The movie is keyed by the item id, with only the title, poster and stream filled in; the
        // other fields are empty strings.
        ContentType.MOVIE -> saveMovie(Movie(id, title, "", posterUrl, streamUrl, "", ""))
        // The series is keyed by seriesId, which VideoPlayerScreen fills from groupKey rather than
        // the episode id. It is named by seriesName, or by the episode's title when seriesName is
        // null.
        ContentType.SERIES -> if (seriesId != null) saveSeries(Series(seriesId, seriesName ?: title, "", posterUrl, "", ""))
    }
}
