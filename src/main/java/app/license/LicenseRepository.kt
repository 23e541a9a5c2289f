package app.license

import app.auth.SessionStore
import app.remote.ActivationResponse
import app.remote.ApiResponse
import app.remote.EntitlementSuccess
import app.remote.LicenseClient
import app.remote.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the resolved [LicenseInfo] and the account's device list. Only [refresh]
 * (also run by [activate] and [verify]) updates them.
 */
class LicenseRepository(
    private val service: LicenseClient,
    internal val cache: LicenseCache,
    private val sessionStore: SessionStore,
    private val deviceInfo: LicenseDeviceInfo,
) {

    internal val clock: () -> Long = System::currentTimeMillis
    internal var lastCheckMs = 0L

    /**
     * Must stay below clock: computeState reads clock during construction, and an uninitialised
     * clock would be null here.
     */
    internal val stateFlow = MutableStateFlow(computeState())

    /** Read-only view of the current license state. */
    val state: StateFlow<LicenseInfo> = stateFlow.asStateFlow()

    internal val devicesFlow = MutableStateFlow<List<LicenseDevice>>(emptyList())

    /**
     * The devices registered against this account's license. Empty until the
     * first successful [refresh]; other outcomes leave it untouched.
     */
    val devices: StateFlow<List<LicenseDevice>> = devicesFlow.asStateFlow()

    // Serialises [refresh] calls.
    private val mutex = Mutex()

    /**
     * Redeem an activation code for this device. When the server reports
     * success, [refresh] runs so the cached verdict reflects the grant.
     * Returns the server's [ActivationResponse].
     */
    suspend fun activate(code: String): ActivationResponse {
        val outcome = service.redeemCode(code)
        if (outcome is Success) {
            // The refresh result is not reported; even a NeedsLogin answer here still returns the
            // Success outcome.
            refresh()
        }
        return outcome
    }

    /**
     * Fetch the entitlement for this device, cache it on success and re-derive
     * the license state.
     *
     * Returns `false` only when the server answered with
     * [ApiResponse.NeedsLogin]; `true` otherwise, including when there
     * is no signed-in session.
     */
    suspend fun refresh(): Boolean = mutex.withLock {
        var resolved = false
        lastCheckMs = clock()
        // No signed-in session: nothing to fetch.
        if (sessionStore.loadSession() == null) {
            // The stored cache is left in place; computeState also yields CacheCleared while
            // signed out.
            stateFlow.value = CacheCleared
            return@withLock true
        }
        when (val outcome = service.fetchEntitlement(
            deviceInfo.deviceId, deviceInfo.deviceName, "mobile",
        )) {
            is EntitlementSuccess -> {
                val ent = outcome.entitlement
                val now = clock()
                // A missing or non-numeric expiry becomes null, meaning no expiry.
                val expires = ent.expiresAt?.toLongOrNull()
                cache.prefs.edit()
                    .putString("status", ent.status)
                    .putString("tier", ent.tier)
                    .apply {
                        // Removing the key matters: readCache treats its absence as no expiry, so
                        // an older expiry would otherwise survive.
                        if (expires != null) putLong("expires_at_ms", expires)
                        else remove("expires_at_ms")
                    }
                    .putLong("last_check_ms", now)
                    .putBoolean("device_allowed", ent.deviceAllowed)
                    .putInt("max_devices", ent.maxDevices)
                    .apply()
                // The device list comes with the same response.
                devicesFlow.value = ent.devices.map { dto ->
                    LicenseDevice(
                        deviceId = dto.deviceId,
                        deviceName = dto.deviceName,
                        platform = dto.platform,
                        lastSeenMs = dto.lastSeen?.toLongOrNull(),
                        isThisDevice = dto.deviceId == deviceInfo.deviceId,
                    )
                }
                resolved = true
            }
            is ApiResponse.Denied -> {
                // The cache is left as it is; the state is re-derived below.
                resolved = true
            }
            is ApiResponse.NeedsLogin -> {
                // Cache and device list stay as they were; the state is still re-derived from the
                // old cache.
                resolved = false
            }
        }
        // Runs for every server answer, so a Denied or NeedsLogin result can still move to grace
        // or Expired as the cached check ages.
        stateFlow.value = computeState()
        resolved
    }

    /**
     * Ask the server to remove the given device, then [refresh] if it
     * accepted. Returns whether the server accepted the removal.
     */
    suspend fun verify(deviceId: String): Boolean {
        val ok = service.removeDevice(deviceId)
        // The refresh result is ignored; the return value reflects only the removal.
        if (ok) refresh()
        return ok
    }

    /**
     * Derive [LicenseInfo] from the session, the cache and the current time.
     *
     * A negative gap since the last check (clock set backwards) counts as Expired.
     */
    internal fun computeState(): LicenseInfo {
        if (sessionStore.loadSession() == null) {
            return CacheCleared
        }
        val c = cache.readCache() ?: return NoCache
        val now = clock()
        val gap = now - c.lastCheckMs
        if (gap < 0) return Expired
        if (c.status == "revoked") return Revoked
        // An explicitly expired cached license is expired regardless of the grace window.
        if (c.status == "expired") return Expired
        // Expiry is inclusive: at exactly expiresAtMs the license is Expired.
        c.expiresAtMs?.let { if (now >= it) return Expired }
        // The server refused to seat this device.
        if (!c.deviceAllowed) return DeviceLimitReached(c.maxDevices)

        // An unknown tier code falls back to Monthly. For daysLeft below, 1 ms left rounds up to 1
        // day and 86,400,001 ms to 2.
        val tier = Plan.all.firstOrNull { it.tierCode == c.tier } ?: Plan.Monthly
        // Days left, rounded up and never negative.
        val daysLeft = c.expiresAtMs?.let { ((it - now) + 86_399_999L) / 86_400_000L }?.toInt()
            ?.coerceAtLeast(0)
        // Only a trial with an expiry becomes a timer; everything else is [Active].
        val active = if (tier == Plan.Trial && c.expiresAtMs != null) {
            // daysLeft is non-null whenever expiresAtMs is, so the 0 fallback is not reached here.
            TrialState(c.expiresAtMs, daysLeft ?: 0)
        } else {
            Active(tier, c.expiresAtMs, daysLeft)
        }

        return when {
            // Both limits are inclusive. Example: a last check 5 days ago gives GraceOffline
            // wrapping the same state.
            gap <= 259_200_000L -> active // within 3 days of the last check
            gap <= 604_800_000L -> GraceOffline(active) // within 7 days
            else -> Expired
        }
    }
}
