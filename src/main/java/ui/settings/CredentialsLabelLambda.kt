package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Content of the OutlinedButton that toggles between credential and link-only modes.
internal fun CredentialsLabelLambda(
    hasCredentials: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    Text(
        if (hasCredentials.value) "Tengo usuario y contraseña" else "No tengo credenciales (sólo un enlace m3u)",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
