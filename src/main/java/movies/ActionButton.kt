/*
 * Renders the inside of a row-based button: an optional play icon with a gap, then a single-line
 * label that shrinks its font until it fits. Each layout pass checks for overflow in the text's
 * layout callback and cuts the size by ten percent. Drawing is held back until a pass fits, so the
 * oversized passes never appear on screen.
 */
package movies

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ActionButton(
    private val hidePlayIcon: Boolean,
    private val label: String
) {
    /**
     * The content is a RowScope extension operator, so it can only be invoked from inside a Row's
     * content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        if (!hidePlayIcon) {
            Icon(
                Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF00201A)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Auto-sized single-line label. Both states are keyed on the label so
        // a new label restarts the size search from 16.sp.
        val textSize = remember(label) { mutableStateOf(16.sp) }
        val readyToDraw = remember(label) { mutableStateOf(false) }
        // The dark tint matches the icon's tint. When the icon is hidden, the label uses
        // secondaryLabelColor instead.
        val textColor = if (hidePlayIcon) secondaryLabelColor else Color(0xFF00201A)
        // Draw the text only once its final size has been settled.
        val drawWhenReady = remember<ContentDrawScope.() -> Unit>(readyToDraw) {
            { if (readyToDraw.value) drawContent() }
        }
        val contentModifier = Modifier.drawWithContent(drawWhenReady)
        val onTextLayout = remember<(TextLayoutResult) -> Unit>(textSize, readyToDraw) {
            { result ->
                if (result.didOverflowWidth) {
                    // Each overflowing pass scales the size by 0.9, for example 16.sp, then
                    // 14.4.sp, then 12.96.sp. Writing the state recomposes the Text and lays it
                    // out again at the smaller size.
                    textSize.value = textSize.value * 0.9f
                } else {
                    // Once a layout fits, drawing is switched on. The flag stays true until the
                    // label changes, because both states are remembered against label.
                    readyToDraw.value = true
                }
            }
        }
        Text(
            text = label,
            color = textColor,
            fontSize = textSize.value,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Clip,
            onTextLayout = onTextLayout,
            modifier = contentModifier
        )
    }
}
