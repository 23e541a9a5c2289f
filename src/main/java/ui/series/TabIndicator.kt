package ui.series

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Indicator of the seasons tab row, placed under the tab at [tabIndex]. */
class TabIndicator(val tabIndex: Int) {
    @Composable
    fun Content(tabPositions: List<TabPosition>) {
        // tabIndex must be a valid index into tabPositions, or the lookup throws
        // IndexOutOfBoundsException.
        TabRowDefaults.run {
            SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                color = AccentColor
            )
        }
    }
}
