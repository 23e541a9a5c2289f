/*
 * Supplies the content of a cancel button as a RowScope extension, drawing the fixed text
 * "Cancelar" in semibold weight.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function3

object CancelButtonLambda {
	@Composable
	operator fun RowScope.invoke() {
		Text("Cancelar", fontWeight = FontWeight.SemiBold)
	}
}
