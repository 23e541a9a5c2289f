/*
 * Supplies the contents of a button row: the Google logo icon followed by semibold text, laid out
 * in the caller's row.
 */
package app.ui.login

import androidx.compose.foundation.layout.RowScope
import app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Suppress("UnusedReceiverParameter")
object GoogleButtonContent {
    @Composable
    fun RowScope.Content() {
        // Padding is applied after size, so the 10 dp end padding sits inside the 30 dp box and
        // leaves the logo 20 dp wide. Color.Unspecified keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.ic_google_logo),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .padding(end = 10.dp),
            tint = Color.Unspecified
        )
        Text("Continuar con Google", fontWeight = FontWeight.SemiBold)
    }
}
