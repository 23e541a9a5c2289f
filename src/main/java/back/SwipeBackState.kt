/*
 * Keeps the drag offset of a back-swipe in a Compose float state, so any layer reading it redraws
 * as it changes.
 */
package back

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Horizontal offset of a screen being dragged back (0 while at rest); [applyTo] moves the screen's
 * layer by it. [onBack] is what the gesture leads to.
 */
class SwipeBackState(val onBack: () -> Unit) {
    val offset = mutableFloatStateOf(0f)

    fun applyTo(scope: GraphicsLayerScope) {
        scope.translationX = offset.floatValue
    }
}

@Composable
fun rememberSwipeBackState(onBack: () -> Unit): SwipeBackState = remember(onBack) { SwipeBackState(onBack) }
