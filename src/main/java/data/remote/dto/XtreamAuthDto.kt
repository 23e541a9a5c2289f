/*
 * Wraps an optional user-info object that is read from the "user_info" key.
 */
package data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = XtreamAuthDtoSerializer::class)
data class XtreamAuthDto(
    @SerialName("user_info") val userInfo: UserInfoDto? = null,
)
