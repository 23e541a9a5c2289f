package app.player

import androidx.compose.runtime.MutableState
import p0.A_2
import p0.C_2
import p0.v_2
import p0.w

class RouteStateListener(
    private val castVisible: MutableState<Boolean>,
    private val activeDevice: MutableState<String?>,
    private val statusMessage: MutableState<String?>,
    private val connectedDevice: MutableState<String?>,
    private val routeController: v_2,
    private val rootRouter: C_2
) : w() {
    /**
     * a, b and c all recompute the same way from rootRouter, ignoring their router argument.
     */
    override fun a(router: C_2, route: A_2?) {
        refreshCastRoutes(rootRouter, routeController, castVisible, activeDevice, statusMessage)
    }

    override fun b(router: C_2, route: A_2?) {
        refreshCastRoutes(rootRouter, routeController, castVisible, activeDevice, statusMessage)
    }

    override fun c(router: C_2, route: A_2?) {
        refreshCastRoutes(rootRouter, routeController, castVisible, activeDevice, statusMessage)
    }

    override fun d(router: C_2, route: A_2) {
        // Remembers route.c so that f can match the same route later.
        connectedDevice.value = route.c
        statusMessage.value = "Conectando con ${route.d}..."
    }

    override fun f(router: C_2, route: A_2) {
        // Clears only when route.c matches the recorded value. Other routes leave it set.
        if (connectedDevice.value == route.c) {
            connectedDevice.value = null
        }
    }
}
