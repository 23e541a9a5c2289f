/*
 * Holds one composable content lambda whose output depends on variant. Variants 0 and 1 render
 * provider-setup captions that switch on whether M3U mode is selected. Any other value renders a
 * series info section. value must be a MutableState for 0 and 1 and a PageDetail otherwise, or the
 * cast fails.
 */
package app.setup.provider

import base.ProviderSetupActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import model2.PageDetail
import ui.series.SeriesDetailComponents

class ComposableContentLambda<S>(val value: Any?, val variant: Int) {

    val content: @Composable S.() -> Unit = {
        when (this@ComposableContentLambda.variant) {
            0 -> {
                Text(
                    if (ProviderSetupActions.isM3uSelected(this@ComposableContentLambda.value as MutableState<*>)) "Conectar lista M3U" else "Conectar"
                )
            }
            // The caption offers the other mode: Xtream credentials while M3U is selected, an M3U
            // link otherwise.
            1 -> {
                Text(
                    if (ProviderSetupActions.isM3uSelected(this@ComposableContentLambda.value as MutableState<*>)) "Tengo usuario y contraseña (Xtream)" else "Solo tengo un enlace M3U"
                )
            }
            else -> {
                SeriesDetailComponents.InfoSection(
                    (this@ComposableContentLambda.value as PageDetail).info
                )
            }
        }
    }

}
