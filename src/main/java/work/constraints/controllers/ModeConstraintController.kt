/*
 * Covers five constraint kinds with one controller, chosen by a type code: charging, battery not
 * low, connected, unmetered and storage not low. hasConstraint reads the matching requirement from
 * the work spec. isSatisfiedBy treats a false Boolean or an unusable network state as blocking.
 */
package work.constraints.controllers

import android.os.Build
import app.share.WorkSpec
import app.tracker.BatteryNotLowTracker
import app.tracker.ConstraintsTracker
import work.constraints.NetworkState

class ModeConstraintController : ConstraintController {

    val type: Int

    override val limit: Int

    /**
     * Example: type 3 (unmetered) gets limit 7, type 4 gets 9, and type 0 gets 6.
     */
    constructor(tracker: ConstraintsTracker<*>, type: Int) : super(tracker) {
        this.type = type
        limit = when (type) {
            CONNECTED, UNMETERED -> 7
            STORAGE_NOT_LOW -> 9
            else -> 6
        }
    }

    /**
     * A battery tracker always yields the battery-not-low kind with limit 5.
     */
    constructor(tracker: BatteryNotLowTracker) : super(tracker) {
        type = BATTERY_NOT_LOW
        limit = 5
    }

    companion object {

        private const val CHARGING = 0

        private const val BATTERY_NOT_LOW = 1

        private const val CONNECTED = 2

        private const val UNMETERED = 3

        private const val STORAGE_NOT_LOW = 4

    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean = when (type) {
        CHARGING -> workSpec.constraints.requiresCharging
        BATTERY_NOT_LOW -> workSpec.constraints.requiresBatteryNotLow
        // Only a required network type of exactly 2 applies here.
        CONNECTED -> workSpec.constraints.requiredNetworkType == 2
        UNMETERED -> {
            val networkType = workSpec.constraints.requiredNetworkType
            // From API 30 on, network type 6 counts as well
            networkType == 3 || Build.VERSION.SDK_INT >= 30 && networkType == 6
        }
        else -> workSpec.constraints.requiresStorageNotLow
    }

    /**
     * The value's type must match the kind: a Boolean for the Boolean kinds and a NetworkState for
     * the network kinds. Otherwise the cast throws.
     */
    override fun isSatisfiedBy(value: Any?): Boolean = when (type) {
        CHARGING, BATTERY_NOT_LOW -> !(value as Boolean)
        CONNECTED -> {
            val state = (value as NetworkState)
            // A connected but unvalidated network still blocks the work.
            !state.isConnected || !state.isValidated
        }
        UNMETERED -> {
            val state = (value as NetworkState)
            // A metered connection blocks work that needs an unmetered one.
            !state.isConnected || state.isMetered
        }
        else -> !(value as Boolean)
    }

}
