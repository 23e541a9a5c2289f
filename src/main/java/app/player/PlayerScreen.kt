/*
 * Drives live TV from a Channel. PlayerScreen resolves the stream address, hands it to
 * PlayerViewModel, and reads back the player, its playability and its retry state to draw
 * VideoView, the overlay and an error panel. The same player feeds a MediaSession and the
 * foreground PlaybackService; leaving through close takes down the service and stops the player.
 * Channel changes from the overlay, the lists or reminders travel through ChannelsViewModel2's
 * selection and reach the parent only via onScroll. restartStream mutates the error, key and
 * attempt states remembered by PlayerScreen, so it must be given those same instances.
 */
@file:JvmName("PlayerScreenKt")

package app.player

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color as AndroidColor
import android.net.Uri
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import app.account.ChannelsSuccess
import app.account.ChannelsViewModel2
import app.iptv.IptvBaseUrlProvider
import app.library.AccountRepository
import com.galvimex.radiovision.android.ui.player.PlaybackService
import java.net.URL
import model2.Channel
import androidx.compose.material3.AlertDialog
import app.account.CategoryMoviesViewModel
import app.account.LoadingState3
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Notifications
import model2.EpgEntry
import app.library.EpgSource
import androidx.compose.runtime.produceState
import org.koin.compose.koinInject
import ui.channels.TvTabScreen
import model2.LiveCategory
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.rememberUpdatedState
import com.galvimex.radiovision.android.MainActivity
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.flow.drop

/**
 * Listed in the order the tab row shows them. With the guide switched off, PlayerScreen keeps only
 * CHANNELS and EPG_ALERTS from this list.
 */
private val viewModeTabs = listOf(
    ViewModeTab(ContentTab.CHANNELS, "Canales", Icons.AutoMirrored.Filled.List, "Canales"),
    ViewModeTab(ContentTab.EPG, "Guía", Icons.Filled.DateRange, "Guía por canal"),
    ViewModeTab(ContentTab.EPG_GRID, "Parrilla", Icons.Filled.GridView, "Parrilla"),
    ViewModeTab(ContentTab.EPG_ALERTS, "Avisos", Icons.Filled.Notifications, "Programas planificados"),
)

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Ends what outlives the player screen: the playback notification service. */
fun initCast(context: Context) {
    // Stops the service that PlayerScreen keeps starting with startForegroundService; close calls
    // this before the player stops.
    context.stopService(Intent(context, PlaybackService::class.java))
}

/** Plays [url] again on a fresh player: the error is cleared and the attempt counted. */
fun restartStream(
    context: Context,
    url: String,
    errorState: MutableState<String?>,
    playerViewModel: PlayerViewModel,
    playerKey: MutableIntState,
    restartedOnce: MutableState<Boolean>,
    reconnectAttempts: MutableIntState,
) {
    errorState.value = null
    restartedOnce.value = true
    // PlayerScreen resets this to 0 whenever a new channel starts, so it counts manual retries on
    // the current channel only.
    reconnectAttempts.intValue++
    playerViewModel.stop()
    // The key rises between stop and play, so any media session PlayerScreen builds afterwards
    // gets a fresh live-N id.
    playerKey.intValue++
    playerViewModel.play(context, url)
}

/** The player's picture, with subtitles drawn in the given size (sp), colours and background alpha. */
@Composable
fun VideoView(
    player: ExoPlayer?,
    subtitleSize: Float,
    subtitleColor: Int,
    subtitleBackground: Int,
    subtitleBackgroundAlpha: Float,
    modifier: Modifier,
) {
    // The factory runs once per view and hides PlayerView's own controls, since PlayerOverlay
    // draws them; update runs again whenever these arguments change. The caption background keeps
    // only the RGB of subtitleBackground and takes its alpha from subtitleBackgroundAlpha. For
    // example, 0.5 gives 127 (0.5 × 255 = 127.5, truncated), so black becomes half-transparent
    // black.
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        update = { view ->
            view.player = player
            val background = AndroidColor.argb(
                (subtitleBackgroundAlpha * 255).toInt(),
                AndroidColor.red(subtitleBackground),
                AndroidColor.green(subtitleBackground),
                AndroidColor.blue(subtitleBackground),
            )
            view.subtitleView?.setStyle(
                CaptionStyleCompat(subtitleColor, background, AndroidColor.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, AndroidColor.TRANSPARENT, null)
            )
            view.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitleSize)
        },
        modifier = modifier.background(Color.Black),
    )
}

