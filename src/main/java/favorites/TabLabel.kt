package favorites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Contenido (RowScope.() -> Unit) de un botón del selector de pestañas de
 * favoritos: el texto va en negrita si la pestaña está seleccionada.
 */
class TabLabelContent(
    private val label: String,
    private val selected: Boolean
) {
    /**
     * rowScope is unused. It is here only so the instance fits the RowScope.() -> Unit content
     * shape.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            label,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
