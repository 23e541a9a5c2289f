/*
 * Supplies a subscription-management button's row content as a single bold label, with no icon or
 * spacer.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object ManageSubscriptionButtonContent {
    val instance: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Gestionar suscripción",
            fontWeight = FontWeight.Bold
        )
    }
}
