/*
 * Applies one window change per kind when a DisposableEffect starts and returns a matching cleanup
 * object. Kind 0 forces sensor landscape. Kinds 1 and 3 hide the system bars. Kind 2 and every
 * other kind keep the screen on. Kind 2 and the fallback set the same flag but receive different
 * WindowCleanup numbers, 1 and 2.
 */
package app.playback.subtitle

import android.content.pm.ActivityInfo
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.util.MathUtils
import com.galvimex.radiovision.android.MainActivity

class WindowEffectFactory(
    private val activity: MainActivity,
    private val kind: Int
) {
	operator fun DisposableEffectScope.invoke(): DisposableEffectResult = when (kind) {
        0 -> {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            WindowCleanup(activity, 0)
        }
        1 -> {
            // The controller wraps this activity's window and decor view, and this same instance
            // is handed to the returned FavoriteIconLambda.
            val insetsHelper = WindowInsetsControllerCompat(
                activity.window,
                activity.window.decorView
            )
            val impl = insetsHelper
            impl.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe brings the bars back only transiently, so they hide again on their own.
            impl.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            FavoriteIconLambda(insetsHelper, 0)
        }
        2 -> {
            activity.window.addFlags(FLAG_KEEP_SCREEN_ON)
            WindowCleanup(activity, 1)
        }
        3 -> {
            // Identical to kind 1 except that FavoriteIconLambda receives 1 instead of 0.
            val insetsHelper = WindowInsetsControllerCompat(
                activity.window,
                activity.window.decorView
            )
            val impl = insetsHelper
            impl.hide(WindowInsetsCompat.Type.systemBars())
            impl.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            FavoriteIconLambda(insetsHelper, 1)
        }
        else -> {
            activity.window.addFlags(FLAG_KEEP_SCREEN_ON)
            WindowCleanup(activity, 2)
        }
    }
}
