package app.player

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the live player's view-mode row. */
data class ViewModeTab(
    val mode: ContentTab,
    val text: String,
    val icon: ImageVector,
    val contentDescription: String?,
)
