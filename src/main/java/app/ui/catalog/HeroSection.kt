/*
 * Renders the catalog hero inside one lazy-list item. It reads both State holders and passes their
 * values, the click callbacks and a full-width modifier to CatalogHero. The favorites state
 * becomes CatalogHero's knownMediaTypes.
 */
package app.ui.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.networking.RestVideoEntry

class HeroSection(
    private val items: List<CatalogItem>,
    private val onHeroClick: () -> Unit,
    private val onHeroPlayClick: () -> Unit,
    private val heroItemsState: State<List<Pair<String, String>>>,
    private val favoriteItemsState: State<List<Pair<RestVideoEntry, String>>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading value inside a composable subscribes it, so a change to either state recomposes
        // the hero.
        val heroFavoriteIds = heroItemsState.value
        val knownMediaTypes = favoriteItemsState.value
        // The hero spans the full width of the enclosing list.
        val m = with(scope) { Modifier.fillParentMaxWidth() }
        CatalogHero(
            items = items,
            heroFavoriteIds = heroFavoriteIds,
            knownMediaTypes = knownMediaTypes,
            onHeroClick = onHeroClick,
            onHeroPlayClick = onHeroPlayClick,
            modifier = m
        )
    }
}
