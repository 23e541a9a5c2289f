/*
 * Every start command rebuilds and reposts the notification. The intent's extras set its title and
 * its play or pause state. Tapping the notification brings MainActivity forward. The action button
 * sends a broadcast whose action is the package name plus .pip_play_pause. The shared
 * mediaSession, if set before a start, adds MediaStyle. onCreate registers the silent,
 * low-importance channel that every notification here is posted on.
 */
package com.galvimex.radiovision.android.ui.player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import com.galvimex.radiovision.android.MainActivity

/**
 * Foreground service that shows an ongoing playback notification while a stream is playing.
 *
 * Extras:
 *   EXTRA_CHANNEL_NAME  — title shown in the notification
 *   EXTRA_IS_PLAYING    — true = show "Pause" action, false = show "Play" action
 */
class PlaybackService : Service() {

    companion object {
        const val EXTRA_CHANNEL_NAME = "channel_name"
        const val EXTRA_IS_PLAYING = "is_playing"
        private const val CHANNEL_ID = "radiovision_playback"
        /**
         * Reusing the same id on every start makes startForeground replace the shown notification
         * instead of adding another.
         */
        private const val NOTIF_ID = 1001

        /** Session used for the MediaStyle of the notification, if any. */
        @Volatile var mediaSession: MediaSession? = null
    }

    /**
     * Looked up once, on first use; the result may be null, hence the safe call in onCreate.
     */
    private val managerLazy = lazy {
        getSystemService(NotificationManager::class.java)
    }
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Reproducción en curso",
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            setShowBadge(false)
            setSound(null, null)
        }
        managerLazy.value?.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        // Leaves the foreground state and removes the notification too.
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart can deliver a null intent; missing values fall back to an empty title
        // and the playing state, so the button shows Pausar.
        val channelName = intent?.getStringExtra(EXTRA_CHANNEL_NAME) ?: ""
        val isPlaying = intent?.getBooleanExtra(EXTRA_IS_PLAYING, true) ?: true

        val openApp = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent per target and updates
        // it rather than creating more.
        val playPauseIntent = PendingIntent.getBroadcast(
            this, 0,
            Intent(getPackageName() + ".pip_play_pause"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Example: isPlaying true gives the pause icon with Pausar, and false gives the play icon
        // with Reproducir; the small icon stays the play icon.
        val playPauseIcon = if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        val playPauseTitle = if (isPlaying) "Pausar" else "Reproducir"

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(channelName)
            .setContentText("LoverCast · En reproducción")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentIntent(openApp)
            .setOngoing(true)
            .setSilent(true)
            .addAction(NotificationCompat.Action(playPauseIcon, playPauseTitle, playPauseIntent))

        // Use MediaStyle when a session is available
        mediaSession?.let { session ->
            builder.setStyle(MediaStyleNotificationHelper.MediaStyle(session))
        }

        val notification = builder.build()

        // The form that takes a foreground service type exists from API 29 (Q); older releases use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIF_ID, notification)
        }

        return START_STICKY // restart the service automatically if killed by the OS
    }
}
