/*
 * Starts vertical drag detection on a pointer input scope. Its four handler objects all share one
 * drag offset state, and the call suspends for as long as that scope stays active.
 */
package app.player

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.common.DragEndLambda
import app.playback.subtitle.VideoActionLambda
import app.scheduling.DispatchThunk

class DragGestureHandler(
    private val dragOffset: MutableFloatState,
    private val onDragStart: () -> Unit,
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // The trailing numbers select which shared callback body each handler runs.
        pointerScope.detectVerticalDragGestures(
            DragStepCallback(dragOffset, 0),
            VideoActionLambda(pointerScope, onDragStart, dragOffset, 7),
            DispatchThunk(dragOffset, 22),
            DragEndLambda(dragOffset, 5)
        )
    }
}
