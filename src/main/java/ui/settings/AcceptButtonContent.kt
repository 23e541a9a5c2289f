package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/** Label of the confirmation button on the settings screen. */
internal object AcceptButtonContent : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The label is fixed text and does not depend on the row scope or change flags.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        Text(text = "Entendido", fontWeight = FontWeight.SemiBold)
    }
}
