/*
 * Models the licence outcomes as a sealed hierarchy, so a when over them can be exhaustive.
 * isAllowed folds every state into a single playback decision, and GraceOffline passes on its
 * wrapped state's answer. For example, a GraceOffline around a TrialState allows playback, while
 * one around Expired does not.
 */
package app.license

/**
 * The resolved licence state that [LicenseRepository.computeState] derives from the session, the
 * cache and the clock.
 */
sealed class LicenseInfo {
    /** Whether playback is open in this state: a paid or trial licence, also inside offline grace. */
    fun isAllowed(): Boolean = when (this) {
        is Active, is TrialState -> true
        is GraceOffline -> underlying.isAllowed()
        else -> false
    }
}

/** Trial licence with its expiry and the days left. */
data class TrialState(val expiresAtMs: Long, val daysLeft: Int) : LicenseInfo()

/** The server refused to seat this device; [deviceCount] is the account's device limit. */
data class DeviceLimitReached(val deviceCount: Int) : LicenseInfo()

/**
 * Expired and Revoked, like the remaining objects and DeviceLimitReached, get false from
 * isAllowed's else branch.
 */
data object Expired : LicenseInfo()

data object Revoked : LicenseInfo()

/** Signed in, but no verdict has been cached yet. */
data object NoCache : LicenseInfo()

/** No signed-in session. */
data object CacheCleared : LicenseInfo()
