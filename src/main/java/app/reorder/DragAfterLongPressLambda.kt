/*
 * Adds a long-press-then-drag gesture to a modifier, reporting drag start, movement, end and
 * cancel through the given callbacks. pressedState and dragInteractionState are created once per
 * composed call site and passed to LongPressEffect and to all three drag handlers, so each of them
 * works with the same press flag and drag interaction holder. The callbacks are captured in
 * remembered objects. A change to any of them rebuilds those objects and restarts gesture
 * detection.
 */
package app.reorder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope

fun Modifier.longPressDraggable(
    key: Any?,
    interactionSource: MutableInteractionSource,
    onDragStopped: () -> Unit,
    enabled: Boolean,
    onDragStarted: (Offset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
): Modifier = composed {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the stored DragInteraction.Start outlives any rebuild of the
    // effect or the gesture lambda below.
    val dragInteractionState = remember { mutableStateOf<DragInteraction.Start?>(null) }
    val pressedState = remember { mutableStateOf(false) }
    // Rebuilt only when the scope, the interaction source or the stop callback changes; a new
    // instance also re-keys the DisposableEffect below.
    val longPressEffect: LongPressEffect =
        remember(coroutineScope, interactionSource, onDragStopped) {
            LongPressEffect(
                interactionSource,
                pressedState,
                dragInteractionState,
                onDragStopped,
                coroutineScope
            )
        }
    // Runs the effect when the modifier enters composition and disposes it when it leaves. It is
    // also disposed and run again whenever key or the longPressEffect instance changes.
    DisposableEffect(key, longPressEffect)
    // The remember keys cover every captured value except the two state holders, which are
    // themselves remembered, so the lambda's identity changes exactly when a captured input does.
    val dragAfterLongPressLambda: suspend PointerInputScope.() -> Unit =
        remember<suspend PointerInputScope.() -> Unit>(
            enabled,
            coroutineScope,
            interactionSource,
            onDragStarted,
            onDragStopped,
            onDrag
        ) {
            {
                // Gestures are only detected while dragging is enabled.
                if (enabled) {
                    // The three handler objects are created anew each time pointerInput starts
                    // this block. onDrag is forwarded unchanged.
                    detectDragGesturesAfterLongPress(
                        onDragStart = DragStartHandler(
                            onDragStarted,
                            pressedState,
                            coroutineScope,
                            interactionSource,
                            dragInteractionState
                        ),
                        onDragEnd = DragEndHandler(
                            interactionSource,
                            dragInteractionState,
                            pressedState,
                            onDragStopped,
                            coroutineScope
                        ),
                        onDragCancel = DragCancelHandler(
                            interactionSource,
                            dragInteractionState,
                            pressedState,
                            onDragStopped,
                            coroutineScope
                        ),
                        onDrag = onDrag
                    )
                }
            }
        }
    // pointerInput cancels the running detection coroutine and starts this lambda again when key,
    // enabled or the lambda identity changes.
    pointerInput(key, enabled, dragAfterLongPressLambda)
}
