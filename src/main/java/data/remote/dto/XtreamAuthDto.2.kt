package data.remote.dto

import kotlinx.serialization.SerialName

/**
 * Decodes without "user_info" present; callers must handle null userInfo.
 */
@kotlinx.serialization.Serializable
data class XtreamAuthDto(
    @SerialName("user_info") val userInfo: UserInfoDto? = null
)
