/*
 * Runs before each test's application state is set up and finishes, through reflection on
 * AndroidUiDispatcher's private fields, a dispatch that a previous test left pending.
 */
package com.galvimex.radiovision.android

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Compose's AndroidUiDispatcher.Main lives for the whole JVM. When a test ends while its callback
 *  is queued, Robolectric drops the main looper's queue and the Choreographer's callbacks, the
 *  dispatcher's "scheduled" flags stay set, nothing it is handed runs again (the snapshot manager's
 *  apply notifications among them) and the next Compose test never gets idle. Before each test the
 *  lost callback is run at once (posted from here, it did not always run). Registered in META-INF/services. */
class UiDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // getDeclaredField throws NoSuchFieldException when a name is absent, which aborts the
        // plugin.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Main is a lazy property. If it was never initialised, no dispatcher exists yet and
        // touching Main below would create one, so the method returns.
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        // Main is a CoroutineContext, and its ContinuationInterceptor element is the dispatcher
        // itself.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // One object serves as both the trampoline Runnable and the Choreographer frame callback;
        // each flag picks which role to replay.
        val callback = field("dispatchCallback").get(dispatcher)
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (callback as Runnable).run()
        // The current nanoTime is passed as the frame time.
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }
}
