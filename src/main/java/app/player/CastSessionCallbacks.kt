package app.player

import A1.u
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import p0.C_2
import p0.v_2
import q1.a_2
import q1.c_2
import q1.h_2

/**
 * Mirrors cast session events into UI state that is passed in. Every write lands in the same
 * MutableState the screen reads, so these updates show up on screen.
 */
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
    castManager: a_2?,
    navigator: C_2,
    castDevice: androidx.compose.runtime.MutableState<CastRouteItem?>,
    castState: v_2,
    errorDialog: MutableState<Boolean>,
    statusDialog: MutableState<Boolean>
) : h_2<c_2> {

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

    /**
     * f and j set the same connecting flag and status text. Only f can also go on to sendToCast,
     * and only when shouldResume is set.
     */
    override fun f(session: c_2, sessionId: String) {
        isConnecting.value = true
        u.d()
        val controller = session.j
        controller?.o(routeCallback)
        u.d()
        // Falls back to "TV" when k or its h is null, so the status line always names a device.
        val deviceName = session.k?.h ?: "TV"
        connectionStatus.value = "Conectado a $deviceName."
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

    override fun a(session: c_2, sessionId: String) {}

    /**
     * Clears all three progress flags and the chosen device before the route refresh, so the
     * refreshed list shows nothing as selected. Both callbacks run, failed first and then
     * cancelled.
     */
    override fun h(session: c_2, error: Int) {
        isConnecting.value = false
        isStarting.value = false
        isStopping.value = false
        castDevice.value = null
        Log.w("AndroidTvCast", "Cast session start failed: $error")
        // With no castManager, only the state reset and route refresh happen.
        if (castManager != null) {
            u.d()
            castManager.b?.b(true)
        }
        C_2.g(2)
        refreshCastRoutes(navigator, castState, errorDialog, statusDialog, connectionStatus)
        onStartFailed()
        onStartCancelled()
    }

    override fun j(session: c_2, wasSuspended: Boolean) {
        isConnecting.value = true
        u.d()
        val controller = session.j
        controller?.o(routeCallback)
        u.d()
        val deviceName = session.k?.h ?: "TV"
        connectionStatus.value = "Conectado a $deviceName."
    }

    /**
     * Keeps connectionStatus as it is and only sets errorMessage. By contrast, d just clears
     * isConnecting with no message.
     */
    override fun e(session: c_2, error: Int) {
        isConnecting.value = false
        errorMessage.value = "No se ha podido recuperar la conexión ($error)."
    }

    override fun d(session: c_2, reason: Int) {
        isConnecting.value = false
    }

    override fun b(session: c_2) {}

    /**
     * The same routeCallback passed to o in f and j is taken back out of controller.i here.
     */
    override fun g(session: c_2, error: Int) {
        isConnecting.value = false
        u.d()
        val controller = session.j
        if (controller != null) {
            u.d()
            controller.i.remove(routeCallback)
        }
        connectionStatus.value = "Selecciona dónde reproducir."
    }

    override fun c(session: c_2) {
        connectionStatus.value = "Conectando..."
    }
}
