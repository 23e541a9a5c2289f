/*
 * Turns the verdict that LicenseRepository.refresh writes into [prefs] back into a CachedLicense;
 * key names must match those writes.
 */
package app.license

import android.content.Context
import android.content.SharedPreferences

/**
 * Plain (non-encrypted) SharedPreferences cache of the last license verdict,
 * used when the server can't be reached.
 */
class LicenseCache(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("license_cache", Context.MODE_PRIVATE)

    fun readCache(): CachedLicense? {
        val status = prefs.getString("status", null) ?: return null
        val tier = prefs.getString("tier", null) ?: return null
        // A missing check time makes the cache unusable, just like missing status or tier.
        val lastCheck = if (prefs.contains("last_check_ms")) prefs.getLong("last_check_ms", 0) else null
            ?: return null
        // Absent expiry stays null; absent device fields default to allowed and one device.
        return CachedLicense(
            status = status,
            tier = tier,
            expiresAtMs = if (prefs.contains("expires_at_ms")) prefs.getLong("expires_at_ms", 0) else null,
            lastCheckMs = lastCheck,
            deviceAllowed = prefs.getBoolean("device_allowed", true),
            maxDevices = prefs.getInt("max_devices", 1),
        )
    }
}
