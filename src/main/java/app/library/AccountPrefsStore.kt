/*
 * Stores one AccountInfo as separate keys in a private shared-preferences file and rebuilds it on
 * read. The "status" key marks whether a record exists, so getAccountInfo returns null until
 * saveAccountInfo has written it at least once.
 */
package app.library

import android.content.Context
import model2.AccountInfo

/** Persists the account info in shared preferences. */
class AccountPrefsStore(
    context: Context
) {
    internal val prefs = context.getSharedPreferences("radiovision_account_info", Context.MODE_PRIVATE)

    fun getAccountInfo(): AccountInfo? {
        // A missing status makes the whole record absent even if other keys exist; other missing
        // keys fall back to defaults: empty expiry, one max connection, zero active, and -1 for
        // the three counts and the refresh time.
        val status = prefs.getString("status", null) ?: return null
        return AccountInfo(
            status = status,
            expDate = prefs.getString("exp_date", "") ?: "",
            maxConnections = prefs.getInt("max_connections", 1),
            activeConnections = prefs.getInt("active_cons", 0),
            channelCount = prefs.getInt("channel_count", -1),
            movieCount = prefs.getInt("movie_count", -1),
            seriesCount = prefs.getInt("series_count", -1),
            lastRefreshAt = prefs.getLong("last_refresh_at", -1L),
        )
    }

    fun saveAccountInfo(info: AccountInfo) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getAccountInfo already sees these values.
        prefs.edit()
            .putString("status", info.status)
            .putString("exp_date", info.expDate)
            .putInt("max_connections", info.maxConnections)
            .putInt("active_cons", info.activeConnections)
            .putInt("channel_count", info.channelCount)
            .putInt("movie_count", info.movieCount)
            .putInt("series_count", info.seriesCount)
            .putLong("last_refresh_at", info.lastRefreshAt)
            .apply()
    }
}
