/*
 * Routes vertical drags into the swipe state: DragCallbacks modes 0 and 1 handle end and cancel,
 * and DragEndLambda mode 3 handles each drag step.
 */
package app.ui

import callbacks.DragEndLambda
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.DragGestureHandler(swipeState: SwipeDismissState) = detectVerticalDragGestures(onDragEnd = DragCallbacks(swipeState, 0), onDragCancel = DragCallbacks(swipeState, 1), onVerticalDrag = DragEndLambda(swipeState, 3))
