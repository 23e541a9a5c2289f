/*
 * Entitlement reply body: status and tier must be present, while absent keys default to one
 * allowed device, device allowed true, no devices and null times.
 */
package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EntitlementResponse(
    val status: String,
    val tier: String,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("max_devices") val maxDevices: Int = 1,
    @SerialName("device_allowed") val deviceAllowed: Boolean = true,
    val devices: List<EntitlementDeviceDto> = emptyList(),
    @SerialName("server_time") val serverTime: String? = null,
)
