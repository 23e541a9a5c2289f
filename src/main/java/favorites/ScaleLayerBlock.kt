package favorites

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies the animated scale to both axes of the layer.
 */
class ScaleLayerBlock(private val scaleState: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Reading the state inside the layer block redraws each frame without recomposition.
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
    }
}
