/*
 * Draws a tab title, bold when selected and normal otherwise.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver means it can only be called inside a Row.
 */
@Composable
fun RowScope.TabLabel(label: String, selected: Boolean) {
    Text(
        text = label,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
