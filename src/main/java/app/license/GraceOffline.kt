package app.license

/**
 * License not verified recently but still inside the offline grace window;
 * [underlying] is the state it would otherwise have.
 */
data class GraceOffline(val underlying: LicenseInfo) : LicenseInfo()
