/*
 * Emits one NavigationBarItem per MainTab entry in the caller's row, each with a fixed accent
 * color for its selected icon, its label and a 20 percent alpha indicator. Clicks go to a
 * remembered ToggleSectionAction that receives the shared pressed and focus states, onSelect, the
 * tab and its disabled flag.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.NavigationBarContent(
    selectedTab: MainTab,
    tvMode: Boolean,
    onSelect: (MainTab) -> Unit,
    pressedState: MutableState<Boolean>,
    focusState: MutableState<Boolean>,
) {
    MainTab.entries.forEach { tab ->
        // In TV mode every tab except TV is shown as disabled
        val disabled = tvMode && tab != MainTab.TV
        val selected = MaterialTheme.colorScheme.primary
        // The when has no else branch, so every MainTab entry must have a color here or the code
        // will not compile.
        val navSelected = when (tab) {
            MainTab.TV -> Color.White
            MainTab.MOVIES -> Color(0xFF00C8A0)
            MainTab.SERIES -> Color(0xFFFF6B6B)
            MainTab.HOME -> Color(0xFFFFC857)
        }
        // For example, with tvMode on and selectedTab MOVIES, the MOVIES tab is disabled, so no
        // item shows as selected.
        val isSel = selectedTab == tab && !disabled
        // The action is rebuilt only when disabled, onSelect or tab changes; it keeps the pressed
        // and focus states that were passed when it was built.
        val onClick = remember(disabled, onSelect, tab) { ToggleSectionAction(pressedState, focusState, onSelect, tab, disabled) }
        NavigationBarItem(
            selected = isSel,
            onClick = { onClick() },
            icon = { NavTabIcon(selectedTab, tab).invoke(currentComposer, 0) },
            label = { TabsContentSlot(tab, 0).invoke(currentComposer, 0) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = navSelected,
                selectedTextColor = navSelected,
                indicatorColor = navSelected.copy(alpha = 0.2f),
                unselectedIconColor = if (disabled) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f) else MaterialTheme.colorScheme.onSurfaceVariant,
                unselectedTextColor = if (disabled) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f) else MaterialTheme.colorScheme.onSurfaceVariant,
            ),
        )
    }
}
