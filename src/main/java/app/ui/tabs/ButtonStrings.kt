/*
 * Holds composable slot lambdas that are each built once, when the object is first used, so the
 * tab shell's dialogs and buttons can pass the same instance on every recomposition.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The tab shell's fixed composable slots, created once: the "No disponible" dialog's title and
 * text, its "Entendido" button label, and the welcome dialog's "Empezar" label.
 */
object ButtonStrings {
    /**
     * The two dialog slots call shared singleton lambdas with the current composer, so their
     * content is defined in one place.
     */
    val dialogTitle: @Composable () -> Unit = { NoContentLambda.INSTANCE.invoke(currentComposer, 0) }
    val dialogText: @Composable () -> Unit = { SectionHintLambda.INSTANCE.invoke(currentComposer, 0) }
    val actionButtonContent: @Composable RowScope.() -> Unit = { DismissButtonContent() }
    val content: @Composable RowScope.() -> Unit = { StartButtonContent() }
}
