/*
 * Shows sync status as a column of three items, 12 dp apart: the current message, a full-width
 * progress bar and a right-aligned percentage. It holds no state, so the caller must recompose it
 * with new values as the sync advances.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SyncProgressContent(syncMessage: String, syncProgress: Float) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = syncMessage,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // Progress is given as a lambda, so the bar reads the current value when it draws; 0f is
        // empty and 1f is full.
        LinearProgressIndicator(
            progress = { syncProgress },
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF00C8A0),
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
        // The percentage is truncated, not rounded: 0.456 gives 45.6, shown as 45%. The value is
        // not clamped here, so 1.2 would show 120%.
        Text(
            text = "${(syncProgress * 100).toInt()}%",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.align(Alignment.End)
        )
    }
}
