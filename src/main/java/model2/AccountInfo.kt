/*
 * Holds account status, expiry, connection limits and content counts; counts and refresh time
 * default to -1.
 */
package model2

data class AccountInfo(
    val status: String = "",
    val expDate: String = "",
    val maxConnections: Int = 1,
    val activeConnections: Int = 0,
    val channelCount: Int = -1,
    val movieCount: Int = -1,
    val seriesCount: Int = -1,
    val lastRefreshAt: Long = -1L,
)
