package movies

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Expects a GraphicsLayerScope; every kind applies the same uniform scale s to both axes.
 */
class ScaleGraphicsLayer(val s: Float, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val p0 = obj as GraphicsLayerScope
        when (kind) {
            0 -> {
                p0.scaleX = s
                p0.scaleY = s
                return Unit
            }

            else -> {
                p0.scaleX = s
                p0.scaleY = s
                return Unit
            }
        }
    }
}
