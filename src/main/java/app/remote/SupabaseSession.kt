/*
 * Serializable auth session with snake_case token keys. Every field may be missing, and the token
 * type defaults to bearer.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupabaseSession(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("token_type") val tokenType: String = "bearer",
    val user: SupabaseUser? = null,
)
