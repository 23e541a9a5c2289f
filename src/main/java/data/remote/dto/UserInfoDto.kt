/*
 * Holds account fields that each default when absent. auth is an int, while expiry, trial flag and
 * connection counts are kept as strings.
 */
package data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = UserInfoDtoSerializer::class)
data class UserInfoDto(
    val username: String = "",
    val password: String = "",
    val status: String = "",
    val auth: Int = 0,
    val expDate: String = "",
    val isTrial: String = "0",
    val maxConnections: String = "1",
    val activeConnections: String = "0",
)
