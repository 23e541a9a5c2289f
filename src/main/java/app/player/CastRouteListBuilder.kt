/*
 * Fills a lazy list with one row per cast route. Each call reads the routes state once, then
 * passes the shared selected, connecting, status and dialog states to every row's content.
 */
package app.player

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.mediarouter.media.MediaRouter
import app.keys.ColorPalette
import app.ui.catalog.IndexedItemSelector

internal class CastRouteListBuilder(
    private val routes: MutableState<List<CastRouteItem>>,
    private val context: Context,
    private val routeController: MediaRouter,
    private val selectedRouteId: MutableState<String?>,
    private val connectingRouteId: MutableState<String?>,
    private val statusMessage: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Reading the state once lets the count and the per-row lambdas share one list snapshot.
        // Mode 0 makes the key function take the item alone.
        val value = routes.value
        p1.items(value.size, IndexedItemAdapter(ColorPalette(22), value, 0), IndexedItemSelector(value, 24), ListItemContent(value, context, routeController, selectedRouteId, connectingRouteId, statusMessage, showDialog))
    }
}
