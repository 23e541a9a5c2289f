/*
 * Builds the content lambda for a padded screen: a tab row of ChannelType titles above a
 * reorderable category list for the selected tab. Tab clicks go to a CategoryChipsContent built
 * from the shared hidden, tab and expanded states. The list callbacks are ItemToggleCallback and
 * ItemBindingCallback bound to viewModel with per-tab codes. The selected tab and the expanded
 * flag are read each time the lambda composes, so changing either state recomposes the screen.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.CategoriesResult
import app.account.HomeViewModel
import app.player.CategoryChipsContent

internal fun HiddenCategoriesContent2(
    excludeTv: Boolean,
    selectedTab: MutableIntState,
    hiddenState: MutableState<Set<Pair<String, Int>>>,
    expandedState: MutableState<Boolean>,
    viewModel: HomeViewModel,
    tabOneState: State<CategoriesResult>,
    tabTwoState: State<CategoriesResult>,
    tabThreeState: State<CategoriesResult>
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    val tabs = ChannelType.entries.map { it.title }
    val currentTab = selectedTab.intValue
    val expanded = expandedState.value
    val excludedTabOne = if (excludeTv) {
        // With excludeTv set, the index of every entry other than ChannelType.TV goes into the
        // excluded set passed to TabSelector.
        ChannelType.entries
            .mapIndexedNotNull { index, channelType -> index.takeIf { channelType != ChannelType.TV } }
            .toSet()
    } else {
        // Without excludeTv, no tab index is excluded.
        emptySet<Int>()
    }
    val onCategoryToggle = remember(excludeTv) {
        // Keyed only on excludeTv, so one callback instance survives recompositions until that
        // flag changes.
        CategoryChipsContent(excludeTv, hiddenState, selectedTab, expandedState)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabSelector(
            tabs = tabs,
            currentTab = currentTab,
            onTabSelected = onCategoryToggle,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            excludedTabIndices = excludedTabOne
        )

        // weight(1f) gives the Box all the height left in the Column after the tab row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Tabs 0 to 2 each show their own CategoriesResult, and any other index shows
            // PlaceholderContent.
            when (currentTab) {
                0 -> {
                    // Only the active branch reads its state, so updates to the other two results
                    // do not recompose this screen.
                    val tabState = tabOneState.value
                    // Each tab n passes toggle codes 2n and 2n+1 and reorder index n, all
                    // remembered per viewModel; every tab uses the same expanded flag for
                    // reordering.
                    ReorderableCategoriesList(
                        state = tabState,
                        onToggleHidden = remember(viewModel) { ItemToggleCallback(viewModel, 0) },
                        reorderingEnabled = expanded,
                        onItemsReordered = remember(viewModel) { ItemBindingCallback(viewModel, 0) },
                        onToggleExpanded = remember(viewModel) { ItemToggleCallback(viewModel, 1) }
                    )
                }
                1 -> {
                    val tabState = tabTwoState.value
                    ReorderableCategoriesList(
                        state = tabState,
                        onToggleHidden = remember(viewModel) { ItemToggleCallback(viewModel, 2) },
                        reorderingEnabled = expanded,
                        onItemsReordered = remember(viewModel) { ItemBindingCallback(viewModel, 1) },
                        onToggleExpanded = remember(viewModel) { ItemToggleCallback(viewModel, 3) }
                    )
                }
                2 -> {
                    val tabState = tabThreeState.value
                    ReorderableCategoriesList(
                        state = tabState,
                        onToggleHidden = remember(viewModel) { ItemToggleCallback(viewModel, 4) },
                        reorderingEnabled = expanded,
                        onItemsReordered = remember(viewModel) { ItemBindingCallback(viewModel, 2) },
                        onToggleExpanded = remember(viewModel) { ItemToggleCallback(viewModel, 5) }
                    )
                }
                else -> PlaceholderContent()
            }
        }
    }
}
