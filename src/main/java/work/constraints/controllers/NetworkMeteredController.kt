/*
 * Controls work that needs a metered network. It applies only to specs whose required network type
 * is 5. It blocks them while the tracked network is disconnected or unmetered.
 */
package work.constraints.controllers

import app.core.Logger
import app.share.WorkSpec
import app.tracker.ConstraintsTracker
import work.constraints.NetworkState

class NetworkMeteredController(tracker: ConstraintsTracker<*>) : ConstraintController(tracker) {
    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override val limit: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        // 5: a metered network is required
        return workSpec.constraints.requiredNetworkType == 5
    }

    override fun isSatisfiedBy(value: Any?): Boolean {
        // The tracker must hold a NetworkState, otherwise the cast throws.
        val state = value as NetworkState
        return !state.isConnected || !state.isMetered
    }
}
