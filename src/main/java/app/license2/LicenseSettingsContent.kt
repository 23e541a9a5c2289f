/*
 * Holds the licence screens' fixed composable slots as object fields, so each lambda is created
 * once and passed as is wherever it is used. @JvmField exposes each one as a plain static field.
 * The RowScope-receiver lambdas fit a Material button's content slot, and the others fit slots
 * without a receiver.
 */
package app.license2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed pieces of the licence settings screen (its top bar's title and back icon, its buttons). */
object LicenseSettingsContent {
    /**
     * Title slot of LicenseSettingsScreen's top bar.
     */
    @JvmField
    val titleLambda: @Composable () -> Unit = { Text("Mi licencia") }

    /**
     * contentDescription gives screen readers a label for the back arrow.
     */
    @JvmField
    val backIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
    }

    @JvmField
    val dialogButtonContent: @Composable RowScope.() -> Unit = { Text("Canjear código") }

    /**
     * Delete icon, with an accessibility label, for removing a linked device.
     */
    @JvmField
    val removeDeviceIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Delete, contentDescription = "Quitar dispositivo")
    }
}

/** Labels of the licence block screen's buttons. */
object RouteRowUpdater {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Canjear código") }

    /**
     * Label of the check button, whose click CastStatusEffect supplies.
     */
    @JvmField
    val outlinedButtonContent: @Composable RowScope.() -> Unit = { Text("Comprobar estado") }

    @JvmField
    val textButtonContent: @Composable RowScope.() -> Unit = { Text("Cerrar") }
}

/** Placeholder of the code field and label of the redeem dialog's dismiss button. */
object RedeemCodeLabel {
    /**
     * Has no RowScope receiver, matching a text field's placeholder slot.
     */
    @JvmField
    val placeholder: @Composable () -> Unit = { Text("LVC-XXXX-XXXX-XXXX") }

    /**
     * Typed with a RowScope receiver so it can serve directly as a button's content.
     */
    @JvmField
    val lambda: @Composable RowScope.() -> Unit = { Text("Cancelar") }
}
