/*
 * Waits half a second and then clears any fixed orientation on the activity, so the system chooses
 * it again.
 */
package app.player

import android.content.pm.ActivityInfo
import com.galvimex.radiovision.android.MainActivity
import kotlinx.coroutines.delay

class OrientationUnlocker(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        delay(500L)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
