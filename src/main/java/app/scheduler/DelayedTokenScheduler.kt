package app.scheduler

import app.reorder.RunnableScheduler
import app.scheduling.ScheduledToken
import app.share.TimeSource
import java.util.concurrent.TimeUnit

/**
 * Programa tareas diferidas por token y permite cancelarlas.
 */
class DelayedTokenScheduler(
    private val scheduler: RunnableScheduler,
    private val dispatcher: TimeSource,
) {

    // 90 minutos
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)

    private val lock = Any()
    private val pendingTasks = LinkedHashMap<ScheduledToken, Runnable>()

    /**
     * Cancela la tarea pendiente del token.
     */
    fun cancel(token: ScheduledToken) {
        // Only one caller can take the task out of the map under the lock, so its callback is
        // removed at most once per entry.
        val task = synchronized(lock) {
            pendingTasks.remove(token)
        }
        task?.let { scheduler.handler.removeCallbacks(it) }
    }

    /**
     * Programa una tarea para el token tras [timeoutMillis].
     */
    fun schedule(token: ScheduledToken) {
        // A second schedule for the same token replaces the stored task and removes the callback
        // of the earlier one.
        val runnable = Runnable {
            dispatcher(token)
        }

        // The task is stored before it is posted, so a cancel made right after schedule can find
        // it.
        val previous = synchronized(lock) {
            pendingTasks.put(token, runnable)
        }
        previous?.let { scheduler.handler.removeCallbacks(it) }

        scheduler.handler.postDelayed(runnable, timeoutMillis)
    }
}
