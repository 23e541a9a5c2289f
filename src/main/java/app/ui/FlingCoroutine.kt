/*
 * Forwards a release velocity to the swipe state's fling inside a coroutine.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FlingCoroutine(swipeState: SwipeDismissState, velocity: Float) {
    swipeState.fling(velocity)
}
