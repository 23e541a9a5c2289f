/*
 * Row-scoped text whose weight follows needsUnderline: bold when it is true and normal otherwise.
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun RowScope.TextWithWeight(text: String, needsUnderline: Boolean) {
    Text(
        text = text,
        fontWeight = if (needsUnderline) FontWeight.Bold else FontWeight.Normal
    )
}
