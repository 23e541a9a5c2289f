/*
 * Holds the sign-in screen's fixed composable slots as object properties, created once and reused
 * on every composition.
 */
package app.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Fixed pieces of the sign-in screen: field labels and button contents. */
object SearchScreenCallbacks {
    val emailLabel: @Composable () -> Unit = { Text("Correo electrónico") }

    val passwordLabel: @Composable () -> Unit = { Text("Contraseña") }

    val signInButtonContent: @Composable RowScope.() -> Unit = { Text("Iniciar sesión", fontWeight = FontWeight.SemiBold) }

    /**
     * Draws GoogleButtonContent's Content with that object as receiver.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = { with(GoogleButtonContent) { Content() } }
}
