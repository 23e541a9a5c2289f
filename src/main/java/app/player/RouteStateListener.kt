/*
 * Media router callback that keeps cast state in step with route events. Added, removed and
 * changed routes each rerun refreshCastRoutes with the router and selector given at construction.
 * Selecting a route records its id and sets a connecting message, and unselecting clears that id.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.mediarouter.media.MediaRouter.RouteInfo
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter.Callback

class RouteStateListener(
    private val castVisible: MutableState<Boolean>,
    private val activeDevice: MutableState<String?>,
    private val statusMessage: MutableState<String?>,
    private val connectedDevice: MutableState<String?>,
    private val routeController: MediaRouteSelector,
    private val rootRouter: MediaRouter
) : Callback() {
    /**
     * The router argument is not used; rootRouter is passed instead.
     */
    override fun onRouteAdded(router: MediaRouter, route: RouteInfo) {
        refreshCastRoutes(rootRouter, routeController, castVisible, activeDevice, statusMessage)
    }

    override fun onRouteRemoved(router: MediaRouter, route: RouteInfo) {
        refreshCastRoutes(rootRouter, routeController, castVisible, activeDevice, statusMessage)
    }

    override fun onRouteChanged(router: MediaRouter, route: RouteInfo) {
        refreshCastRoutes(rootRouter, routeController, castVisible, activeDevice, statusMessage)
    }

    override fun onRouteSelected(router: MediaRouter, route: RouteInfo) {
        // Remembers route.id so that f can match the same route later.
        connectedDevice.value = route.id
        // The message shows the route's display name, while the stored value is its id.
        statusMessage.value = "Conectando con ${route.name}..."
    }

    override fun onRouteUnselected(router: MediaRouter, route: RouteInfo) {
        // Clears only when route.id matches the recorded value. Other routes leave it set.
        if (connectedDevice.value == route.id) {
            connectedDevice.value = null
        }
    }
}
