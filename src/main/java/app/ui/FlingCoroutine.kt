package app.ui

import app.coroutine.CoroutineScope

/**
 * suspends while fling runs its spring back
 */
suspend fun CoroutineScope.FlingCoroutine(swipeState: SwipeDismissState, velocity: Float) {
    swipeState.fling(velocity)
}
