/*
 * Builds the modal drawer sheet that hosts the subtitle settings panel: a full-height, fixed-width
 * sheet tinted with the theme background. The layout values and the five value callbacks go
 * unchanged to SubtitleSettingsDrawerContent, so this function only decides the sheet's size and
 * colors.
 */
package app.playback.subtitle

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DrawerSheetWrapper(
    contentHorizontalPadding: Float,
    contentVerticalPadding: Float,
    itemWidth: Float,
    columnCount: Int,
    panelWidthDp: Int,
    content1: (Float) -> Unit,
    content2: (Int) -> Unit,
    content3: (Int) -> Unit,
    content4: (Float) -> Unit,
    content5: (Float) -> Unit,
) {
    // Alpha 0.96 lets the content behind the drawer show faintly through it.
    val containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.96f)
    val contentColor = MaterialTheme.colorScheme.onBackground
    // requiredWidth holds the sheet at exactly 340 dp even when the parent offers a narrower or
    // wider constraint.
    val modifier =
        Modifier
            .fillMaxHeight()
            .requiredWidth(340.dp)
    // The arguments are positional and in a different order from this function's parameters, so
    // they must follow SubtitleSettingsDrawerContent's own parameter order.
    ModalDrawerSheet(
        modifier = modifier,
        drawerContainerColor = containerColor,
        drawerContentColor = contentColor,
        content = {
            SubtitleSettingsDrawerContent(
                contentHorizontalPadding,
                columnCount,
                panelWidthDp,
                contentVerticalPadding,
                itemWidth,
                content1,
                content2,
                content3,
                content4,
                content5,
            )
        },
    )
}
