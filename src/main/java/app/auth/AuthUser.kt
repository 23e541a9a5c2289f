/*
 * Signed-in user's profile, built from the fields of the stored session.
 */
package app.auth

data class AuthUser(
    val id: String,
    val email: String?,
    val name: String?,
    val avatarUrl: String?
)
