/*
 * Builds the body of the catalog screen's lazy list. When invoked with a LazyListScope, it appends
 * fixed-key items for the hero, continue, favorites, activity and explore sections, in that order.
 * Each section object is built from the constructor's callbacks and State holders. The continue
 * item is added only when items is non-empty.
 */
package app.ui.catalog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.networking.RestVideoEntry

/**
 * Callbacks and State holders are handed on to the section objects as they are.
 * onFavoriteItemClick serves both favorites and activity, and onRadioClick serves both the hero
 * play action and explore.
 */
class CatalogColumnContent(
    private val items: List<CatalogItem>,
    private val onHeroClick: () -> Unit,
    private val onRadioClick: () -> Unit,
    private val heroItemsState: State<List<Pair<String, String>>>,
    private val favoriteItemsState: State<List<Pair<RestVideoEntry, String>>>,
    private val onContinueClick: () -> Unit,
    private val onContinueItemClick: (ResumeMovieData) -> Unit,
    private val onFavoriteItemClick: (Int) -> Unit,
    private val favoriteIdsState: State<List<String>>,
    private val onActivityClick: () -> Unit,
    private val onActivityItemClick: () -> Unit,
    private val activityLimit: Int,
    private val activityState: State<List<RestVideoEntry>>,
    private val showExplore: Boolean,
    private val onExploreClick: () -> Unit,
    private val onExploreItemClick: () -> Unit,
    private val onExploreMoreClick: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Keys must be unique within one list. Fixed string keys let each section keep its state
        // when the continue row before it appears or vanishes.
        scope.item(key = "hero", contentType = null) {
            HeroSection(
                items = items,
                onHeroClick = onHeroClick,
                onHeroPlayClick = onRadioClick,
                heroItemsState = heroItemsState,
                favoriteItemsState = favoriteItemsState
            ).invoke(this)
        }
        // An empty items list skips this row, leaving four items instead of five.
        if (!items.isEmpty()) {
            scope.item(key = "continue", contentType = null) {
                AccountComponents(onContinueClick, items, onContinueItemClick).invoke(this)
            }
        }
        scope.item(key = "favorites", contentType = null) {
            // heroItemsState also goes to the library section, so both sections read the same
            // list.
            LibrarySection(onFavoriteItemClick, favoriteIdsState, favoriteItemsState, heroItemsState).run { Content() }
        }
        scope.item(key = "activity", contentType = null) {
            ActivitySection(
                onActivityClick,
                onActivityItemClick,
                activityLimit,
                onFavoriteItemClick,
                activityState
            ).run { Content() }
        }
        scope.item(key = "explore", contentType = null) {
            ExploreSection(
                onRadioClick,
                showExplore,
                onExploreClick,
                onExploreItemClick,
                onExploreMoreClick
            ).run { Content() }
        }
    }
}
