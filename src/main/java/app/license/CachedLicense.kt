/*
 * Last license verdict as stored on disk, read by LicenseCache.
 */
package app.license

data class CachedLicense(
    val status: String,
    val tier: String,
    val expiresAtMs: Long?,
    val lastCheckMs: Long,
    val deviceAllowed: Boolean,
    val maxDevices: Int,
)
