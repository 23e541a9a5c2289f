/*
 * Fills a lazy list with one item per entry in items, with a layout chosen by mode: 0, 1, or any
 * other value. Each branch passes LazyListScope.items the item count, an optional key provider and
 * a content-type provider. Each index is then drawn with CatalogRowItemContent, using a
 * branch-specific variant and the shared click callback.
 */
package app.ui.catalog

import androidx.compose.foundation.lazy.LazyListScope
import app.http.plugins.ConfigBlock
import app.networking.RestVideoEntry
import app.playback.subtitle.ChannelPageContent
import app.player.ListItemGetter

class LazyRowContent(
    private val mode: Int,
    private val onItemClick: (RestVideoEntry) -> Unit,
    private val items: List<RestVideoEntry>
) : (LazyListScope) -> Unit {

    // The mode selects which row this content builds.
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // Only mode 0 supplies item keys, built by ChannelPageContent over a ConfigBlock. The
            // other branches pass a null key, so their items are keyed by position.
            0 -> {
                val keyConfig = ConfigBlock(14)
                val itemKey = ChannelPageContent(keyConfig, items, 6)
                val itemContentType = IndexedItemSelector(items, 0)
                scope.items(items.size, itemKey, itemContentType) { index ->
                    CatalogRowItemContent(0, onItemClick, items).invoke(this, index)
                }
            }
            1 -> {
                val itemContentType = IndexedItemSelector(items, 20)
                scope.items(items.size, null, itemContentType) { index ->
                    CatalogRowItemContent(4, onItemClick, items).invoke(this, index)
                }
            }
            else -> {
                // Here ListItemGetter, rather than IndexedItemSelector, supplies the content type.
                val itemGetter = ListItemGetter(items, 4)
                scope.items(items.size, null, itemGetter) { index ->
                    CatalogRowItemContent(5, onItemClick, items).invoke(this, index)
                }
            }
        }
    }
}
