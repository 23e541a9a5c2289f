/*
 * Draws the top bar menu: an icon button toggles a dropdown whose items get the edit and delete
 * callbacks plus the menu and delete-dialog flags. Nothing is drawn when showActions is false.
 */
package ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

/** Top bar actions of the IPTV sources screen: a menu button with its dropdown. */
class TopBarActionsContent(
    @JvmField val showActions: Boolean,
    @JvmField val menuExpanded: MutableState<Boolean>,
    @JvmField val onEdit: () -> Unit,
    @JvmField val onDelete: () -> Unit,
    @JvmField val showDeleteDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (showActions) {
            Box(contentAlignment = Alignment.TopStart) {
                // Flipping the shared flag opens a closed menu and closes an open one.
                IconButton(
                    onClick = { menuExpanded.value = !menuExpanded.value },
                    content = ButtonStringsComposableSingletons.getLambda2(),
                )
                // The Box hosts the menu beside its button. Tapping outside resets menuExpanded,
                // and the background is a fixed dark color rather than a theme color.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    modifier = Modifier.background(Color(0xFF1A2434)),
                    content = { IptvSourcesMenuItems(onEdit, onDelete, menuExpanded, showDeleteDialog) },
                )
            }
        }
    }
}
