/*
 * Row-scoped composable that shows a minute count as text, for example 30 gives "30 minutos".
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.MinutesLabel(minutes: Int) {
    Text("$minutes minutos")
}
