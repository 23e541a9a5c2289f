/*
 * Wraps one reorderable item in a Box that writes the item's root position into remembered state
 * after each global layout. The item scope gets a supplier that reads that state, so it always
 * sees the latest position. A launched effect keyed on the reorderable keys and on focusable runs
 * a SectionProvider for this item.
 */
package app.reorder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun reorderableItem(
    state: FavoriteEffectAction,
    key: Any,
    modifier: Modifier,
    focusable: Boolean,
    selected: Boolean,
    content: @Composable (ReorderableItemScope.(isDragging: Boolean) -> Unit)
) {
    // Position of the item in the root, updated on every layout pass
    val offset: MutableState<Offset> = remember { mutableStateOf(Offset.Zero) }
    // Remembered, so the same position callback is kept across recompositions.
    val onPositioned = remember { SwitchLambda(offset, 0) as (LayoutCoordinates) -> Unit }

    Box(modifier.onGloballyPositioned(onPositioned)) {
        // The scope is rebuilt only when state or key changes; otherwise content keeps the same
        // scope instance.
        val itemScope: ReorderableItemScope = remember(state, key) {
            ReorderableItemScope(state, key, SwitchSupplier(offset, 0) as () -> Offset)
        }
        val isDragging: Boolean = selected
        content.invoke(itemScope, isDragging)
    }

    // The effect restarts, cancelling the previous run, whenever reorderableKeys or focusable
    // changes; its block is remembered per state, focusable and key.
    LaunchedEffect(
        state.reorderableKeys,
        focusable,
        remember(state, focusable, key) { SectionProvider(focusable, state, key, null) }
    )
}
