/*
 * Acts as a callback with two roles, chosen by mode, that both read or write the same
 * SwipeDismissState; SwipeDismissState.fling uses mode 1 as its per-frame animation block.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

// mode 0 moves and shrinks the layer with the drag offset, otherwise it follows the settle animation
class GenresScreenEffect(val swipeState: SwipeDismissState, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (mode) {
    0 -> {
        val graphicsLayerScope = p1 as GraphicsLayerScope
        val swipeState = this.swipeState
        // Shrinks by up to 8%: progress 0.5 gives scale 0.96, and full progress gives 0.92.
        val f = 1.0f - (0.08f * swipeState.progress())
        graphicsLayerScope.translationY = swipeState.offset.floatValue
        graphicsLayerScope.scaleX = f
        graphicsLayerScope.scaleY = f
        Unit
    }

    else -> {
        val animatable = p1 as Animatable<*, *>
        val swipeState = this.swipeState
        // Each animation frame copies the value into offset and reports the new progress, so
        // listeners follow the spring back.
        swipeState.offset.floatValue = (animatable.value as Number).toFloat()
        swipeState.onOffsetChanged.invoke(swipeState.progress())
        Unit
    }
}
}
