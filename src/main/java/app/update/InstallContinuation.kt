/*
 * Downloads the offered APK off the main thread and publishes Downloading states as bytes arrive.
 * It then hands the file to the system installer and returns the state to Idle.
 */
package app.update

import app.update.UpdateState.Available
import app.update.UpdateState.Downloading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InstallContinuation(
    private val owner: UpdateController,
    private val info: Available,
) {
    suspend fun run() {
        try {
            val file = withContext(Dispatchers.IO) {
                DownloadContinuation(owner.manager, info.update) { p ->
                    owner.stateFlow.value = Downloading(info.update, p.takeIf { it >= 0f })
                }.run()
            }
            owner.manager.installApk(file)
            owner.stateFlow.value = UpdateStateIdle
        } catch (e: Exception) {
            // Any failure while downloading or launching the installer ends in UpdateError instead
            // of leaving the state at Downloading.
            owner.stateFlow.value = UpdateError()
        }
    }
}
