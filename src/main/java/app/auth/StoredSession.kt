/*
 * One session as read from SessionStore, with the tokens and user id never null.
 */
package app.auth

data class StoredSession(
    val accessToken: String,
    val refreshToken: String,
    val userId: String,
    val email: String?,
    val name: String?,
    val avatarUrl: String?
)
