/*
 * Draws a top-bar action made of an icon button and a dropdown menu of hidden-category options.
 * The button click and the menu dismissal both act on the caller-owned menuExpanded state through
 * StateToggleAction, and the menu's expanded flag is read from that same state. The dropdown
 * content receives the colour, selection, filter state and both callbacks unchanged, so the caller
 * owns all state and event handling.
 */
package ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.series.StateToggleAction

internal class HiddenCategoriesTopBarActions(
    private val color: Long,
    private val menuExpanded: MutableState<Boolean>,
    private val selectedItem: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val onEvent: CategoryAction,
    private val onAction: CategoryAction
) {

    @Composable
    fun invoke(scope: RowScope) {
        // The Box wraps both the button and the menu, so the dropdown is anchored to the button's
        // position.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps a single StateToggleAction instance across recompositions instead of
            // building a new handler each time.
            IconButton(
                onClick = remember { StateToggleAction(menuExpanded, 10) },
                content = DialogColors.menuButtonIcon
            )

            // Reading menuExpanded.value here subscribes this composable to the state, so a toggle
            // recomposes it and shows or hides the menu.
            val expanded = menuExpanded.value
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = remember { StateToggleAction(menuExpanded, 11) },
                modifier = Modifier.background(Color(0xFF1A2434)),
                content = {
                    HiddenCategoriesDropdownContent(
                        color = color,
                        selectedItem = selectedItem,
                        menuExpanded = menuExpanded,
                        filterState = filterState,
                        onEvent = onEvent,
                        onAction = onAction
                    )
                }
            )
        }
    }
}
