/*
 * Emits one bottom-navigation item per view-mode tab into the caller's row, in list order. The
 * item whose mode equals selectedMode is drawn as selected. A click only forwards the tab to
 * onSelect, so the caller must change selectedMode for the highlight to move.
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ViewModeTabRowContent(
    tabs: List<ViewModeTab>,
    alertCount: Int,
    selectedMode: ContentTab,
    onSelect: (ViewModeTab) -> Unit
) {
    // The EPG alerts tab gets a count suffix only when alertCount is positive, for example text
    // "Alerts" with 3 becomes "Alerts (3)".
    tabs.forEach { vt ->
        val label = if (vt.mode == ContentTab.EPG_ALERTS && alertCount > 0) {
            "${vt.text} ($alertCount)"
        } else {
            vt.text
        }
        val isSelected = vt.mode == selectedMode

        // Unselected icons and text use white at 40% alpha, and long labels are cut to one line
        // with an ellipsis.
        NavigationBarItem(
            selected = isSelected,
            onClick = { onSelect(vt) },
            icon = { Icon(vt.icon, vt.contentDescription, Modifier.size(26.dp)) },
            label = { Text(label, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color.White,
                selectedTextColor = Color.White,
                indicatorColor = Color.White.copy(alpha = 0.12f),
                unselectedIconColor = Color.White.copy(alpha = 0.4f),
                unselectedTextColor = Color.White.copy(alpha = 0.4f)
            )
        )
    }
}
