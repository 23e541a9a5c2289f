package app.license

/**
 * One device registered against the signed-in account's license.
 * `isThisDevice` is resolved against [LicenseDeviceInfo] in [LicenseRepository].
 */
data class LicenseDevice(
    val deviceId: String,
    val deviceName: String?,
    val platform: String?,
    /** Epoch millis the device was last seen, or null when the server sent none. */
    val lastSeenMs: Long?,
    val isThisDevice: Boolean,
)
