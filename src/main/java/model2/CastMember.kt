/*
 * Holds one cast member's name, the character played and an optional photo URL.
 */
package model2

data class CastMember(
    val name: String,
    val character: String,
    val photoUrl: String?,
)
