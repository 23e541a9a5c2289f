/*
 * Turns Cast session lifecycle events into changes on Compose state that the caller owns: the
 * connecting flag, status text, error message and selected device. When a session starts or
 * resumes, it attaches the route status listener to the session's remote media client, and
 * detaches it when the session ends. A fresh session also re-sends the pending playback through
 * sendToCast when shouldResume is set. A failed start resets every in-progress flag, ends the
 * session, releases the route, starts a new route scan and then runs both the failure and
 * cancellation callbacks.
 */
package app.player

import com.google.android.gms.common.internal.Preconditions
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

class CastSessionCallbacks(
    connectionStatus: MutableState<String>,
    routeCallback: CastStatusListener,
    isConnecting: MutableState<Boolean>,
    shouldResume: MutableState<Boolean>,
    routes: List<CastRouteItem>,
    onConnected: () -> Unit,
    errorMessage: MutableState<String?>,
    context: Context,
    isStarting: MutableState<Boolean>,
    isStopping: MutableState<Boolean>,
    isSelectorOpen: MutableState<Boolean>,
    resumeState: MutableState<Boolean>,
    appId: String,
    onStartFailed: () -> Unit,
    onStartCancelled: () -> Unit,
    castManager: CastContext?,
    navigator: MediaRouter,
    castDevice: androidx.compose.runtime.MutableState<CastRouteItem?>,
    castState: MediaRouteSelector,
    errorDialog: MutableState<Boolean>,
    statusDialog: MutableState<Boolean>
) : SessionManagerListener<CastSession> {

    /**
     * These fields hold the caller's own MutableState objects, so each write below changes what
     * the caller's UI observes.
     */
    private val connectionStatus = connectionStatus
    private val routeCallback = routeCallback
    private val isConnecting = isConnecting
    private val shouldResume = shouldResume
    private val routes = routes
    private val onConnected = onConnected
    private val errorMessage = errorMessage
    private val context = context
    private val isStarting = isStarting
    private val isStopping = isStopping
    private val isSelectorOpen = isSelectorOpen
    private val resumeState = resumeState
    private val appId = appId
    private val onStartFailed = onStartFailed
    private val onStartCancelled = onStartCancelled
    private val castManager = castManager
    private val navigator = navigator
    private val castDevice = castDevice
    private val castState = castState
    private val errorDialog = errorDialog
    private val statusDialog = statusDialog

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        // This flag stays true while a session is live and is cleared by the failure, suspension
        // and end callbacks.
        isConnecting.value = true
        // The Cast framework expects the main thread here, and this check fails on any other
        // thread.
        Preconditions.checkMainThread()
        val controller = session.remoteMediaClient
        // A session with no remote media client registers nothing, so routeCallback gets no
        // playback status for it.
        controller?.registerCallback(routeCallback)
        Preconditions.checkMainThread()
        // "TV" is used when the device reports no friendly name, so the status line is never left
        // blank.
        val deviceName = session.castDevice?.friendlyName ?: "TV"
        connectionStatus.value = "Conectado a $deviceName."
        // shouldResume marks media waiting to be sent; without it, the session only connects and
        // nothing starts playing.
        if (shouldResume.value) {
            sendToCast(
                routes,
                onConnected,
                errorMessage,
                context,
                isConnecting,
                isStarting,
                isStopping,
                isSelectorOpen,
                shouldResume,
                resumeState,
                connectionStatus,
                appId,
                onStartFailed,
                onStartCancelled,
                0
            )
        }
    }

    /**
     * Nothing happens while resuming; the UI changes only once onSessionResumed or
     * onSessionResumeFailed arrives.
     */
    override fun onSessionResuming(session: CastSession, sessionId: String) {}

    /**
     * The flags and the chosen device are reset first, so the UI has left the connecting state
     * before any callback runs.
     */
    override fun onSessionStartFailed(session: CastSession, error: Int) {
        isConnecting.value = false
        isStarting.value = false
        isStopping.value = false
        castDevice.value = null
        Log.w("AndroidTvCast", "Cast session start failed: $error")
        // With no CastContext there is no session to end, and the route is still released below.
        if (castManager != null) {
            Preconditions.checkMainThread()
            castManager.sessionManager?.endCurrentSession(true)
        }
        // The route is unselected before the rescan, so the refreshed list does not keep the
        // failed device selected.
        navigator.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
        refreshCastRoutes(navigator, castState, errorDialog, statusDialog, connectionStatus)
        // Both callbacks always run here, the failure one first, so a caller waiting on either one
        // is released.
        onStartFailed()
        onStartCancelled()
    }

    /**
     * This follows the same steps as onSessionStarted but never re-sends media, even when
     * shouldResume is set.
     */
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        isConnecting.value = true
        Preconditions.checkMainThread()
        val controller = session.remoteMediaClient
        controller?.registerCallback(routeCallback)
        Preconditions.checkMainThread()
        val deviceName = session.castDevice?.friendlyName ?: "TV"
        connectionStatus.value = "Conectado a $deviceName."
    }

    /**
     * Only the flag and the error text change here; the route stays selected and no rescan starts.
     */
    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        isConnecting.value = false
        errorMessage.value = "No se ha podido recuperar la conexión ($error)."
    }

    /**
     * The callback stays registered during suspension, because only onSessionEnded unregisters it.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) {
        isConnecting.value = false
    }

    override fun onSessionEnding(session: CastSession) {}

    override fun onSessionEnded(session: CastSession, error: Int) {
        isConnecting.value = false
        Preconditions.checkMainThread()
        val controller = session.remoteMediaClient
        // Unregistering mirrors the registration made on start or resume, so routeCallback stops
        // receiving events from the ended client.
        if (controller != null) {
            Preconditions.checkMainThread()
            controller.unregisterCallback(routeCallback)
        }
        connectionStatus.value = "Selecciona dónde reproducir."
    }

    override fun onSessionStarting(session: CastSession) {
        connectionStatus.value = "Conectando..."
    }
}
