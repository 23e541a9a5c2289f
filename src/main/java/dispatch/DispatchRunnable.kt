/*
 * Runs one of many unrelated deferred actions chosen by id, casting target and argument to the
 * types that branch expects and calling into them. Ids 0 to 28 each have their own branch. Every
 * other id, negative ones included, takes the else branch that fetches the Choreographer. A target
 * or argument of the wrong type for its id fails with ClassCastException only when run() executes.
 * Branches 25 and 26 work as a pair: 25 installs a DispatchRunnable with id 26 as the feedback
 * options' h, and running that runnable later undoes what 25 set.
 */
package dispatch

import B6.l0_2
import C.l_2
import E0.u
import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Choreographer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.y
import io.sentry.D1_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.core.anr.d_2
import io.sentry.android.core.q0_2
import io.sentry.android.core.v_2
import io.sentry.f0_2
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref

// Runnable that performs one of several deferred actions, selected by [id].
class DispatchRunnable(val target: Any?, val argument: Any?, val id: Int) : Runnable {

    /**
     * Each branch returns right after its action, so exactly one action runs per call.
     */
    override fun run() {
        when (id) {
            0 -> {
                (target as l_2).onFontRetrieved(argument as Typeface)
                return
            }
            1 -> {
                (target as D5.e_2).g(argument as D5.b_2, Unit)
                return
            }
            2 -> {
                val processor = target as E0.e_2
                val workId = argument as M0.j
                // The whole loop over processor.j runs while holding the monitor of processor.k.
                // Each listener's a receives the same workId with false.
                synchronized(processor.k) {
                    for (listener in processor.j) {
                        (listener as E0.b_2).a(workId, false)
                    }
                }
                return
            }
            3 -> {
                (target as F0.d_2).b.w(argument as E0.k_2, 3)
                return
            }
            4 -> {
                // Every listener in the list receives the same value, the e field of the argument.
                for (listener in target as List<*>) {
                    (listener as J0.a_2).a((argument as K0.f_2).e)
                }
                return
            }
            5 -> {
                // The UUID is passed on in its string form, together with the u target.
                val workSpecId = (argument as UUID).toString()
                a.a_2.l(target as u, workSpecId)
                return
            }
            6 -> {
                val callback = target as N.e_2
                // Only the exception's message goes to O.a_2, not the exception itself. That
                // message may be null.
                val error = argument as Exception
                (callback as l0_2).N(O.a_2(error.message))
                return
            }
            7 -> {
                val callback = target as N.e_2
                (callback as l0_2).N(argument)
                return
            }
            8 -> {
                val provider = target as U.e_2
                (provider.c() as l0_2).O(argument as N.k_2)
                return
            }
            9 -> {
                val provider = target as U.e_2
                // The ObjectRef is unwrapped, so N receives its element, which may be null.
                val exception = argument as Ref.ObjectRef<*>
                (provider.c() as l0_2).N(exception.element)
                return
            }
            10 -> {
                val provider = target as U.e_2
                (provider.c() as l0_2).N(argument as O.c_2)
                return
            }
            11 -> {
                SimpleBasePlayer.p(target as SimpleBasePlayer, argument as y)
                return
            }
            12 -> {
                NetworkTypeObserver.a(target as NetworkTypeObserver, argument as NetworkTypeObserver.Listener)
                return
            }
            13 -> {
                Util.b(target as E_2, argument as y)
                return
            }
            14 -> {
                AudioRendererEventListener.EventDispatcher.l(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as String
                )
                return
            }
            15 -> {
                DefaultAudioSink.b(target as AudioSink.Listener, argument as AudioSink.AudioTrackConfig)
                return
            }
            16 -> {
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
                return
            }
            17 -> {
                PlayerView.a(target as PlayerView, argument as Bitmap)
                return
            }
            18 -> {
                c.n_2.`_access$addObserverForBackInvoker`(target as c.n_2, argument as c.F_2)
                return
            }
            19 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
                return
            }
            20 -> {
                val task = argument as Runnable
                val executor = target as N0.h_2
                // The finally block makes executor.a() run even when the task throws. The task's
                // exception still propagates to the caller of run().
                try {
                    task.run()
                } finally {
                    executor.a()
                }
                return
            }
            21 -> {
                // Reads the timeout from the options returned by i() and hands it to the f0_2
                // argument.
                val shutdownTimeoutMillis = (target as D1_2).i().shutdownTimeoutMillis
                (argument as f0_2).a(shutdownTimeoutMillis)
                return
            }
            22 -> {
                val options = argument as SentryAndroidOptions
                val integration = target as AnrIntegration
                // The token is closed on both paths. If e(options) throws and closing also throws,
                // the close error is attached as suppressed and the original error is rethrown. e
                // runs only while the integration's f flag is false.
                val token = integration.g.a()
                try {
                    if (!integration.f) {
                        integration.e(options)
                    }
                } catch (error: Throwable) {
                    try {
                        token.close()
                    } catch (closeError: Throwable) {
                        error.addSuppressed(closeError)
                    }
                    throw error
                }
                token.close()
                return
            }
            23 -> {
                (target as io.sentry.android.core.F_2).g(argument as ILogger)
                return
            }
            24 -> {
                // A null argument is skipped, so no observer is removed.
                val observer = argument as io.sentry.android.core.E_2?
                if (observer != null) {
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
                }
                return
            }
            25 -> {
                val integration = target as FeedbackShakeIntegration
                val activity = argument as Activity
                // The dialog is shown only when flag i shows none is already showing and the
                // activity is neither finishing nor destroyed. Example: with h previously R,
                // afterwards j is R and h is DispatchRunnable(integration, R, 26). If anything
                // throws, i, h and j are put back and the error is logged at ERROR level.
                if (!integration.i && !activity.isFinishing && !activity.isDestroyed) {
                    try {
                        integration.i = true
                        val previous = integration.g.feedbackOptions.h
                        integration.j = previous
                        integration.g.feedbackOptions.h = DispatchRunnable(integration, previous, 26)
                        q0_2(activity).show()
                    } catch (error: Throwable) {
                        integration.i = false
                        integration.g.feedbackOptions.h = integration.j
                        integration.j = null
                        integration.g.logger.log(SentryLevel.ERROR, "Failed to show feedback dialog on shake.", error)
                    }
                }
                return
            }
            26 -> {
                val integration = target as FeedbackShakeIntegration
                // Undoes branch 25: clears flag i, restores the saved runnable as h, runs it if it
                // is not null, then clears j. In the example above, h becomes R again, R runs, and
                // j becomes null.
                val previous = argument as Runnable?
                integration.i = false
                integration.g.feedbackOptions.h = previous
                previous?.run()
                integration.j = null
                return
            }
            27 -> {
                val dialog = target as q0_2
                val activity = argument as Activity
                // Shows the dialog only if the activity is still alive when this runs.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
                return
            }
            28 -> {
                val integration = target as AnrProfilingIntegration
                val profileManager = argument as d_2?
                if (profileManager != null) {
                    try {
                        profileManager.close()
                    } catch (error: IOException) {
                        integration.m.j(SentryLevel.WARNING, "Failed to close AnrProfileManager")
                    }
                }
                return
            }
            else -> {
                // Reached for every id outside 0 to 28. Choreographer.getInstance() is per thread
                // and throws on a thread without a Looper. Any failure is logged through the v_2
                // argument and leaves collector.n unassigned.
                val collector = target as io.sentry.android.core.internal.util.p
                try {
                    collector.n = Choreographer.getInstance()
                } catch (error: Throwable) {
                    (argument as v_2).d(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        error
                    )
                }
                return
            }
        }
    }
}
