package app.license

/**
 * Identity of THIS device as sent with license checks.
 */
data class LicenseDeviceInfo(
    val deviceId: String,
    val deviceName: String?,
    val platform: String = "mobile",
)
