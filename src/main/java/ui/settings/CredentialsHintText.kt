/*
 * Shows a one-line hint whose wording switches on a shared Boolean state, as content for a
 * RowScope slot.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The caller owns hasCredentials, and each change to it recomposes the hint.
 */
internal class CredentialsHintText(private val hasCredentials: MutableState<Boolean>) {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = if (hasCredentials.value) "Tengo usuario y contraseña" else "No tengo credenciales (sólo un enlace m3u)",
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
