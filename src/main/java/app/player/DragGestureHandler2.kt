/*
 * Listens for drag gestures in a pointer input scope and sends each drag event to a
 * DragOffsetHandler built from the stored values. Only the per-drag callback is given, so drag
 * start, end and cancel use detectDragGestures' defaults.
 */
package app.player

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler2(
    offsetX: Float,
    offsetY: Float,
    onDrag: Float,
    onDragEnd: Float,
    onDragCancel: MutableFloatState,
    context: MutableFloatState
) {
    private val offsetX: Float = offsetX
    private val offsetY: Float = offsetY
    private val onDrag: Float = onDrag
    private val onDragEnd: Float = onDragEnd
    private val onDragCancel: MutableFloatState = onDragCancel
    private val context: MutableFloatState = context

    /**
     * This suspends for as long as the pointer input scope keeps listening, handling one gesture
     * after another.
     */
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectDragGestures(
            onDrag = DragOffsetHandler(
                offsetX, offsetY, onDrag, onDragEnd, onDragCancel, context
            )
        )
    }
}
