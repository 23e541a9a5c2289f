/*
 * Redeem reply in which a missing expires_at decodes to null.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemResponse(
    val status: String,
    val tier: String,
    @SerialName("expires_at") val expiresAt: String? = null,
)
