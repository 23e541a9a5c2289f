/*
 * Persists a single Supabase auth session in a private SharedPreferences file, with one key per
 * field. apply updates the in-memory values at once and writes to disk later, so later reads see
 * the new values straight away.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences

/** Persiste y recupera la sesión de Supabase Auth en SharedPreferences. */
class SessionStore(context: Context) {

    /**
     * Exposed so that callers can clear every key at once, as sign-out and a dead refresh do.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences("supabase_auth", Context.MODE_PRIVATE)

    /**
     * Returns null if either token key or the user id key is missing, or if the access token or
     * user id is blank. An empty refresh token still yields a session.
     */
    fun loadSession(): StoredSession? {
        val accessToken  = prefs.getString("access_token",  null) ?: return null
        val refreshToken = prefs.getString("refresh_token", null) ?: return null
        val userId       = prefs.getString("user_id",       null) ?: return null
        if (accessToken.isBlank() || userId.isBlank()) return null
        return StoredSession(
            accessToken  = accessToken,
            refreshToken = refreshToken,
            userId       = userId,
            email        = prefs.getString("email",      null),
            name         = prefs.getString("name",       null),
            avatarUrl    = prefs.getString("avatar_url", null)
        )
    }

    fun saveSession(
        accessToken: String,
        refreshToken: String,
        userId: String,
        email: String?,
        name: String?,
        avatarUrl: String?
    ) {
        // Passing null to putString removes that key, so a null email, name or avatar erases the
        // earlier value.
        prefs.edit()
            .putString("access_token",  accessToken)
            .putString("refresh_token", refreshToken)
            .putString("user_id",       userId)
            .putString("email",         email)
            .putString("name",          name)
            .putString("avatar_url",    avatarUrl)
            .apply()
    }

}
