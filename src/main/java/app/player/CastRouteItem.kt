package app.player

import cast.CastRoute

/**
 * Item de una lista de rutas de transmisión.
 */
data class CastRouteItem(
    val id: String,
    val name: String,
    val description: String?,
    val route: CastRoute
)
