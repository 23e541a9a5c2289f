/*
 * Base for controllers that decide, from a shared tracker's state, whether a constraint currently
 * blocks a work spec. Subclasses choose which specs they apply to and which tracker values block;
 * isConstrained combines both against a fresh reading. track turns tracker updates into a flow:
 * under the tracker's lock, the first subscriber reads the initial state and starts tracking, and
 * the last one to leave stops it.
 */
package work.constraints.controllers

import app.core.Constraints
import app.core.Logger
import app.share.WorkSpec
import app.tracker.ConstraintsTracker
import app.tracker.TrackerTags
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

abstract class ConstraintController(val tracker: ConstraintsTracker<*>) : ConstraintChecker {

    override fun isConstrained(workSpec: WorkSpec): Boolean {

        // isSatisfiedBy returning true means the value blocks the work, so a spec without the
        // constraint is never blocked.
        return hasConstraint(workSpec) && isSatisfiedBy(tracker.readState())

    }

    abstract val limit: Int

    abstract fun isSatisfiedBy(value: Any?): Boolean

    override fun track(constraints: Constraints): Flow<ConstraintState> = channelFlow {

        val listener = TrackerListener(this@ConstraintController, this)
        // The state type is not known here, so the tracker is viewed as holding any value
        @Suppress("UNCHECKED_CAST")
        val stateTracker = tracker as ConstraintsTracker<Any?>
        synchronized(tracker.lock) {
            // Only a newly added listener triggers the start-up and the emission below.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    // Only the first subscriber takes a fresh reading; later subscribers reuse the
                    // cached state.
                    stateTracker.state = stateTracker.readState()
                    Logger.get().debug(TrackerTags.TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.state}")
                    tracker.startTracking()
                }
                // Each new subscriber gets the current state at once, without waiting for the next
                // change.
                listener.onStateChanged(tracker.state)
            }
        }

        awaitClose {
            synchronized(tracker.lock) {
                // Tracking stops only when removing this listener leaves none registered.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }

}