/** A started cast: the stream plays on [deviceName]; stop ends the session and the phone plays again. */
@Composable
fun CastingSurface(deviceName: String, title: String, onStop: () -> Unit, onBack: () -> Unit, modifier: Modifier) {
    // Drawn after the video and overlay in the same Box and filling it, so while casting the black
    // surface hides the paused local picture.
    Box(modifier.background(Color.Black)) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White) }
        Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.Cast, null, tint = accentColor)
            Text("Reproduciendo en $deviceName.", color = Color.White)
            Text(title, color = Color.White)
            TextButton(onClick = onStop) { Text("Detener", color = accentColor) }
        }
    }
}

/**
 * The live player of [channel]: its stream (host resolved for managed providers) on the shared
 * player, the overlay on tap, retry after errors, the playback notification, and below the
 * picture (portrait) the channels, the guide and the reminders. [onSelect] closes the player,
 * [onLongSelect] shrinks it to the mini player, [onScroll] asks for another channel.
 */
@Composable
fun PlayerScreen(
    title: String,
    subtitle: String,
    channel: Channel,
    onSelect: () -> Unit,
    onLongSelect: () -> Unit,
    onScroll: (Channel) -> Unit,
    iptvBaseUrlProvider: IptvBaseUrlProvider,
    accountRepository: AccountRepository,
    channelsViewModel: ChannelsViewModel2,
    playerViewModel: PlayerViewModel,
) {
    val context = LocalContext.current
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val errorState = remember { mutableStateOf<String?>(null) }
    // Bumped by each manual retry and read into the media session id.
    val playerKey = remember { mutableIntStateOf(0) }
    val restartedOnce = remember { mutableStateOf(false) }
    val reconnectAttempts = remember { mutableIntStateOf(0) }
    var overlayVisible by remember { mutableStateOf(false) }
    // Handed to the tab row, the reminder loop and the conflict dialog. A pick in the dialog
    // switches it back to CHANNELS.
    val viewMode = remember { mutableStateOf(ContentTab.CHANNELS) }
    // Keyed on channel.id, so a new channel starts at null until its effect resolves the address.
    // Meanwhile Retry does nothing and the cast routes hold only the provider URL.
    var videoUrl by remember(channel.id) { mutableStateOf<String?>(null) }
    // Set only when a cast succeeds; while it is non-null, CastingSurface covers the video.
    var castDevice by remember { mutableStateOf<String?>(null) }

    // The provider's host may be replaced by the resolved one; the path (user, password, id) stays.
    LaunchedEffect(channel.id) {
        // Either step may throw; a failure leaves that part null, so the raw URL is used.
        val base = runCatching { iptvBaseUrlProvider.resolveBaseUrl(channel.streamUrl) }.getOrNull()
        val file = runCatching { URL(channel.streamUrl).file }.getOrNull()
        // All three must hold: a resolved host, a parseable path (URL.file, the path plus query)
        // and a stored account config. Otherwise channel.streamUrl plays unchanged.
        val url = if (base != null && file != null && accountRepository.loadConfig() != null) base + file else channel.streamUrl
        errorState.value = null
        playerViewModel.play(context, url)
        playerViewModel.setLoading(true)
        reconnectAttempts.intValue = 0
        // Stored last, so Retry and casting use the address that is actually playing.
        videoUrl = url
    }

    val player = playerViewModel.playerState
    val canPlay by playerViewModel.canPlay
    val loading by playerViewModel.isRetrying

    // Title, category and logo go to the session the notification's MediaStyle shows.
    DisposableEffect(player, title) {
        // The effect reruns when the player instance or the title changes. With no player, null is
        // published and nothing is released.
        val session = player?.let { p ->
            val item = p.currentMediaItem
            if (item != null) {
                val meta = MediaMetadata.Builder().setTitle(title).setArtist(subtitle)
                if (channel.logoUrl.isNotBlank()) meta.setArtworkUri(Uri.parse(channel.logoUrl))
                // Index 0 is rewritten with a copy carrying the metadata, so the current item is
                // taken to be the first in the playlist.
                p.replaceMediaItem(0, item.buildUpon().setMediaMetadata(meta.build()).build())
            }
            MediaSession.Builder(context, p).setId("live-${playerKey.intValue}").build()
        }
        PlaybackService.mediaSession = session
        onDispose {
            // Cleared only if the service still holds this session, so a session published by a
            // newer effect is not wiped when the old one is disposed.
            if (PlaybackService.mediaSession === session) PlaybackService.mediaSession = null
            session?.release()
        }
    }

    // Re-sent whenever the title or playability changes, so the notification follows them. A start
    // the system refuses is ignored and playback carries on.
    LaunchedEffect(title, canPlay) {
        val intent = Intent(context, PlaybackService::class.java)
            .putExtra(PlaybackService.EXTRA_CHANNEL_NAME, title)
            .putExtra(PlaybackService.EXTRA_IS_PLAYING, canPlay)
        runCatching { ContextCompat.startForegroundService(context, intent) }
    }

    // A channel picked in the overlay or the lists while the player is open is handed up, where the
    // licence gate decides; the selection the player opened with is not.
    val current by rememberUpdatedState(channel)
    // Started once. rememberUpdatedState lets it compare against the channel now shown, so
    // selecting that channel again after a switch does not call onScroll a second time.
    LaunchedEffect(Unit) {
        channelsViewModel.selectedChannelFlow.drop(1).collect { if (it != null && it.id != current.id) onScroll(it) }
    }

    // While the player is open, leaving the app enters picture-in-picture and the notification's
    // play/pause toggles the player.
    DisposableEffect(playerViewModel) {
        // A context that is not MainActivity skips picture-in-picture but still registers the
        // play/pause receiver.
        val activity = context as? MainActivity
        activity?.pictureInPictureOnLeave = true
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // The player is read when the broadcast arrives, so it acts on whichever player is
                // current at that moment.
                playerViewModel.playerState?.let { if (it.isPlaying) it.pause() else it.play() }
            }
        }
        // The action is the package name followed by .pip_play_pause, and the sender must use the
        // same string.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(context.packageName + ".pip_play_pause"), ContextCompat.RECEIVER_EXPORTED)
        onDispose {
            activity?.pictureInPictureOnLeave = false
            context.unregisterReceiver(receiver)
        }
    }

    // System back does what the overlay's back arrow does.
    val close = { initCast(context); playerViewModel.stop(); onSelect() }
    BackHandler(onBack = close)

    // Reminders: when a programme starts, its channel plays (or the user picks among several).
    val reminders = channelsViewModel.epgEntriesFlow.collectAsState()
    val dueReminders = remember { mutableStateOf<List<Pair<Channel, EpgEntry>>>(emptyList()) }
    val channelsState by channelsViewModel.channelsFlow.collectAsState()
    // The list stays empty until the categories reach LoadingState3. A conflict picked before then
    // leaves the category selection unchanged.
    val categoriesState by koinViewModel<CategoryMoviesViewModel>().uiStateFlow.collectAsState()
    val categories = (categoriesState as? LoadingState3)?.categories ?: emptyList()
    // Keyed on the reminders list only. Each change cancels and restarts the loop, which keeps the
    // categories it was given when it started.
    LaunchedEffect(reminders.value) {
        ConflictResolveLoop(categories, channelsViewModel, onScroll, reminders, dueReminders, viewMode).invoke(this)
    }
    if (dueReminders.value.isNotEmpty()) {
        // Dismissing only empties the due list and leaves the reminders in the view model, whereas
        // a pick removes them.
        AlertDialog(
            onDismissRequest = { dueReminders.value = emptyList() },
            confirmButton = {},
            text = { ConflictDialogContent(dueReminders, categories, channelsViewModel, onScroll, viewMode).invoke() },
        )
    }

    // Built once and used by both layouts. A tap anywhere on the picture toggles the overlay, with
    // no ripple.
    val video: @Composable (Modifier) -> Unit = { mod ->
        Box(mod.background(Color.Black).clickable(remember { MutableInteractionSource() }, null) { overlayVisible = !overlayVisible }) {
            VideoView(player, 18f, AndroidColor.WHITE, AndroidColor.BLACK, 0.5f, Modifier.fillMaxSize())
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = accentColor)
            // The message waits until retryCount passes 3, so the first three retries show only
            // the spinner. Retry replays videoUrl and does nothing while it is null.
            if (!canPlay && playerViewModel.retryCount.intValue > 3) {
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("No se puede reproducir el canal", color = Color.White)
                    TextButton(onClick = { videoUrl?.let { restartStream(context, it, errorState, playerViewModel, playerKey, restartedOnce, reconnectAttempts) } }) {
                        Text("Reintentar", color = accentColor)
                    }
                }
            }
            if (player != null) {
                // castRoutes are de-duplicated: when the host was not replaced, videoUrl equals
                // channel.streamUrl and only one route is offered. A failed cast resumes the
                // phone's player, and a successful one sets castDevice.
                PlayerOverlay(
                    visible = overlayVisible,
                    channelName = title,
                    isLive = canPlay,
                    showSeekBar = loading,
                    player = player,
                    channel = channel,
                    onPlayPause = { if (player.isPlaying) player.pause() else player.play() },
                    onClose = close,
                    onChannelSelected = { overlayVisible = false },
                    onDismiss = { overlayVisible = false },
                    onHideOverlay = onLongSelect,
                    // The resolved stream, then the provider's own URL; while it is sent the phone
                    // pauses, and once the receiver plays it the local playback stops.
                    castRoutes = listOfNotNull(videoUrl, channel.streamUrl).distinct(),
                    onCastSelected = { player.pause() },
                    onCastRouteSelected = { (it as CastLaunchResult).let { r -> if (r.success) castDevice = r.deviceName else player.play() } },
                    onCastDismissed = { StopPlaybackAction(player, 0).invoke() },
                    // Reaches the overlay body's channel panel: full screen only, as in portrait the
                    // lists under the picture offer the same and the panel would cover the controls.
                    isSleepTimerVisible = isLandscape,
                    channelsViewModel = channelsViewModel,
                )
            }
            castDevice?.let { device ->
                CastingSurface(device, title, {
                    // Getting the Cast context or ending the session may throw when Cast services
                    // are unavailable. That error is ignored so the local player still resumes.
                    runCatching { CastContext.getSharedInstance(context.applicationContext).sessionManager.endCurrentSession(true) }
                    castDevice = null
                    // prepare comes before play, so playback restarts even from an idle or failed
                    // state.
                    player?.run { prepare(); play() }
                }, close, Modifier.fillMaxSize())
            }
        }
    }

    // Landscape shows only the full-screen picture; the tabs, prefs and guide below are not
    // composed.
    if (isLandscape) {
        video(Modifier.fillMaxSize())
        return
    }
    // The EPG switches of the IPTV settings: without the guide only channels and reminders are
    // offered; with preload the guide loads with the channels instead of when its tab opens.
    val prefs = remember { context.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE) }
    // Read once while this screen stays composed, so a changed setting applies the next time the
    // player opens.
    val epgEnabled = remember { prefs.getBoolean("epg_enabled", true) }
    val epgPreload = remember { prefs.getBoolean("epg_preload", false) }
    val tabs = if (epgEnabled) viewModeTabs else viewModeTabs.filter { it.mode == ContentTab.CHANNELS || it.mode == ContentTab.EPG_ALERTS }
    Column(Modifier.fillMaxSize().background(Color(0xFF0C111A))) {
        video(Modifier.fillMaxWidth().aspectRatio(16f / 9f))
        Text(title, color = Color.White, modifier = Modifier.padding(12.dp))
        NavigationBar(containerColor = Color.Transparent) {
            ViewModeTabRowContent(tabs, reminders.value.size, viewMode.value) { viewMode.value = it.mode }
        }
        // Empty until the channel list reaches ChannelsSuccess.
        val channels = (channelsState as? ChannelsSuccess)?.channels ?: emptyList()
        // The guide of the channels on screen, keyed by channel id, from the configured EPG source.
        val epgSource = koinInject<EpgSource>()
        // Example: with the guide enabled, no preload and the CHANNELS tab, this is false and
        // nothing is fetched. Switching to EPG makes it true and starts the load.
        val wantsGuide = epgEnabled && (epgPreload || viewMode.value == ContentTab.EPG || viewMode.value == ContentTab.EPG_GRID)
        val epgData by produceState(emptyMap<String, List<EpgEntry>>(), channels, wantsGuide) {
            // Restarts when channels or wantsGuide change; when wantsGuide turns false, the last
            // map is kept. Channels load one after another with up to 50 programmes each, and a
            // channel that fails gets an empty list instead of ending the load.
            if (wantsGuide) value = channels.associate { it.id to runCatching { epgSource.getPrograms(it.id, it.epgChannelId, 50) }.getOrDefault(emptyList()) }
        }
        Box(Modifier.weight(1f)) {
            when (viewMode.value) {
                // Picks in every tab go through selectChannel, so they reach onScroll through the
                // selection collector above rather than directly.
                ContentTab.CHANNELS -> TvTabScreen({ channelsViewModel.selectChannel(it) }, channelsViewModel = channelsViewModel)
                ContentTab.EPG -> EpgColumnsView(channels, epgData, channel, { channelsViewModel.selectChannel(it) }, channelsViewModel)
                ContentTab.EPG_GRID -> EpgGridView(channels, epgData, channel, { channelsViewModel.selectChannel(it) }, channelsViewModel)
                // Removing a reminder here changes epgEntriesFlow, which restarts the reminder
                // loop.
                ContentTab.EPG_ALERTS -> EpgAlertsView(reminders.value, channelsViewModel::removeEpgEntry) { channelsViewModel.selectChannel(it) }
            }
        }
    }
}
