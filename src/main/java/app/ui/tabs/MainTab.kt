/*
 * Defines the bottom bar's sections, pairing each with its label and a filled and outlined icon.
 * The filled icon marks the selected item.
 */
package app.ui.tabs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

/** The main sections of the bottom bar, in bar order; the name is saved under `start_tab`. */
enum class MainTab(
    @JvmField val label: String,
    @JvmField val selectedIcon: ImageVector,
    @JvmField val unselectedIcon: ImageVector
) {
    /**
     * Declaration order is the bar order. The constant's name, not the label, is what gets saved,
     * so renaming a constant changes the stored value.
     */
    HOME("Inicio", Icons.Filled.Home, Icons.Outlined.Home),
    TV("TV", Icons.Filled.LiveTv, Icons.Outlined.LiveTv),
    MOVIES("Películas", Icons.Filled.Movie, Icons.Outlined.Movie),
    SERIES("Series", Icons.Filled.VideoLibrary, Icons.Outlined.VideoLibrary)
}
