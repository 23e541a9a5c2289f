/*
 * Handles the result of a Cast media load: it always clears the connecting flag, then on success
 * shows a status line naming the receiver and calls onSuccess, otherwise raises the error flag and
 * calls onFailure.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

class CastLaunchCallback(
    private val castSession: CastSession,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val isConnecting: MutableState<Boolean>,
    private val statusText: MutableState<String>,
    private val showError: MutableState<Boolean>
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        this.isConnecting.value = false
        if (result.status.isSuccess) {
            // Falls back to the literal "TV" when the session has no device or the device has no
            // friendly name.
            val deviceName = this.castSession.castDevice?.friendlyName ?: "TV"
            val s = "Abriendo en $deviceName..."
            this.statusText.value = s
            this.onSuccess()
        } else {
            this.showError.value = true
            this.onFailure()
        }
    }
}
