/*
 * Shows a busy state: a small spinner and then the checking message, in one vertically centered
 * row.
 */
package ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object UpdateCheckingContent {
    val instance: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No progress value is passed, so the spinner is indeterminate and keeps turning until
            // this content leaves composition.
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(12.dp))
            // The message goes through UpdateDialogBody rather than a bare Text.
            UpdateDialogBody("Comprobando si hay una versión nueva…")
        }
    }
}
