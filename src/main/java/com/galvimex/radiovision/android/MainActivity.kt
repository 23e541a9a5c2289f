/*
 * Hosts the Compose MainScreen, schedules a weekly background content refresh, runs CacheRefresher
 * each time the activity starts, and decides when the user leaves whether to switch into 16:9
 * picture-in-picture. Three lazily created dependencies are held as fields. playbackStateFlow is
 * cast to the playback controller and read only when the user leaves.
 */
package com.galvimex.radiovision.android

import android.app.PictureInPictureParams
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.coroutineScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.galvimex.radiovision.android.worker.ContentRefreshWorker
import kotlinx.coroutines.launch
import app.media.CacheRefresher
import app.media.DependencyFactory
import app.media.MainScreen
import app.player.PlayerViewModel as PlaybackController
import java.util.concurrent.TimeUnit

class MainActivity : ComponentActivity() {

    val watchRoute = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFactory(this, 0))
    /**
     * Unlike the other two, this is created without synchronisation, so its first access must come
     * from a single thread; onUserLeaveHint reads it on the main thread.
     */
    val playbackStateFlow = lazy(LazyThreadSafetyMode.NONE, DependencyFactory(this, 2))
    val playerContainer = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFactory(this, 1))
    /**
     * When true, leaving the activity enters picture-in-picture even if the playback condition in
     * onUserLeaveHint is not met.
     */
    var pictureInPictureOnLeave: Boolean = false

    fun enterPictureInPicture() {
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
        // Auto-enter and seamless resize exist only from API 31, so older devices get the aspect
        // ratio alone.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(true)
            builder.setSeamlessResizeEnabled(true)
        }
        enterPictureInPictureMode(builder.build())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val contentRefreshRequest = PeriodicWorkRequestBuilder<ContentRefreshWorker>(7, TimeUnit.DAYS)
            .build()

        // Weekly content refresh; an already scheduled request is kept.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("content_refresh_periodic", ExistingPeriodicWorkPolicy.KEEP, contentRefreshRequest)

        setContent {
            MainScreen(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, and the coroutine is
        // cancelled with the activity's lifecycle.
        lifecycle.coroutineScope.launch {
            CacheRefresher(this@MainActivity)(this)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if ((playbackStateFlow.value as PlaybackController).isRetrying.value && (playbackStateFlow.value as PlaybackController).playerState != null) {
            (playbackStateFlow.value as PlaybackController).setLoading(false)
            enterPictureInPicture()
        } else if (pictureInPictureOnLeave) {
            enterPictureInPicture()
        }
    }
}
