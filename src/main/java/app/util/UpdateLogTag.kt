/*
 * Log tag built with WorkManager's Logger prefix helper.
 */
package app.util

import androidx.work.Logger

internal object UpdateLogTag {
    val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
