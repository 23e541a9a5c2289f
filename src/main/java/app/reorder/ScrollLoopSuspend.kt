package app.reorder

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the scroll of the given loop.
internal fun scrollLoopJob(scrollLoop: ScrollLoop): suspend CoroutineScope.() -> Unit = {
    scrollLoop.scroll()
}
