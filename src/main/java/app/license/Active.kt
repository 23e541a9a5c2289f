package app.license

/** Usable license with its tier, expiry and days left (null when it has no expiry). */
data class Active(
    val tier: Plan,
    val expiresAtMs: Long?,
    val daysLeft: Int?,
) : LicenseInfo()
