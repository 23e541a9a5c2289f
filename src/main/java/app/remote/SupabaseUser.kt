/*
 * Serializable user whose id is required and whose email is optional.
 */
package app.remote

import kotlinx.serialization.Serializable

@Serializable
data class SupabaseUser(
    val id: String,
    val email: String? = null,
)
