/*
 * Controls work that needs a network that is not roaming. It applies only to specs whose required
 * network type is 4. It blocks them while the tracked network is disconnected or roaming.
 */
package work.constraints.controllers

import app.core.Logger
import app.share.WorkSpec
import app.tracker.ConstraintsTracker
import work.constraints.NetworkState

class NetworkNotRoamingController(tracker: ConstraintsTracker<*>) : ConstraintController(tracker) {
    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    override val limit: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        // 4: a not-roaming network is required
        return workSpec.constraints.requiredNetworkType == 4
    }

    override fun isSatisfiedBy(value: Any?): Boolean {
        // The tracker must hold a NetworkState, otherwise the cast throws.
        val state = value as NetworkState
        return !state.isConnected || !state.isNotRoaming
    }
}
