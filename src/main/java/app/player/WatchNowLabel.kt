/*
 * Row-scoped live-viewing hint: an 18 dp eye icon, a 4 dp gap and 12 sp text, with both the icon
 * and the text tinted with AccentColor.
 */
package app.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun RowScope.WatchNowLabel() {
    Icon(
        imageVector = Icons.Filled.RemoveRedEye,
        contentDescription = "Ver ahora",
        modifier = Modifier.size(18.dp),
        tint = AccentColor
    )
    // The fixed-width spacer keeps the icon and the text apart, and RowScope places all three side
    // by side.
    Spacer(Modifier.width(4.dp))
    Text(
        text = "Ver en directo",
        color = AccentColor,
        fontSize = 12.sp
    )
}
