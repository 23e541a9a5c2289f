package app.player

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import app.settings.playerLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * ViewModel del reproductor.
 * Sobrevive a rotaciones de pantalla y configuration changes.
 * Encapsula el ciclo de vida de ExoPlayer y expone estado reactivo.
 *
 * El cliente HTTP se inyecta desde el constructor.
 */
class PlayerViewModel(
    /**
     * Cliente HTTP compartido.
     * Se usa para crear el OkHttpDataSource.Factory que ExoPlayer utiliza.
     */
    private val sharedHttpClient: okhttp3.OkHttpClient
) : ViewModel() {

    // ── Estado del reproductor (se recrea con la instancia del VM) ──────────────────────────────

    private val player = mutableStateOf<ExoPlayer?>(null)
    /**
     * Reading through the snapshot state means composables reading this recompose when the player
     * is created or released.
     */
    val playerState: ExoPlayer? get() = player.value

    val isRetrying = mutableStateOf(false)

    val canPlay = mutableStateOf(true)

    val canSeek = mutableStateOf(true)

    val retryCount = mutableIntStateOf(0)

    // ── Estado de la URL actual ──────────────────────────────────────────────
    private var currentUrl: String? = null

    // ── Factory de OkHttpDataSource creada a partir del cliente compartido ────

    private val httpClientFactory: OkHttpDataSource.Factory by lazy {
        OkHttpDataSource.Factory(sharedHttpClient)
    }

    // ── Player Listener ──────────────────────────────────────────────────────

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    setLoading(true)
                }
                Player.STATE_READY, Player.STATE_ENDED -> {
                    setLoading(false)
                    // READY and ENDED reset retryCount. IDLE only clears loading and keeps the
                    // count.
                    retryCount.intValue = 0
                }
                Player.STATE_IDLE -> {
                    setLoading(false)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            setLoading(false)
            // canPlay stays false until play() or stop() sets it back to true.
            canPlay.value = false
        }
    }

    // ── Funciones públicas ───────────────────────────────────────────────────

    fun setLoading(value: Boolean) {
        // Loading is tracked through isRetrying, and no separate loading state exists.
        isRetrying.value = value
    }

    /**
     * Inicia ExoPlayer para la URL dada.
     * Si ya hay un player con la misma URL, no hace nada.
     * @param context contexto de Android para crear el player
     * @param tsUrl URL del stream de video
     */
    fun play(context: Context, tsUrl: String) {
        // Repeated calls with the same URL and a live player return early, so the stream is not
        // restarted.
        if (tsUrl == currentUrl && player.value != null) return
        currentUrl = tsUrl

        // Only a URL ending in .m3u8 selects HLS. A URL with a query string after .m3u8 falls to
        // the progressive source.
        val isHls = tsUrl.endsWith(".m3u8", ignoreCase = true)

        // Crear el MediaSource con la factory de OkHttpDataSource
        val mediaSource = if (isHls) {
            HlsMediaSource.Factory(httpClientFactory)
                .createMediaSource(MediaItem.fromUri(tsUrl))
        } else {
            ProgressiveMediaSource.Factory(httpClientFactory)
                .createMediaSource(MediaItem.fromUri(tsUrl))
        }

        // Si ya existe un player, reemplazar su source
        val existing = player.value
        // Reusing the player swaps only the source, so the listener stays attached once and is not
        // added again.
        if (existing != null) {
            existing.setMediaSource(mediaSource)
            existing.prepare()
            existing.playWhenReady = true
            canPlay.value = true
            canSeek.value = true
            retryCount.intValue = 0
            setLoading(false)
            return
        }

        // Crear nueva instancia
        val loadControl = playerLoadControl(context)

        // The buffer follows the video player settings (by default 15 to 60 s, playback after
        // 2.5 s, or 8 s after a rebuffer).
        // Network wake mode keeps the device and Wi-Fi awake while streaming.
        val newPlayer = ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
            .apply {
                setMediaSource(mediaSource)
                prepare()
                playWhenReady = true
                addListener(listener)
                addListener(PlayerStateListener(this@PlayerViewModel))
            }

        player.value = newPlayer
        canPlay.value = true
        canSeek.value = true
        retryCount.intValue = 0
        setLoading(false)
    }

    /**
     * Detiene la reproducción y libera recursos.
     */
    fun stop() {
        // The listener is removed before release. Clearing currentUrl makes the next play() build
        // a new player.
        player.value?.removeListener(listener)
        player.value?.release()
        player.value = null
        currentUrl = null
        setLoading(false)
        canPlay.value = true
        canSeek.value = true
        retryCount.intValue = 0
    }

    /**
     * Limpieza al destruir el ViewModel.
     */
    override fun onCleared() {
        // This only releases the player; state is not reset because the ViewModel is being
        // discarded.
        player.value?.removeListener(listener)
        player.value?.release()
    }
}
