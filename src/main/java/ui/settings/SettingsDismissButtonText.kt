/*
 * Shows the same words as DismissButtonText, but sets no color, so Text uses its default color.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object SettingsDismissButtonText {
    val instance: @Composable RowScope.() -> Unit = {
        Text("Entendido", fontWeight = FontWeight.SemiBold)
    }
}
