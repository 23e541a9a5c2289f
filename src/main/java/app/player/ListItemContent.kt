/*
 * Draws one cast route row in a lazy list, marked selected when its id matches the selected route
 * state, followed by a divider.
 */
package app.player

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.mediarouter.media.MediaRouter

internal class ListItemContent(
    private val entries: List<CastRouteItem>,
    private val context: Context,
    private val routeController: MediaRouter,
    private val selectedRouteId: MutableState<String?>,
    private val connectingRouteId: MutableState<String?>,
    private val statusMessage: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index comes from the lazy list and must lie within entries.
        val ch: CastRouteItem = entries[p2]
        val selected = ch.id == selectedRouteId.value
        // The click handler is cached per route, item scope, context and router. The shared state
        // objects are passed in without being keys.
        val onClick = remember(ch, p1, context, routeController) {
            SearchScreenCallbacks(ch, p1, routeController, selectedRouteId, connectingRouteId, statusMessage, showDialog, context)
        }
        CastRouteRow(ch, selected, onClick)
        HorizontalDivider()
    }
}
