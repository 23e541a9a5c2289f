package app.player

import androidx.mediarouter.media.MediaRouter

/**
 * Item de una lista de rutas de transmisión.
 */
data class CastRouteItem(
    val id: String,
    val name: String,
    val description: String?,
    val route: MediaRouter.RouteInfo
)
