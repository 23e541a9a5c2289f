/*
 * Applies a uniform scale s to a graphics layer that arrives as an untyped argument, setting
 * scaleX and scaleY for every kind.
 */
package movies

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleGraphicsLayer(val s: Float, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Any argument that is not a GraphicsLayerScope throws ClassCastException.
        val layer = obj as GraphicsLayerScope
        when (kind) {
            0 -> {
                layer.scaleX = s
                layer.scaleY = s
                return Unit
            }

            else -> {
                layer.scaleX = s
                layer.scaleY = s
                return Unit
            }
        }
    }
}
